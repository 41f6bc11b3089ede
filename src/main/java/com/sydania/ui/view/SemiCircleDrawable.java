/*
 * Fills half of an oval so that it spans the drawable's bounds, with the round side facing the
 * side named by direction. The canvas is stretched by two along one axis, so the half arc covers
 * the whole bounds. setColor keeps the color field and the paint in step after construction.
 */
package com.sydania.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public class SemiCircleDrawable extends Drawable {
    public int color;
    public Paint paint;
    public RectF oval;
    public Direction direction;

    public SemiCircleDrawable() {
        this(Color.parseColor("#26000000"), Direction.TOP);
    }

    public SemiCircleDrawable(int color, Direction direction) {
        this.color = color;
        this.direction = direction;
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1.1f);

        oval = new RectF();
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();

        Rect bounds = getBounds();
        if (direction == Direction.LEFT || direction == Direction.RIGHT) {
            // For bounds 100 wide, an x scale of 2 makes the oval 200 wide on screen, and LEFT
            // keeps its left half, from 0 to 100.
            canvas.scale(2f, 1f);
            if (direction == Direction.RIGHT) {
                // For RIGHT, shifting by half the right edge in scaled units moves the oval 100 px
                // left on screen, so its right half lands on 0 to 100.
                canvas.translate(-(bounds.right / 2), 0f);
            }
        } else {
            canvas.scale(1f, 2f);
            if (direction == Direction.BOTTOM) {
                canvas.translate(0f, -(bounds.bottom / 2));
            }
        }

        oval.set(bounds);
        if (direction == Direction.LEFT) {
            // Angles run clockwise from three o'clock, so starting at 90 and sweeping 180 covers
            // the left half. useCenter closes the shape through the centre.
            canvas.drawArc(oval, 90, 180f, true, paint);
        } else if (direction == Direction.TOP) {
            canvas.drawArc(oval, -180f, 180f, true, paint);
        } else if (direction == Direction.RIGHT) {
            canvas.drawArc(oval, 270f, 180f, true, paint);
        } else if (direction == Direction.BOTTOM) {
            canvas.drawArc(oval, 0f, 180f, true, paint);
        }

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public enum Direction {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }
}
