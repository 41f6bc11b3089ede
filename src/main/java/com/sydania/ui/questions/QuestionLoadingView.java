/*
 * A View that animates a series of curved stripes drifting leftwards inside a shape with curved
 * ends. start posts run, which then reposts itself every frameDelay ms. Each frame reads the
 * current size, derives the stripe count and curve depth from it, advances offset and invalidates,
 * and onDraw builds both paths from those fields. The loop stops by itself when the view isn't
 * shown, and clear cancels any pending frame.
 */
package com.sydania.ui.questions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.andfrankly.app.R;

public class QuestionLoadingView extends View implements Runnable {

	public int width;
	public int height;

	public int speedDivisor = 16;
	public int frameDelay = 20;

	public int stripeCount = 20;

	public float stripeSpacing;
	public float halfHeight;
	public float waveHeight;
	public float stripeWidth;
	public int color;

	public Paint paint;
	public Path linePath;
	public Path clipPath;

	public int offset = 0;

	public QuestionLoadingView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public final void init() {
		paint = new Paint();
		paint.setColor(Color.RED);

		linePath = new Path();
		clipPath = new Path();
		// Each stripe and each gap is one quarter of the item height wide, so the pattern repeats
		// every half item height, which equals halfHeight.
		stripeSpacing = getContext().getResources().getDimension(R.dimen.question_item_height) / 4;
		halfHeight = getContext().getResources().getDimension(R.dimen.question_item_height) / 2;
		// stripeWidth equals the item height. It pushes the first stripe past the right edge, so
		// stripes enter the view from outside it.
		stripeWidth = 2 * halfHeight;
		color = getContext().getResources().getColor(R.color.half_transparent_black);
	}


	public void clear() {
		removeCallbacks(this);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		linePath.reset();
		clipPath.reset();

		clipPath.moveTo(halfHeight, 0);
		clipPath.cubicTo(halfHeight - waveHeight, 0, halfHeight - waveHeight, height, halfHeight, height);
		clipPath.lineTo(width - halfHeight, height);
		clipPath.cubicTo(width - halfHeight + waveHeight, height, width - halfHeight + waveHeight, 0, width - halfHeight, 0);
		clipPath.lineTo(halfHeight, 0);

		paint.setColor(color);

		// onDraw uses width, height and waveHeight set by run. Until the first frame has run they
		// are 0 and nothing is visible.
		for (int i = 0; i < stripeCount; i++) {

			// For example, with width 400, spacing 25, stripeWidth 100 and offset 10, stripe 0
			// starts at x=490 and stripe 1 at x=440, each 50 px further left.
			float x = width - 2 * stripeSpacing * i + stripeWidth - offset;

			if (i == 0) {
				linePath.moveTo(x, 0);
			}

			linePath.cubicTo(x - waveHeight, 0, x - waveHeight, height, x, height);
			linePath.lineTo(x - stripeSpacing, height);
			linePath.cubicTo(x - stripeSpacing - waveHeight, height, x - stripeSpacing - waveHeight, 0, x - stripeSpacing, 0);
			linePath.lineTo(x, 0);
			// The pen jumps past one spacing, which leaves the gap before the next stripe.
			linePath.moveTo(x - 2 * stripeSpacing, 0);
		}

		canvas.clipPath(clipPath);
		canvas.drawPath(linePath, paint);
	}

	@Override public void run() {
		width = getWidth();
		height = getHeight();
		// The stripe count is recomputed each frame from the current width, for example 400 / 25 =
		// 16.
		stripeCount = (int) (width / stripeSpacing);
		waveHeight = (float) height / 1.32f;

		// Once the view is hidden the loop ends, and only another start call resumes it.
		if (!isShown()) {
			removeCallbacks(this);
			return;
		}

		// The next frame is scheduled before offset is advanced.
		postDelayed(this, frameDelay);


			// offset is an int, so each step is truncated. With halfHeight 50 the step of 3.125
			// adds 3, and at 51 the offset wraps to 0. Wrapping by one pattern period keeps the
			// stripes nearly seamless.
			offset += halfHeight / speedDivisor;

			if (offset > halfHeight) {
				offset = 0;
			}


		invalidate();
	}

	public void start() {
		post(this);
	}
}
