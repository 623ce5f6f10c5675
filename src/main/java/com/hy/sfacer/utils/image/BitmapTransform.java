package com.hy.sfacer.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class BitmapTransform extends jp.wasabeef.glide.transformations.RoundedCornersTransformation {

    public BitmapTransform(int width, int height, CornerType type) {
        super(width, height, type);
    }

    /**
     * The output of centerCrop, not inBitmap, goes to the superclass, so the superclass step always runs
     * second.
     */
    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap inBitmap, int width, int height) {

        Bitmap outBitmap = TransformationUtils.centerCrop(pool, inBitmap, width, height);

        return super.transform(context, pool, outBitmap, width, height);
    }
}
