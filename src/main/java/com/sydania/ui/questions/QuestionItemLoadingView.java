/*
 * A Drawable that, on each draw, rebuilds one cubic curve from the top centre of its bounds to the
 * bottom centre. The curve's control points lie one background height to the left. It is drawn
 * with an anti-aliased paint. draw depends on the bounds size that onBoundsChange caches, and the
 * background height is read from resources when the drawable is constructed.
 */
package com.sydania.ui.questions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.andfrankly.app.R;

public class QuestionItemLoadingView extends Drawable implements Runnable {
	public Context context;

	public float backgroundHeight;
	public int boundsWidth;
	public int boundsHeight;
	public Path path;

	public Paint paint;

	public QuestionItemLoadingView(Context context) {
		this.context = context;
		init();
	}

	public final void init() {
		path = new Path();
		Paint paintDefault = new Paint();
		paintDefault.setAntiAlias(true);

		// The paint is a copy of the anti-aliased default paint.
		paint = new Paint(paintDefault);
		backgroundHeight = context.getResources().getDimension(R.dimen.question_item_background_height);


	}


	@Override public void setAlpha(final int alpha) {

	}

	@Override public void setColorFilter(final ColorFilter colorFilter) {

	}

	@Override public int getOpacity() {
		return PixelFormat.OPAQUE;
	}

	/**
	 * Returning true reports that the appearance changed for every level, which makes the
	 * framework redraw.
	 */
	@Override public boolean onLevelChange(final int level) {
		return true;
	}

	@Override public void draw(final Canvas canvas) {
		path.reset();

		// Integer division rounds the centre down, so a width of 101 puts it at 50.
		path.moveTo(boundsWidth / 2, 0);
		path.cubicTo(boundsWidth / 2 - backgroundHeight, 0, boundsWidth / 2 - backgroundHeight, boundsHeight, boundsWidth / 2, boundsHeight);

		canvas.drawPath(path, paint);
	}

	/**
	 * The size is cached here for draw. Before the first bounds change it is 0, so the curve
	 * collapses to a point.
	 */
	@Override public void onBoundsChange(final Rect bounds) {
		super.onBoundsChange(bounds);
		boundsWidth = bounds.width();
		boundsHeight = bounds.height();

	}

	@Override public void run() {

	}
}
