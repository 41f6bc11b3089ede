/*
 * Picasso transformation that crops a bitmap to its centred square and paints that square as a
 * circle onto a new bitmap. It recycles each bitmap it no longer needs.
 */
package com.sydania.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // For a 300x200 source, size is 200 and the crop starts at x 50, y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap crop = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers all of it, so only a
        // distinct source is recycled here.
        if (crop != source) {
            source.recycle();
        }
        Bitmap square = Bitmap.createBitmap(size, size, crop.getConfig());
        Canvas canvas = new Canvas(square);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(crop, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        crop.recycle();
        return square;
    }

    @Override
    public String key() {
        return "circle";
    }
}
