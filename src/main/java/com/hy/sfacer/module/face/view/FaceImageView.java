/*
 * An image view that remembers which photo path it shows. setFacePath stores the path and decodes
 * that file at full size on the calling thread, and getFacePath returns the last path set, or null
 * before any has been set.
 */
package com.hy.sfacer.module.face.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A clickable face slot: empty it shows its placeholder, once chosen it shows the photo.
 */
public class FaceImageView extends AppCompatImageView {

    private String facePath;

    public FaceImageView(Context context) {
        super(context);
    }

    public FaceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFacePath(String path) {
        this.facePath = path;
        // BitmapFactory.decodeFile returns null for a missing or unreadable file, which clears the
        // image even though the path is still stored.
        setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public String getFacePath() {
        return facePath;
    }
}
