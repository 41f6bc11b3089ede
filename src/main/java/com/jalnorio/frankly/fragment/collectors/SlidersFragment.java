/*
 * Shows one horizontal slider per statement of a question and turns each thumb position into a
 * value from 0 to 1 when the user answers. onViewCreated builds the collector and labels, then
 * posts a runnable that, once the container has a height, sets the shared geometry (minX, maxX,
 * centerX, rowHeight, thumbSize) and only then creates the Slider rows. Each Slider adds its
 * statement text, track, thumb and indicator views to the container and routes drags, taps or
 * accessibility button presses into moveThumb. answer() reads the thumbCenterX, hasMoved and
 * indicator text that moveThumb keeps up to date.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.SlidersCollector;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import unnamed.TrackTouchListener;

public class SlidersFragment extends BaseCollectorFragment{

	/**
	 * Built from the question argument; supplies the statements, labels, colours and increments
	 * settings that every slider reads.
	 */
	public SlidersCollector collector;
	@Bind(R.id.yes_label)
	public TextView mYesLabel;
	@Bind(R.id.no_label)
	public TextView mNoLabel;
	@Bind(R.id.notsure_label)
	public TextView mNotSureLabel;
	@Bind(R.id.sliders_container)
	public RelativeLayout mSlidersContainer;
	/**
	 * Geometry shared by all sliders, set in the runnable posted from onViewCreated and 0 until it
	 * runs. minX and maxX are the leftmost and rightmost thumb centres in raw screen x, since
	 * drags pass getRawX into moveThumb.
	 */
	public int minX;
	public int maxX;
	public int centerX;
	public int rowHeight;
	public int thumbSize;
	/**
	 * One Slider per statement, in the same order as collector.statements, so answer() pairs them
	 * by index; null until the posted runnable runs.
	 */
	public ArrayList<Slider> sliders;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_sliders;
	}

	@Override
	public List<String> getImagesToLoad() {
		return new ArrayList<>();
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		// Stays false until a touch on a track or a press of an accessibility button sets it.
		isAnswerPossible = false;

		Question fetchedQuestion = (Question) getArguments().getSerializable("question");
		collector = new SlidersCollector(fetchedQuestion);

		mQuestionTitle.setText(fetchedQuestion.question);

		// colors.second is drawn at the top of the gradient and colors.first at the bottom.
		Tuple<Integer, Integer> colors = ColorUtils.getColorsTupleByColor(collector.backgroundcolor);
		view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colors.second, colors.first}));
		view.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.base_16dp), 0, 0);
		mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));

		mYesLabel.setText(collector.yesLabel);
		mYesLabel.setContentDescription(getString(R.string.and_accessibility_right_option) + collector.yesLabel);
		mNotSureLabel.setText(collector.notSureLabel);
		mNotSureLabel.setContentDescription(getString(R.string.and_accessibility_middle_option) + collector.notSureLabel);
		mNoLabel.setText(collector.noLabel);
		mNoLabel.setContentDescription(getString(R.string.and_accessibility_left_option) + collector.noLabel);

		// -1 is the default passed in case no screen width is stored.
		final int screenWidth = Storage.getInt("key_screen_width", -1);
		// Posted so the container has been laid out and getHeight() is real. With a 900 px tall
		// container and a 1080 px width: rowSpacing 200, rowHeight 180, thumbSize 105, minX 90,
		// maxX 990, centerX 540, the numbers used in moveThumb.
		mSlidersContainer.post(() -> {
			int rowSpacing = mSlidersContainer.getHeight() * 2 / 9;
			int topSpacing = getResources().getDimensionPixelSize(R.dimen.quad_element_margin);
			rowHeight = mSlidersContainer.getHeight() / 5;
			thumbSize = rowHeight * 7 / 12;
			minX = rowHeight / 2;
			maxX = screenWidth - rowHeight / 2;
			centerX = (maxX + minX) / 2;
			// Sliders are created only after the fields above are set, because the Slider
			// initializer and constructor read thumbSize, rowHeight, minX and maxX; row i starts
			// at i * rowSpacing + topSpacing.
			sliders = new ArrayList<>(collector.statements.length);
			for(int i = 0; i < collector.statements.length; i++) {
				sliders.add(new Slider(collector.statements[i], i * rowSpacing + topSpacing));
			}
		});
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public boolean
	answer() {
		// Any existing map is reused, and each statement's entry is overwritten on every call.
		if (mAnswerMetaData == null) {
			mAnswerMetaData = new HashMap<>();
		}
		// Stops at the first unanswered slider, showing a toast and returning false before
		// super.answer(); entries already put for earlier statements stay in the map.
		for(int i = 0; i < collector.statements.length; i++) {
			// With valid indicators, a slider counts as answered once its indicator shows text;
			// the indicator starts blank unless the centre value equals the midpoint of
			// incrementsmin and incrementsmax.
			if (indicatorsAreValid(collector.increments, collector.incrementsmin, collector.incrementsmax)) {
				if(TextUtils.isEmpty(sliders.get(i).indicatorView.getText().toString())) {
					makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_required),
							3);
					return false;
				}
			} else {
				// Without indicators, only stepped sliders (increments > 1) must have been moved;
				// a continuous slider may be answered at its centre.
				if(collector.increments > 1 && !sliders.get(i).hasMoved) {
					makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_required),
							3);
					return false;
				}
			}
			// Stores the thumb centre as a fraction of the track: with minX 90 and maxX 990, a
			// centre of 540 gives 450 / 900 = 0.5, and the two ends give 0 and 1.
			mAnswerMetaData.put(collector.statements[i], preciseRoundValue((float) (sliders.get(i).thumbCenterX - minX) / (maxX - minX)));
		}
		return super.answer();
	}

	/**
	 * One statement row; its fields hold the thumb state that moveThumb updates and answer()
	 * reads.
	 */
	public class Slider {

		/**
		 * Snapped centre of the thumb, in the same x units as minX and maxX; it starts at the
		 * middle.
		 */
		public int thumbCenterX;
		public int rowTop;
		public int thumbSizeCurrent;
		/**
		 * One LayoutParams object shared by trackView and indicatorView, so the thumb and its
		 * label always move and resize together.
		 */
		public RelativeLayout.LayoutParams thumbParams;
		public float indicatorValue;
		public float positionX;
		public float touchY;
		public AppCompatTextView indicatorView;
		public View trackView;
		public ValueAnimator animator;
		/**
		 * Set by the first moveThumb call; answer() checks it for stepped sliders.
		 */
		public boolean hasMoved;


		{
			// Runs before the constructor body, so thumbSize must already be set when a Slider is
			// created.
			this.thumbSizeCurrent = thumbSize;
		}

		/**
		 * Layer 0 is the white thumb; layers 1 to 4 are inset coloured rings whose alpha grows
		 * with distance from the centre.
		 */
		public GradientDrawable[] levelDrawables = new GradientDrawable[5];
		public LayerDrawable layerDrawable;

		/**
		 * Adds, in order, the statement text, the track line, the buttons when accessibility is
		 * on, then the thumb and its indicator, so the indicator is drawn over the thumb.
		 */
		public Slider(String statement, int top) {
			indicatorValue = 0;
			hasMoved = false;
			final int textSize = getResources().getDimensionPixelSize(R.dimen.text_normal);
			final TextView text = new TextView(mActivity);
			text.setText(statement);
			text.setTypeface(ResourcesCompat.getFont(mActivity, R.font.georgia));
			text.setTextColor(Color.WHITE);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			text.setGravity(Gravity.CENTER_HORIZONTAL);
			final RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			textParams.setMargins(0, top, 0, 0);
			text.setLayoutParams(textParams);
			mSlidersContainer.addView(text);

			// The slider row starts textSize plus 2dp below the statement's top margin.
			rowTop = (int) (top + textSize
					+ getResources().getDimension(R.dimen.base_2dp));
			// The integer division happens before the conversion to float; with 90 and 990 this
			// gives 540.
			positionX = (maxX + minX) / 2;

			int baseScreenPadding = getResources().getDimensionPixelSize(R.dimen.base_screen_padding);
			int topPadding = getResources().getDimensionPixelSize(R.dimen.padding_line);
			int bottomPadding = getResources().getDimensionPixelSize(R.dimen.padding_line);
			ImageView trackLine = new ImageView(mActivity);
			int viewId = new Random().nextInt(1000);
			trackLine.setId(viewId);
			trackLine.setImageDrawable(ContextCompat.getDrawable(mActivity, android.R.color.white));
			RelativeLayout.LayoutParams trackLineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, baseScreenPadding);
			// The track runs from rowHeight / 2 on each side, which matches minX and maxX when the
			// container is screen wide, and is centred vertically in the row.
			trackLineParams.setMargins(rowHeight / 2, rowTop + (rowHeight - baseScreenPadding) / 2, rowHeight / 2, 0);
			trackLine.setPadding(0, topPadding, 0, bottomPadding);
			trackLine.setLayoutParams(trackLineParams);

			// Without accessibility, touches on the track drive the thumb; with it, the minus and
			// plus buttons below do instead.
			if (!Util.isAccessibilityEnabled(mActivity)) {
				trackLine.setOnTouchListener((v, event) -> {
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
						case MotionEvent.ACTION_DOWN: {
							isAnswerPossible = true;
							// A press animates the thumb from its last x to the finger over 100 ms
							// instead of jumping; the y passed on is the last stored touchY.
							animator = ValueAnimator.ofFloat(positionX, event.getRawX());
							animator.addUpdateListener(
									animation -> moveThumb((float) animation.getAnimatedValue(), touchY));
							animator.setDuration(100L);
							animator.start();
						}
						break;
						case MotionEvent.ACTION_MOVE: {
							moveThumb(event.getRawX(), event.getRawY());
						}
						break;
					}
					// Consuming every event keeps the ACTION_MOVE events coming to this listener.
					return true;
				});
			}
			mSlidersContainer.addView(trackLine);

			if (Util.isAccessibilityEnabled(mActivity)) {
				Button decreaseButton = new Button(getActivity());
				RelativeLayout.LayoutParams decreaseButtonParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(baseScreenPadding, baseScreenPadding));
				decreaseButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				decreaseButtonParams.setMargins(0, rowTop + (rowHeight - baseScreenPadding) / 2, 0, 0);
				decreaseButtonParams.leftMargin = 10;
				decreaseButton.setPadding(0, topPadding, 0, 0);
				decreaseButton.setLayoutParams(decreaseButtonParams);
				decreaseButton.setBackgroundResource(R.drawable.ic_remove);
				decreaseButton.setOnClickListener(v -> {
					isAnswerPossible = true;
					// Stepped sliders move by one increment through getStep; continuous ones move
					// by ten times getOnePercent.
					float currentStep = getOnePercent(minX, maxX);
					if (collector.increments > 1) {
						moveThumb(positionX - getStep(minX, maxX, collector.increments), touchY);
					} else {
						moveThumb(positionX - (currentStep * 10), touchY);
					}

					// Announces the new position as a percentage, read from positionX after
					// moveThumb has clamped it.
					sendAccessibilityEvent(getString(R.string.and_accessibility_value_decreased)
							+ ". "
							+ mActivity.getString(R.string.and_global_current_value)
							+ " " + getPercentage(minX, maxX, positionX, true)
							+" "
							+ mActivity.getString(R.string.and_accessibility_percent));
				});
				decreaseButton.setContentDescription(getString(R.string.and_accessibility_decrease_button));

				Button increaseButton = new Button(getActivity());
				RelativeLayout.LayoutParams increaseButtonParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(baseScreenPadding, baseScreenPadding));
				increaseButtonParams.setMargins(0, rowTop + (rowHeight - baseScreenPadding) / 2, 0, 0);
				increaseButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				increaseButtonParams.rightMargin = 10;
				increaseButton.setPadding(0, topPadding, 0, 0);
				increaseButton.setLayoutParams(increaseButtonParams);
				increaseButton.setBackgroundResource(R.drawable.ic_add);
				increaseButton.setOnClickListener(v -> {
					isAnswerPossible = true;
					float currentStep = getOnePercent(minX, maxX);
					if (collector.increments > 1) {
						moveThumb(positionX + getStep(minX, maxX, collector.increments), touchY);
					} else {
						moveThumb(positionX + (currentStep * 10), touchY);
					}

					sendAccessibilityEvent(getString(R.string.and_accessibility_value_increased)
							+ ". "
							+ mActivity.getString(R.string.and_global_current_value)
							+ " " + getPercentage(minX, maxX, positionX, true)
							+" "
							+ mActivity.getString(R.string.and_accessibility_percent));
				});
				increaseButton.setContentDescription(getString(R.string.and_accessibility_increase_button));

				mSlidersContainer.addView(decreaseButton);
				mSlidersContainer.addView(increaseButton);
			} // <- Accessibility buttons

			// The very large corner radius draws each layer fully rounded.
			levelDrawables[0] = new GradientDrawable();
			levelDrawables[0].setColor(Color.WHITE);
			levelDrawables[0].setCornerRadius(8000f);
			// Rings start invisible, in maxColor blended with white using i / 4.
			for(int i = 1; i < 5; i++) {
				levelDrawables[i] = new GradientDrawable();
				levelDrawables[i].setColor(Util.blendColor(collector.maxColor, Color.WHITE, i / 4f));
				levelDrawables[i].setCornerRadius(8000f);
				levelDrawables[i].setAlpha(0);
			}
			layerDrawable = new LayerDrawable(levelDrawables);
			// Insets of rowHeight * (i - 1) / 9 shrink each ring inward; with rowHeight 180 they
			// are 0, 20, 40 and 60 px on every side.
			for(int i = 1; i < 5; i++) {
				layerDrawable.setLayerInset(i, rowHeight * (i - 1) / 9, rowHeight * (i - 1) / 9, rowHeight * (i - 1) / 9, rowHeight * (i - 1) / 9);
			}

			// The thumb starts centred: with centerX 540 and thumbSize 105, leftMargin is 488 and
			// topMargin is rowTop + 37.
			thumbCenterX = (maxX + minX) / 2;
			thumbParams = new RelativeLayout.LayoutParams(thumbSize, thumbSize);
			thumbParams.setMargins(centerX - thumbSize / 2, rowTop + (rowHeight - thumbSize) / 2, 0, 0);
			trackView = new View(mActivity);
			trackView.setLayoutParams(thumbParams);
			trackView.setBackground(layerDrawable);

			indicatorView = new AppCompatTextView(mActivity);
			indicatorView.setBackgroundColor(Color.TRANSPARENT);
			indicatorView.setLayoutParams(thumbParams);
			indicatorView.setPadding(0, 5, 0, 0);
			indicatorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mActivity.getResources().getDimension(R.dimen.text_32));
			indicatorView.setTextColor(collector.backgroundcolor);
			indicatorView.setGravity(Gravity.CENTER);
			indicatorValue = (maxX + minX) / 2;

			// A blank indicator is what answer() treats as not yet answered.
			if (indicatorsAreValid(collector.increments, collector.incrementsmin, collector.incrementsmax)) {
				float indicatorText = getIndicatorText(
						shiftToIncrement(collector.increments, minX, maxX, thumbCenterX),
						collector.increments, collector.incrementsmin, collector.incrementsmax);
				float middleValue = (collector.incrementsmin + collector.incrementsmax) / 2f;
				if (middleValue == indicatorText) {
					indicatorView.setText(roundValue(middleValue));
				} else {
					indicatorView.setText("");
				}
			} else {
				indicatorView.setText("");
			}
			TextViewCompat.setAutoSizeTextTypeWithDefaults(indicatorView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
			if (!Util.isAccessibilityEnabled(mActivity)) {
				// Without accessibility, the thumb itself can be dragged through
				// TrackTouchListener, which is given this slider and the fragment.
				trackView.setOnTouchListener(new TrackTouchListener(Slider.this, SlidersFragment.this));
			}
			mSlidersContainer.addView(trackView);
			mSlidersContainer.addView(indicatorView);
		}

		public final void moveThumb(float positionX, float touchY) {
			hasMoved = true;
			// leftMargin is the centre minus half the current size, so adding that half back gives
			// the previous centre, which is used as from.
			thumbParams.leftMargin += thumbSizeCurrent / 2;

			final float from = thumbParams.leftMargin;
			// The clamped x is snapped by shiftToIncrement; pair.second is the snapped centre.
			final float to = Math.min(Math.max(positionX, minX), maxX);
			final Pair<Integer, Integer> pair = shiftToIncrement(collector.increments, minX, maxX, (int) to);
			final float newCenterX = pair.second;
			// Progress is 0 at the centre and grows toward the ends. For example, at 990 it is
			// |540 - 990| / (540 - 90) = 1.
			final float progress = Math.abs(centerX - newCenterX) / (centerX - minX);
			indicatorValue = pair.second;
			// The thumb grows from thumbSize to rowHeight. For example, 105 + 75 * 1 = 180 at the ends.
			thumbSizeCurrent = Math.round(thumbSize + (rowHeight - thumbSize) * progress);
			thumbParams.height = thumbParams.width = thumbSizeCurrent;
			thumbParams.leftMargin = (thumbCenterX = Math.round(newCenterX)) - thumbSizeCurrent / 2;
			// The integer division happens first: (180 - 105) / 2 = 37. At progress 1 the thumb
			// sits at rowTop.
			thumbParams.topMargin = rowTop + Math.round((rowHeight - thumbSize) / 2 * (1 - progress));
			trackView.setLayoutParams(thumbParams);
			indicatorView.setLayoutParams(thumbParams);

			// With valid indicators the number is shown and the rings stay at alpha 0; otherwise
			// the rings are recoloured and faded.
			if (indicatorsAreValid(collector.increments, collector.incrementsmin, collector.incrementsmax)) {
				indicatorView.setText(roundValue(getIndicatorText(
						pair,
						collector.increments, collector.incrementsmin, collector.incrementsmax)));
				TextViewCompat.setAutoSizeTextTypeWithDefaults(indicatorView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
			} else {
				for(int i = 1; i < 5; i++) {
					// Rings switch to maxColor only when the thumb crosses from the left half to
					// the right, and to minColor only when it crosses the other way; moves within
					// one half keep the current colour.
					if (from <= centerX && newCenterX > centerX) {
						levelDrawables[i].setColor(Util.blendColor(newCenterX > centerX ? collector.maxColor : collector.minColor, Color.WHITE, i / 4f));
					} else if (from >= centerX && newCenterX < centerX) {
						levelDrawables[i].setColor(Util.blendColor(newCenterX > centerX ? collector.maxColor : collector.minColor, Color.WHITE, i / 4f));
					}
					// Alpha rises from 0 at the centre to 255 at progress 1.
					levelDrawables[i].setAlpha(Math.round(255 * progress));
				}
			}
			// Keeps the clamped x. Button steps and the ACTION_DOWN animation start
			// from it.
			this.positionX = to;
			this.touchY = touchY;
		}
	}
}
