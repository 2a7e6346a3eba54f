/*
 * Static bitmap helpers. centerCrop always returns a new ARGB_8888 bitmap of exactly the requested
 * size.
 */
package com.welvotec.demo.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Bitmap helpers for the slideshow frames and overlays.
 */
public class BitmapUtils {

    /**
     * Scales the source to cover width x height, keeping its aspect ratio, and crops the middle.
     * Transparency is kept.
     */
    public static Bitmap centerCrop(Bitmap source, int width, int height) {
        // Example: 2000x1500 into 720x1280 gives scale max(0.36, 0.853) = 0.853. That makes
        // 1707x1280, shifted left by 493 so that equal widths are cut from each side.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG smooths the scaled pixels. The source bitmap is left unchanged.
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
