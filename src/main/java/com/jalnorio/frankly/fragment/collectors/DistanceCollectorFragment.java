/*
 * Shows a survey question as a vertical track between a min and a max image, where the user drags
 * a round avatar indicator to pick a value. onViewCreated builds a DistanceCollector from the
 * question, sizes the images, and posts a task that measures the track into minY and maxY. That
 * task then attaches the track's touch handler and calls showPopup, which creates the indicator
 * and its value label. Touches feed updateIndicator, which snaps the indicator to an increment and
 * stores the snapped top in currentValue. answer() converts that value to a fraction where the top
 * of the track is 1, using the shared fields minY, maxY, dragLayoutParams and valueText.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.preferences.UserPreferences;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.DistanceCollector;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoadCallback;
import unnamed.MaxImageClickListener;
import unnamed.MinImageClickListener;

public class DistanceCollectorFragment extends BaseCollectorFragment {

	@Bind(R.id.distance_layout) public RelativeLayout mDistanceLayout;
	@Bind(R.id.images_layout) public RelativeLayout mImagesLayout;
	@Bind(R.id.min_image) public ImageView mMinImage;
	@Bind(R.id.max_image) public ImageView mMaxImage;
	@Bind(R.id.min_label) public TextView mMinLabel;
	@Bind(R.id.max_label) public TextView mMaxLabel;
	@Bind(R.id.distance) public View mDistance;

	public int minY;
	public int maxY;
	public int imageSize;
	public float dragY;
	public float currentValue = 0;
	public ValueAnimator dragAnimator;
	public int indicatorX;
	public View dragView;
	public DistanceCollector distanceCollector;
	public RelativeLayout.LayoutParams dragLayoutParams;
	public AppCompatTextView valueText;
	public boolean userDragged = false;

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean answer() {

		// When the increments are not valid, an unanswered error is raised only if there is more
		// than one increment and the indicator has never moved. With valid increments, an empty
		// label means no value has been chosen yet.
		if (!indicatorsAreValid(distanceCollector.increments, distanceCollector.incrementsmin, distanceCollector.incrementsmax)) {
			if (distanceCollector.increments > 1 && !userDragged){
				makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_required), 3);
				return false;
			}
		} else {
			if (TextUtils.isEmpty(valueText.getText().toString())){
				makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_required), 3);
				return false;
			}
		}

		// the top of the track maps to 1, the bottom to 0
		mAnswer = preciseRoundValue(1 - ((currentValue-minY)/((maxY - minY))));
		mAnswerMetaData = null;

		return super.answer();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_distance;
	}

	@Override
	public List<String> getImagesToLoad() {
		List<String> imagesList = new ArrayList<>();
		// distanceCollector is also rebuilt from mQuestion in onViewCreated. Here it comes from the
		// "question" argument so the URLs can be listed.
		distanceCollector = new DistanceCollector((Question) getArguments().getSerializable("question"));

		// TextUtils.isEmpty skips both null and empty URLs, so the list holds zero, one or two
		// entries.
		if (!TextUtils.isEmpty(distanceCollector.minImageUrl)) {
			imagesList.add(distanceCollector.minImageUrl);
		}

		if (!TextUtils.isEmpty(distanceCollector.maxImageUrl)) {
			imagesList.add(distanceCollector.maxImageUrl);
		}
		return imagesList;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// This flag stays false until either touch handler sees ACTION_DOWN.
		isAnswerPossible = false;
		distanceCollector = new DistanceCollector(mQuestion);

		// Only non-empty URLs are loaded; otherwise the image keeps whatever the layout defines.
		if (distanceCollector.minImageUrl.length() > 0) {
			Picasso.get()
					.load(distanceCollector.minImageUrl)
					.into(mMinImage);
		}
		if (distanceCollector.maxImageUrl.length() > 0) {
			Picasso.get()
					.load(distanceCollector.maxImageUrl)
					.into(mMaxImage);
		}


		mMinLabel.setText(distanceCollector.minLabel);
		mMaxLabel.setText(distanceCollector.maxLabel);

		Tuple<Integer, Integer> gradientColors = ColorUtils.getColorsTupleByColor(distanceCollector.backgroundcolor);
		// The colour pair is reversed so the second colour is at the top and the first is at the
		// bottom.
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{gradientColors.second, gradientColors.first});
		view.setBackground(gd);
		mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));

		view.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.base_16dp), 0, 0);

		mQuestionTitle.setText(mQuestion.question);

		// Each image is a quarter of the stored screen width, for example 1080 px gives 270 px; if
		// the key is missing, the size is 0.
		imageSize = Storage.getInt("key_screen_width", 0) / 4;

		RelativeLayout.LayoutParams minImageParams = (RelativeLayout.LayoutParams) mMinImage.getLayoutParams();
		minImageParams.height = imageSize;
		minImageParams.width = imageSize;
		mMinImage.setLayoutParams(minImageParams);

		RelativeLayout.LayoutParams maxImageParams = (RelativeLayout.LayoutParams) mMaxImage.getLayoutParams();
		maxImageParams.height = imageSize;
		maxImageParams.width = imageSize;
		mMaxImage.setLayoutParams(maxImageParams);

		// The labels sit in a LinearLayout, so they take different params; matching their height
		// to the images keeps each label level with its image.
		LinearLayout.LayoutParams minTextParams = (LinearLayout.LayoutParams) mMinLabel.getLayoutParams();
		minTextParams.height = imageSize;
		mMinLabel.setLayoutParams(minTextParams);

		LinearLayout.LayoutParams maxTextParams = (LinearLayout.LayoutParams) mMaxLabel.getLayoutParams();
		maxTextParams.height = imageSize;
		mMaxLabel.setLayoutParams(maxTextParams);

		// the track bounds are only known once the layout has been measured
		mMinImage.post(() -> {

			Rect bounds = new Rect();
			mDistance.getGlobalVisibleRect(bounds);
			// Half the image size is subtracted so that a top margin of minY or maxY puts the
			// indicator's centre on the track's end. Example: top 400, padding 48 and size 270
			// give 400 - 48 - 135 = 217.
			minY = bounds.top - mCachedView.getPaddingTop() - (imageSize / 2);
			maxY = bounds.bottom - (imageSize / 2) - mCachedView.getPaddingTop();

			// This centres the indicator horizontally over the images column.
			indicatorX = mDistanceLayout.getLeft() + (mImagesLayout.getWidth() / 2) - (imageSize / 2);
			// The midpoint uses integer division before it becomes a float, so 100 and 501 give
			// 300.
			currentValue = (maxY + minY) / 2;

			mDistance.setOnTouchListener((v, event) -> {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_DOWN:
						isAnswerPossible = true;
						// Adding imageSize means the first animated value minus imageSize equals
						// the indicator's current top. The indicator therefore slides from where
						// it is rather than jumping. dragLayoutParams is set by showPopup, which
						// runs below in the same task before any touch can arrive.
						dragY = dragLayoutParams.topMargin + imageSize;
						dragAnimator = ValueAnimator.ofFloat(dragY, event.getRawY());
						// Every animation frame is routed through updateIndicator, so snapping and
						// label updates also happen during the 200 ms glide toward the touch.
						dragAnimator.addUpdateListener(animation -> updateIndicator((float) animation.getAnimatedValue()));
						dragAnimator.setDuration(200);
						dragAnimator.start();
						break;
					case MotionEvent.ACTION_MOVE:
						updateIndicator(event.getRawY());
						break;
				}
				// Consuming every event keeps ACTION_MOVE events coming to this listener.
				return true;
			});

			showPopup();
		});

		mMinImage.setContentDescription(distanceCollector.minLabel);
		mMaxImage.setContentDescription(distanceCollector.maxLabel);
		mMinLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		mMaxLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

		if (Util.isAccessibilityEnabled(getActivity())) {
			mMinImage.setOnClickListener(new MinImageClickListener(this));
			mMaxImage.setOnClickListener(new MaxImageClickListener(this));
		}
	}

	public void showPopup() {

		// The indicator is a square of imageSize and starts at the track midpoint, the same place
		// currentValue starts.
		dragLayoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
		dragView = mActivity.getLayoutInflater().inflate(R.layout.item_circle, null, false);
		dragView.setPadding(0,0,0,0);
		dragLayoutParams.setMargins(indicatorX , (maxY + minY) / 2, 0, 0);

		ImageView imageView = (ImageView) dragView.findViewById(R.id.drag_image);
		imageView.setBackground(getResources().getDrawable(R.drawable.white_circle_bg));

		Picasso.get().setLoggingEnabled(true);
		// The indicator shows the current user's picture, cropped to fit the circle.
		Picasso.get()
			.load(String.format("https://app.survey.example/users/%d?medium", UserPreferences.get().getUserId()))
			.fit()
			.centerCrop()
			.into(imageView, new ImageLoadCallback(this));

		dragView.setLayoutParams(dragLayoutParams);

		RelativeLayout.LayoutParams textviewParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
		textviewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// imageSize * 4 is about the screen width, so the right edge of the label lands
		// imageSize/8 right of the indicator's left edge. Example: width 1080, size 270 and
		// indicatorX 405 give a right margin of 642 and a right edge at 438.
		textviewParams.setMargins(0, (maxY + minY) / 2, imageSize * 4 - indicatorX - (imageSize / 8), 0);
		valueText = new AppCompatTextView(mActivity);
		valueText.setBackgroundColor(0);
		valueText.setLayoutParams(textviewParams);
		valueText.setPadding(0,5,0,0);
		valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mActivity.getResources().getDimension(R.dimen.text_32));
		valueText.setTextColor(Color.WHITE);
		valueText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

		if (indicatorsAreValid(distanceCollector.increments, distanceCollector.incrementsmin, distanceCollector.incrementsmax)){
			// The cast applies to the sum before halving, so min 0 and max 9 give 4.5.
			float value = (float) (distanceCollector.incrementsmin + distanceCollector.incrementsmax)/2;
			// The starting value is shown only if it equals the value computed for the snapped
			// midpoint. Otherwise the label stays empty and answer() asks the user to drag first.
			if (value == DistanceCollectorFragment.this.getIndicatorText(shiftToIncrement(distanceCollector.increments, minY, maxY, (maxY + minY) / 2), distanceCollector.increments , distanceCollector.incrementsmin, distanceCollector.incrementsmax)){
				valueText.setText(roundValue(value));
			} else {
				valueText.setText("");
			}
		} else {
			valueText.setText("");
		}

		TextViewCompat.setAutoSizeTextTypeWithDefaults(valueText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

		((RelativeLayout) mCachedView).addView(valueText);

		dragView.setOnTouchListener((v, event) -> {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					isAnswerPossible = true;
					// Unlike a tap on the track, grabbing the indicator itself starts no
					// animation; the raw Y only becomes the origin for the relative shift.
					dragY = event.getRawY();
					break;
				case MotionEvent.ACTION_MOVE: {
					updateIndicator(event.getRawY());
				}
				break;
			}
			return true;
		});

		((RelativeLayout) mCachedView).addView(dragView);
	}

	public final void updateIndicator(float y) {

		// answer() reads this flag to decide whether an unmoved indicator counts as unanswered.
		userDragged = true;

		// newTop follows the finger relative to the last drag origin, while checkTop uses the
		// absolute position. Only checkTop decides where the indicator is drawn, and newTop feeds
		// only the spoken percentage.
		int yShift = (int) (y - dragY);
		int newTop = dragLayoutParams.topMargin + yShift;
		int checkTop = (int) (y - imageSize);
		// keep the positions inside the track
		checkTop = checkTop < minY ? minY : checkTop > maxY ? maxY : checkTop;
		boolean hasChange = false;
		// hasChange is true only strictly inside the track, so the drag origin is not moved while
		// the finger is beyond either end.
		if (newTop > minY && newTop < maxY) {
			hasChange = true;
		}

		newTop = newTop < minY ? minY : newTop > maxY ? maxY : newTop;

		// The clamped position is snapped to an increment, and its second value becomes both the
		// stored answer position and the new top margin.
		Pair<Integer, Integer> shiftTopTuple = shiftToIncrement(distanceCollector.increments, minY, maxY, checkTop);
		currentValue = shiftTopTuple.second;

		dragLayoutParams.setMargins(dragLayoutParams.leftMargin, shiftTopTuple.second, 0, 0);
		dragView.setLayoutParams(dragLayoutParams);

		if (hasChange) {
			// Resetting the origin makes the next shift relative to this event instead of the
			// original touch.
			dragY = y;
			int dragTop = dragView.getTop() + mCachedView.getPaddingTop();
			dragTop = dragTop < minY ? minY : dragTop > maxY ? maxY : dragTop;
		}

		if (indicatorsAreValid(distanceCollector.increments, distanceCollector.incrementsmin, distanceCollector.incrementsmax)){
			RelativeLayout.LayoutParams textviewParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
			textviewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			textviewParams.setMargins(0, shiftTopTuple.second, imageSize * 4 - indicatorX - (imageSize / 8), 0);
			valueText.setLayoutParams(textviewParams);
			valueText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

			// The track runs from max at the top to min at the bottom, so the computed value is
			// mirrored. Example: min 0, max 10 and a computed 3 display 7.
			valueText.setText(roundValue(distanceCollector.incrementsmax + distanceCollector.incrementsmin - DistanceCollectorFragment.this.getIndicatorText(shiftTopTuple, distanceCollector.increments , distanceCollector.incrementsmin, distanceCollector.incrementsmax)));
			TextViewCompat.setAutoSizeTextTypeWithDefaults(valueText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
		}

		// Each movement is announced to accessibility services as a percentage of the track, based
		// on newTop.
		sendAccessibilityEvent(mActivity.getString(R.string.and_global_current_value) + " " +
				getPercentage(minY, maxY, newTop, false) + " " +
				mActivity.getString(R.string.and_accessibility_percent));
	}
}
