/*
 * A damped bounce easing: a cosine wave is scaled by bounceCurve, so the output is 0 at t=0 and 1
 * at t=1.
 */
package com.sydania.ui.questions;

import android.view.animation.Interpolator;

public class QuestionBounceInterpolator implements Interpolator {

	public double damping;
	public int bounces;

	public QuestionBounceInterpolator() {
		this(3);
	}

	public QuestionBounceInterpolator(int bounces) {
		this(bounces, 0.3f);
	}

	public QuestionBounceInterpolator(int bounces, double amplitude) {
		this.bounces = bounces;
		// With the defaults, the amplitude of 0.3 gives a damping of 0.8.
		this.damping = amplitude + 0.5;
	}

	@Override public float getInterpolation(float t) {

		return (float) (1 - (Math.abs(Math.cos((10 * t * bounces) / Math.PI)) * bounceCurve(t)));
	}

	public final double bounceCurve(double x) {
		return -(damping * x * (1 - x) * 2 + (x * x)) + 1;
	}

}
