/*
 * Draws an animated loading indicator made of two half-disc arcs rotated about the centre, a pair
 * of curves swept across them, a logo bitmap in the middle and an overlay circle on top. Each
 * frame comes from advance, driven by the Handler loop that start begins, by setPercent, or by a
 * level change. onBoundsChange must run before drawing, because size, radius, inset and the curve
 * offsets are all derived there. With the pull type the overlay fades by alpha; with the spinner
 * type it is fully transparent.
 */
package com.sydania.ui.component.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.andfrankly.app.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProgressDrawable extends Drawable implements Runnable {

    public static final String TYPE_PULL = "pull";
    public static final String TYPE_SPINNER = "spinner";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    public Context context;
    public int colorBlue;
    public int colorGreen;
    public int colorIndex = 0;
    /**
     * initColors replaces this array with six resource colours during construction, so these
     * values are never drawn.
     */
    public int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
    public Handler handler;
    public RectF arcRect;
    public Paint leftArcPaint, rightArcPaint, pathPaint, overlayPaint;
    public Path path;
    public int radius, size, inset;
    /**
     * phase runs from 0 to 27/28 over the 28-frame cycle, and rotation runs from 0 to 149/150 over
     * the 150-frame cycle. draw scales rotation to degrees.
     */
    public float phase, rotation;
    public long tick = 0, rotationTick = 0;
    public float lastTick = 0;
    public Bitmap logo;
    public boolean running;
    @Type
    public String type = TYPE_SPINNER;
    /**
     * alpha only affects the overlay circle, and only for the pull type. The offsets set the x of
     * the curve control points.
     */
    public int minOffset, maxOffset, currentOffset, alpha = 0xFF;
    public boolean decreasing = false;
    public int overlayColor;

    public ProgressDrawable(Context context, @Type String type) {
        this(context, type, Color.WHITE);
    }

    public ProgressDrawable(Context context, @Type String type, int overlayColor) {
        this.context = context;
        this.overlayColor = overlayColor;
        handler = new Handler();
        arcRect = new RectF();
        // This call must follow the overlayColor assignment, because initPaints copies that colour
        // into overlayPaint.
        initPaints();
        this.type = type;
    }

    public final void initPaints() {
        initColors();
        path = new Path();
        colorBlue = Color.BLUE;
        colorGreen = Color.GREEN;
        Paint p = new Paint();
        p.setAntiAlias(true);
        leftArcPaint = new Paint(p);
        rightArcPaint = new Paint(p);
        pathPaint = new Paint(p);
        overlayPaint = new Paint(p);
        overlayPaint.setColor(overlayColor);
        logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_frankly);
        setAlpha(255);
    }

    public final void initColors() {
        colors = new int[6];
        colors[0] = context.getResources().getColor(R.color.yellow);
        colors[1] = context.getResources().getColor(R.color.coral);
        colors[2] = context.getResources().getColor(R.color.purple);
        colors[3] = context.getResources().getColor(R.color.olive);
        colors[4] = context.getResources().getColor(R.color.salmon);
        colors[5] = context.getResources().getColor(R.color.violet);
    }

    @Override public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation * 360, radius, radius);
        // Android angles run clockwise from three o'clock. Starting at 90 and sweeping 180 fills
        // the left half, and starting at -270 and sweeping -180 fills the right half.
        canvas.drawArc(arcRect, 90, 180, true, leftArcPaint);
        canvas.drawArc(arcRect, -270, -180, true, rightArcPaint);
        path.reset();
        // The two curves start 4 px apart at the top and end 4 px apart at the bottom. Both bend
        // toward currentOffset. For size 120, phase 0.5 gives an offset of 60, the centre line.
        path.moveTo(radius - 2, 0);
        path.cubicTo(currentOffset, 0, currentOffset, size, radius - 2, size);
        path.moveTo(radius + 2, 0);
        path.cubicTo(currentOffset, 0, currentOffset, size, radius + 2, size);
        canvas.drawPath(path, pathPaint);
        canvas.restore();
        // inset is a quarter of size, so the logo fills the middle half. For size 120 that is the
        // square from 30 to 90.
        final RectF rect = new RectF(inset, inset, size - inset, size - inset);
        canvas.drawBitmap(logo, null, rect, null);
        if (type.equals(TYPE_SPINNER))
            overlayPaint.setAlpha(0);
        else {
            overlayPaint.setAlpha(alpha);

        }
        // The radius is two pixels larger than the arcs, so the overlay covers their edge.
        canvas.drawCircle(arcRect.centerX(), arcRect.centerY(), radius + 2, overlayPaint);
    }

    /**
     * Advances the animation by one frame; the level value itself is not used.
     */
    @Override public boolean onLevelChange(int level) {
        return advance(level);
    }

    @Override public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    @Override public void setColorFilter(ColorFilter cf) {
        // no op.
    }

    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override public void run() {
        if (running) {
            // The repost comes first so the loop keeps going. Because stop clears running, a
            // callback that is already executing will not reschedule.
            handler.postDelayed(this, 20);
            advance(-1);
            invalidateSelf();
        }
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        overlayPaint.setColor(this.overlayColor);
    }

    public final boolean advance(int level) {
        tick++;
        rotationTick++;

        if (tick >= 28) { //28 = cycle length in arbitrary frame length
            tick = 0;
        }
        if (rotationTick >= 150) { //150 = cycle length in arbitrary frame length
            rotationTick = 0;
        }
        phase = tick / 28f; //28 = cycle length in arbitrary frame length
        // This is true only on the frame where tick wraps from 27 to 0. That makes the colour
        // index advance once per 28-frame cycle.
        decreasing = lastTick > tick;
        lastTick = tick;
        rotation = rotationTick / 150f; //150 = cycle length in arbitrary frame length
        cycleColors(decreasing);
        if (phase > 0.5)
            pathPaint.setColor(leftArcPaint.getColor());
        else pathPaint.setColor(rightArcPaint.getColor());
        currentOffset = (int) (minOffset + (maxOffset - minOffset) * phase);
        return true;
    }

    /**
     * Mid-cycle, the right arc shows the current colour and the left arc shows the next one,
     * wrapping after the last. On the wrap frame both arcs take the new current colour.
     */
    public final void cycleColors(boolean clockwise) {
        if (clockwise) {
            colorIndex++;
            if (colorIndex >= colors.length) {
                colorIndex = 0;
            }
            rightArcPaint.setColor(colors[colorIndex]);
            leftArcPaint.setColor(colors[colorIndex]);
        } else {
            rightArcPaint.setColor(colors[colorIndex]);
            int newColorIndex = colorIndex + 1;
            leftArcPaint.setColor(colors[newColorIndex < colors.length ? newColorIndex : 0]);
        }
    }

    public void setPercent(float progress) {
        // progress 0 gives a fully opaque overlay and progress 1 makes it transparent. For
        // example, 0.4 yields 153. setAlpha clamps results outside 0 to 255.
        setAlpha((int) (255 - (255 * progress)));
        advance(-1);
        invalidateSelf();
    }

    @Override public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateSize(bounds.width(), bounds.height());
    }

    public final void updateSize(int width, int height) {
        this.size = Math.min(width, height);
        this.radius = size / 2;
        this.inset = radius / 2;
        arcRect.set(0, 0, size, size);
        // The control points reach a sixth of size past either edge. For size 120 they run from
        // -20 to 140.
        minOffset = -size / 6;
        maxOffset = size + size / 6;
    }

    public void start() {
        running = true;
        handler.postDelayed(this, 10);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }
}
