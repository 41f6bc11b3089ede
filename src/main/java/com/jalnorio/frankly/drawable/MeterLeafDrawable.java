/*
 * Fills a leaf-shaped band whose point sits at x = left, half-way down, and whose flat body runs
 * to the right edge of the bounds. draw rebuilds the shared path from the current bounds and left
 * every time, so setLeft and setColor show only on the next draw.
 */
package com.jalnorio.frankly.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MeterLeafDrawable extends Drawable {

    public Path path;
    public Paint paint;
    public int left;


    public MeterLeafDrawable() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int height = bounds.height();
        int width = bounds.width();

        path.reset();

        // horizontal inset of the arc rectangles: height * (1 - sqrt(3) / 2)
        float minusL = height * (float) (1.0 - Math.sqrt(3.0) / 2.0);

        // Starting at the bottom-right corner, the first arcTo adds a straight bottom edge up to
        // where its arc begins.
        path.moveTo(width, height);

        // Circle of radius height centred on the top edge; its 90-to-150 degree arc runs from
        // (left + height * sqrt(3)/2, height) to the tip (left, height/2). For height 20, minusL
        // is about 2.68 and the arc starts at x = left + 17.32.
        path.arcTo(new RectF(left - minusL, -height, left + (height * 2 - minusL), height), 90, 60);
        // Mirror circle centred on the bottom edge; 210 to 270 degrees runs from the tip up to
        // (left + height * sqrt(3)/2, 0).
        path.arcTo(new RectF(left - minusL, 0, left + (height * 2 - minusL), height * 2), 210, 60);

        path.lineTo(width, 0);
        path.close();

        canvas.drawPath(path, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setLeft(int left) {
        this.left = left;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
