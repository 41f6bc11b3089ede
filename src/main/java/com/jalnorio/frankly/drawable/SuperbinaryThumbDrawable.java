/*
 * Draws a round thumb: a disc in the back colour with a segment in the main colour cut off by a
 * chord, the whole picture turned by -rotation around the disc's centre. setBounds keeps a local
 * rect at the origin that draw uses. Centre and radius come from its width alone, so height does
 * not affect the drawing.
 */
package com.jalnorio.frankly.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SuperbinaryThumbDrawable extends Drawable {

    public Paint arcPaint;
    public Paint circlePaint;
    public Path arcPath;
    public Path tempPath;
    public RectF bounds;
    public float rotation;
    public int width, height;

    public SuperbinaryThumbDrawable() {
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        arcPath = new Path();
        tempPath = new Path();

        // local bounds starting at 0,0; filled in setBounds
        bounds = new RectF();

        // Rotation is in degrees; the default 90 fills the lower half of the disc before turning.
        rotation = 90;
    }

    @Override
    public void draw(Canvas canvas) {
        tempPath.reset();

        // At 180 the segment would cover the whole disc, so a plain main-colour circle is drawn
        // with no rotation.
        if (rotation == 180) {
            canvas.drawCircle(bounds.width() / 2f, bounds.width() / 2f, bounds.width() / 2f, arcPaint);
            return;
        }

        arcPath.reset();
        // The arc is centred on the bottom point, from 90 - rotation over 2 * rotation degrees,
        // and close joins its ends with a straight chord. For rotation 45 it spans 45 to 135
        // degrees, the part of the disc below a chord about 0.707 radius under the centre.
        arcPath.arcTo(bounds, 90 - rotation, rotation * 360 / 180f, true);
        arcPath.close();

        int restoreCount = canvas.save();

        canvas.rotate(-rotation, bounds.width() / 2f, bounds.width() / 2f);

        canvas.drawCircle(bounds.width() / 2f, bounds.width() / 2f, bounds.width() / 2f, circlePaint);
        canvas.drawPath(arcPath, arcPaint);

        // Undoes the rotation so later drawing on this canvas is not turned.
        canvas.restoreToCount(restoreCount);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        this.width = right - left;
        this.height = bottom - top;

        // left and top of the local rect stay 0, so drawing ignores the offset passed here.
        bounds.right = width;
        bounds.bottom = height;

        super.setBounds(left, top, right, bottom);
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

    public void setColors(int mainColor, int backColor) {
        arcPaint.setColor(mainColor);
        circlePaint.setColor(backColor);
    }

    /**
     * No invalidateSelf here; the new value shows on the next draw.
     */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
