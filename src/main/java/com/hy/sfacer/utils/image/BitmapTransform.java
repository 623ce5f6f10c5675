package com.hy.sfacer.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.b.a.c.b.a.e_2;
import com.b.a.c.d.a.v;

public class BitmapTransform extends f.a.a.a.b_2 {

    public BitmapTransform(int width, int height, a_2 type) {
        super(width, height, type);
    }

    /**
     * The output of v.a, not inBitmap, goes to the superclass, so the superclass step always runs
     * second.
     */
    @Override
    protected Bitmap a(Context context, e_2 pool, Bitmap inBitmap, int width, int height) {

        Bitmap outBitmap = v.a(pool, inBitmap, width, height);

        return super.a(context, pool, outBitmap, width, height);
    }
}
