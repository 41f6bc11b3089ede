/*
 * Lets the user spread a fixed number of balls across labelled rows, one row per entry of the
 * collector's field list. onViewCreated reads the question and builds the collector, then waits
 * until the title has been laid out to size the balls. It then creates each FieldRow, which adds
 * that row's views to the containers, and calls calculateSizes followed by setCalculatedPositions.
 * A FieldTouchListener receives this fragment, and the static accessors at the end expose the
 * state it can change: draggedView, touchActive, lastTouchEvent and positionAnimator.
 * animateCalculatedPositions interpolates toward rowHeights and ballStep, so calculateSizes must
 * already have run with the new ball counts. answer reports each row's share of the balls.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.FieldCollector;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.FieldTouchListener;

public class FieldFragment extends BaseCollectorFragment {

	/**
	 * This counter is static, so it keeps counting across every FieldFragment instance. Each new
	 * ball uses the current value for a provisional top margin, and setCalculatedPositions
	 * replaces that margin later.
	 */
	public static int   sBallCounter = 0;
	@Bind(R.id.fake_comment_btn)
	public View                 mFakeCommentBtn;
	@Bind(R.id.fields_container)
	public RelativeLayout       mFieldsContainer;
	public FieldCollector       mCollector;

	/**
	 * Rows are indexed in the same order as mCollector.field, and answer, calculateSizes and both
	 * layout passes depend on that match.
	 */
	public ArrayList<FieldRow> rows;
	public int ballSize;
	public int elementMargin;
	/**
	 * ballStep is the distance along a row between one ball and the next, set by calculateSizes.
	 * previousBallStep keeps the old value so the animation can move from one to the other.
	 */
	public float ballStep;
	public float previousBallStep;
	public int screenPadding;
	/**
	 * Layout passes skip this ball, so they never override the position that touch handling gives
	 * it.
	 */
	public View draggedView;
	/**
	 * Stored screen height minus base_50dp. It becomes the title's width and the length along
	 * which the rows are stacked.
	 */
	public int contentLength;
	@Bind(R.id.parent_container)
	public RelativeLayout       mParentContainer;
	public MotionEvent lastTouchEvent;
	public boolean touchActive = false;
	public int ballSpacing;
	/**
	 * Target height of each row in pixels, including 4 * elementMargin. Empty rows get
	 * labelHeight.
	 */
	public int[] rowHeights;
	public ValueAnimator positionAnimator;
	/**
	 * Empty rows get this height, which is twice the text_normal dimension.
	 */
	public int labelHeight;

	/**
	 * Each call returns a new drawable filled with the collector's ball color, so no two balls
	 * share one background.
	 */
	public Drawable getCircleBg() {
		GradientDrawable shape = new GradientDrawable();
		shape.setCornerRadius(8000);
		shape.setColor(mCollector.ballColor);
		return shape;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_field;
	}

	@Override
	public List<String> getImagesToLoad() {
		return new ArrayList<>();
	}

	/**
	 * A labelled row whose ball count is the size of ballViews. Its label and percent views live
	 * in mFieldsContainer, and its balls live in mParentContainer.
	 */
	public class FieldRow {
		public ArrayList<View> ballViews;
		public TextView        labelView;
		public TextView        percentView;
		public int             height;
		/**
		 * Set only after the label has been laid out. While it is still false, expand and collapse
		 * change nothing, and that includes the calls made inside the constructor.
		 */
		public boolean multiLine;

		/**
		 * Building a row changes the view tree: it adds a label, a percent view and count ball
		 * views. ballSize and elementMargin must already be set when it runs.
		 */
		public FieldRow(int index, int count, String text) {
			ballViews = new ArrayList<>(count);
			// The label and the percent view share this params object until setCalculatedPositions
			// gives each row its own.
			RelativeLayout.LayoutParams layoutParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			labelView = new TextView(mActivity);
			labelView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
			labelView.setText(text + " ");
			// The left padding is ballSize + elementMargin, which keeps the label text clear of
			// the column of balls.
			labelView.setPadding(getBallSize(FieldFragment.this) + getElementMargin(FieldFragment.this), 0, getElementMargin(FieldFragment.this) * 3, 0);
			labelView.setLayoutParams(layoutParameters);
			labelView.setBackgroundColor(count > 0 ? mCollector.enabledColor : mCollector.disabledColor);
			labelView.setTextColor(Color.WHITE);

			labelView.post(() -> multiLine = labelView.getLineCount() > 1);

			if (count > 0) {
				expand();
			} else {
				collapse();
			}

			// This runs after expand or collapse, so the label starts at three lines whichever
			// branch was taken.
			labelView.setMaxLines(3);
			labelView.setEllipsize(TextUtils.TruncateAt.END);
			labelView.setTypeface(ResourcesCompat.getFont(mActivity, R.font.arial));

			mFieldsContainer.addView(labelView);

			percentView = new TextView(mActivity);
			percentView.setGravity(Gravity.CENTER);
			percentView.setLayoutParams(layoutParameters);
			percentView.setTextColor(0x80FFFFFF);

			// Integer percent of all balls, e.g. 3 of 8 balls gives 300 / 8 = 37%.
			if (mCollector.isPercentage) {
				percentView.setText((count * 100) / mCollector.balls + "%");
			} else if (mCollector.isHours) {
				int val = (mCollector.numberOfHours * 60 / mCollector.balls) * count;
				percentView.setText( (val / 60) + "h" + (val % 60) + "m");
			}

			percentView.setTypeface(ResourcesCompat.getFont(mActivity, R.font.arial));
			mFieldsContainer.addView(percentView);

			for (int i = 0; i < count; i++) {
				View ballView = new View(mActivity);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getBallSize(FieldFragment.this), getBallSize(FieldFragment.this));
				layoutParams.setMargins(0, sBallCounter++ * 40, 0, 0);
				ballView.setLayoutParams(layoutParams);
				ballView.setBackground(getCircleBg());

				ballViews.add(ballView);
				// The balls are children of mParentContainer, not of the row container. This is
				// why the layout passes add screenPadding to offset their margins.
				mParentContainer.addView(ballView);
			}
		}

		/**
		 * Only a label that wrapped is affected. It drops to one line aligned left, which is used
		 * for rows with no balls.
		 */
		public void collapse() {
			if (multiLine) {
				labelView.setMaxLines(1);
				labelView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			}
		}

		public void expand() {
			if (multiLine) {
				labelView.setMaxLines(3);
				labelView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
			}
		}
	}

	@Override
	public boolean answer() {
		if (Util.isAccessibilityEnabled(mActivity)) {
			if (touchActive && lastTouchEvent != null) {
			}
		}
		if (mAnswerMetaData == null) {
			mAnswerMetaData = new HashMap<>();
		}

		// rows and mCollector.field must have the same length.
		for (int i = 0, j = mCollector.field.length; i < j; i++) {
			mAnswerMetaData.put(mCollector.field[i], String.valueOf(rows.get(i).ballViews.size() / (float) mCollector.balls));
		}

		if (mCollector.requirecomment) {
			if (getComment().trim().length() == 0) {
				makeErrorQuestionToast(mCollector.requirecommentstring, 3, true);
				mCollector.requirecomment = false;
				return false;
			}
		}

		if (!isAnswerPossible) {
			if (getComment().trim().length() == 0) {
				makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_required), 3, true);
				isAnswerPossible = true;
				return false;
			}
		}
		return super.answer();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean isRotated() {
		return true;
	}

	/**
	 * Set in onViewCreated when the balls at full size, plus the row margins, need more than the
	 * available length. It chooses which sizing mode calculateSizes uses.
	 */
	public boolean overflowing = true;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Starting with false makes the first answer with an empty comment fail.
		isAnswerPossible = false;
		Question question = (Question) getArguments().getSerializable("question");
		// The collector is built even when the question is null; only setting the title is
		// guarded.
		mCollector = new FieldCollector(question);
		if (question != null) {
			mQuestionTitle.setText(question.question);
		}
		// The gradient runs from the tuple's second color at the top to its first color at the
		// bottom.
		Tuple<Integer, Integer> colors = ColorUtils.getColorsTupleByColor(mCollector.backgroundcolor);
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colors.second, colors.first});
		view.setBackground(drawable);

		mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));

		// Layout depends on the measured title, so it runs once the title is laid out
		mQuestionTitle.post(() -> {
			// Both stored dimensions fall back to -1 when nothing is stored.
			int screenWidth = Storage.getInt("key_screen_width", -1);
			contentLength = (int) (Storage.getInt("key_screen_height", -1) - getResources().getDimension(R.dimen.base_50dp));

			int titleHeight = mQuestionTitle.getHeight();

			if (isRotated()) {
				int titleWidth = contentLength;

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(titleWidth, titleHeight);
				// The negative right margin lets the title be as wide as contentLength. Rotating
				// 90 degrees about (w/2, w/2) maps a point (x, y) to (w - y, x), so the title's
				// top edge lands on the right screen edge and its text runs downward along it.
				params.setMargins(0, 0, -titleWidth, 0);
				mQuestionTitle.setLayoutParams(params);
				mQuestionTitle.setPivotX(screenWidth / 2);
				mQuestionTitle.setPivotY(screenWidth / 2);
				mQuestionTitle.setRotation(90);
				mQuestionTitle.setPadding(getResources().getDimensionPixelSize(R.dimen.giant_screen_padding), getResources().getDimensionPixelSize(R.dimen.half_screen_padding), getResources().getDimensionPixelSize(R.dimen.giant_screen_padding) + 150, 0);
			}

			// The space taken up across the screen by the title and the comment button. It is
			// passed to the touch listener as well.
			int topMargin = titleHeight + mFakeCommentBtn.getHeight();

			elementMargin = getResources().getDimensionPixelSize(R.dimen.half_element_margin);
			screenPadding = getResources().getDimensionPixelSize(R.dimen.half_screen_padding);

			// The larger of the button height plus 4 paddings and the title height. The fields
			// container keeps this much free on its right.
			int contentWidth = (mFakeCommentBtn.getHeight() + 4 * screenPadding > titleHeight ? mFakeCommentBtn.getHeight() + 4 * screenPadding : titleHeight);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			layoutParams.setMargins(screenPadding, screenPadding, isRotated() ? contentWidth : screenPadding, isRotated() ? screenPadding : contentLength);
			mFieldsContainer.setLayoutParams(layoutParams);
			mFieldsContainer.setOnTouchListener(new FieldTouchListener(this, screenWidth, topMargin));

			// Width left for the balls beside the title and the comment button
			int spaceWidth = screenWidth - topMargin;
			// For example, a spaceWidth of 700 gives a ballSize of 100 and a ballSpacing of 233.
			ballSize = spaceWidth / 7;
			ballSpacing = spaceWidth / 3;

			int availableSpace = contentLength - 2 * screenPadding;
			// This is the length per row after two elementMargins per row. For example,
			// contentLength 1800, padding 20, margin 10 and 4 fields give (1760 - 80) / 4 = 420.
			int availableSize = availableSpace - 2 * elementMargin * mCollector.field.length;

			availableSize /= mCollector.field.length;

			int maxBallsOnOneRow = mCollector.balls / mCollector.field.length;

			// Shrinks a ball that doesn't fit. With availableSize 90 and ballSize 100, two balls
			// per row give 45, and one per row gives round(90 / 1.5) = 60.
			if (ballSize > availableSize) {
				if (maxBallsOnOneRow > 1) {
					ballSize = availableSize / maxBallsOnOneRow;
				} else {
					ballSize = Math.round(availableSize / 1.5f);
				}
			}

			// Grows the balls so the fullest row fills its share. With 10 balls and 4 fields the
			// remainder makes the count 3, so a ballSize of 100 below 420 / 3 becomes 140.
			if (ballSize < availableSize) {
				int maxBallsCount = mCollector.balls % mCollector.field.length != 0 ? maxBallsOnOneRow + 1 : maxBallsOnOneRow;
				if (ballSize < availableSize / maxBallsCount) {
					ballSize = availableSize / maxBallsCount;
				}
			}

			int requiredSize = (ballSize * mCollector.balls) + ((2 * elementMargin) * mCollector.field.length);
			// For example, 140 * 10 + 80 = 1480 is less than 1760, so the layout does not
			// overflow.
			overflowing = requiredSize > (contentLength - 2 * screenPadding);

			int ballsPerRow = mCollector.balls / mCollector.field.length;
			int balance = mCollector.balls % mCollector.field.length;

			labelHeight = getResources().getDimensionPixelSize(R.dimen.text_normal) * 2;

			rows = new ArrayList<>(mCollector.field.length);

			for (int i = 0; i < mCollector.field.length; i++) {
				// The first balance rows get one extra ball, e.g. 10 balls over 4 rows gives 3, 3,
				// 2, 2.
				int amount = ballsPerRow + (balance-- > 0 ? 1 : 0);
				FieldRow row = new FieldRow(i, amount, mCollector.field[i]);
				rows.add(row);
			}

			// calculateSizes must run first, because setCalculatedPositions reads rowHeights and
			// ballStep.
			calculateSizes();
			setCalculatedPositions();
		});
	}

	/**
	 * Fills rowHeights and ballStep from the current ball counts. Empty rows, and single-ball rows
	 * when overflowing, get fixed heights, and that space is taken away first. When not
	 * overflowing, each row gets count * minimalRowStep plus margins. When overflowing, the first
	 * ball of each remaining row takes a full ballSize and the other balls share what is left
	 * through ballStep.
	 */
	public void calculateSizes() {
		// The array is allocated once and then overwritten, so the animation reads the latest
		// targets.
		if (rowHeights == null) {
			rowHeights = new int[mCollector.field.length];
		}

		int availableSpace = contentLength - 2 * screenPadding;

		int calcBalls = mCollector.balls;
		int numOfRows = mCollector.field.length;
		int compressedRows = 0;
		for (int i = 0; i < mCollector.field.length; i++) {
			int currentSize = rows.get(i).ballViews.size();
			if (currentSize == 0) {
				availableSpace -= rowHeights[i] = labelHeight;
				numOfRows--;
			} else if (currentSize == 1) {
				if (overflowing) {
					availableSpace -= rowHeights[i] = ballSize + 4 * elementMargin;
					numOfRows--;
				} else {
					compressedRows++;
				}
				calcBalls--;
			}
		}

		// minimalRowStep divides by all balls, not by calcBalls. For example, 1000 of space with
		// rows of 6, 4 and 0 balls, labelHeight 60 and margin 5 gives (940 - 40) / 10 = 90, so the
		// heights are 560, 380 and 60.
		float minimalRowStep = (availableSpace - numOfRows * 4 * elementMargin) / (float) mCollector.balls;

		if (!overflowing) {
			availableSpace -= Math.round(compressedRows * (minimalRowStep + 4 * elementMargin));
			numOfRows -= compressedRows;
		}

		// Calculate step
		previousBallStep = ballStep;
		// Overflow example: 1000 of space, rows of 5, 4 and 1 balls, ballSize 100, margin 5. The
		// single-ball row takes 120, which gives (880 - 240) / 7 ≈ 91.4, and the heights become
		// 486, 394 and 120, summing to 1000. The step is 0 when no row has more than one ball.
		ballStep = calcBalls > numOfRows ? (float) (availableSpace - (ballSize + 4 * elementMargin) * numOfRows) / (calcBalls - numOfRows) : 0;

		for (int i = 0; i < mCollector.field.length; i++) {
			int currentSize = rows.get(i).ballViews.size();
			if (overflowing && currentSize > 1) {
				rowHeights[i] = ballSize + Math.round(ballStep * (currentSize - 1)) + 4 * elementMargin;
			} else if (!overflowing && currentSize > 0) {
				rowHeights[i] = Math.round(currentSize * minimalRowStep) + 4 * elementMargin;
			}
		}
	}

	/**
	 * Stacks the rows in order, each starting where the previous row's full rowHeights value ends.
	 * Ball j sits 2 elementMargins into its row plus round(j * ballStep), e.g. j = 2 with a step
	 * of 91.4 gives 183. Storing row.height gives the next animation its starting height.
	 */
	public void setCalculatedPositions() {
		int currentRowY = 0;

		for (int i = 0, length = mCollector.field.length; i < length; i++) {
			// Each label is shorter than its row by two elementMargins, with one margin above it.
			RelativeLayout.LayoutParams layoutParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeights[i] - 2 * elementMargin);
			layoutParameters.setMargins(0, elementMargin + currentRowY, 0, elementMargin);

			FieldRow row = rows.get(i);

			row.labelView.setLayoutParams(layoutParameters);
			row.percentView.setLayoutParams(layoutParameters);

			boolean enabled = row.ballViews.size() > 0;

			row.labelView.setBackgroundColor(enabled ? mCollector.enabledColor : mCollector.disabledColor);

			if (enabled) {
				row.expand();
			} else {
				row.collapse();
			}

			row.height = rowHeights[i];

			for (int j = 0, jj = row.ballViews.size(); j < jj; j++) {
				View ballView = row.ballViews.get(j);

				if (ballView == draggedView) {
					continue;
				}

				RelativeLayout.LayoutParams balLayoutParameters = new RelativeLayout.LayoutParams(ballSize, ballSize);

				balLayoutParameters.setMargins(screenPadding + 2 * elementMargin, screenPadding + currentRowY + 2 * elementMargin + Math.round(j * ballStep), 0, 0);
				ballView.setLayoutParams(balLayoutParameters);
			}
			currentRowY += rowHeights[i];
		}
	}

	/**
	 * Expects the ball lists to reflect the move and calculateSizes to have run already. Over 200
	 * ms it moves each row's height from row.height toward rowHeights, and the step from
	 * previousBallStep toward ballStep. Balls equal to the field draggedView are skipped, and the
	 * ball passed in glides from its current place into its slot.
	 */
	public void animateCalculatedPositions(int fromIndex, int toIndex, View draggedView) {

		positionAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);

		// The start is offset by half of (ballSpacing - ballSize) on each axis, e.g. (233 - 100) /
		// 2 = 66.
		int startX = draggedView.getLeft() + (ballSpacing - ballSize) / 2;
		int startY = draggedView.getTop() + (ballSpacing - ballSize) / 2;

		int destX = screenPadding + 2 * elementMargin;

		FieldRow sourceRow = rows.get(fromIndex);
		FieldRow destRow = rows.get(toIndex);

		// The counts already include the move, so 0 left in the source means it lost its last
		// ball. Exactly 1 in the destination means that row was empty before.
		boolean removeLastBallFromSourceRow = fromIndex != toIndex && sourceRow.ballViews.size() == 0;
		boolean addFirstBallToDestinationRow = fromIndex != toIndex && destRow.ballViews.size() == 1;

		if (fromIndex != toIndex) {
			if (mCollector.isPercentage) {
				sourceRow.percentView.setText((sourceRow.ballViews.size() * 100) / mCollector.balls + "%");
				destRow.percentView.setText((destRow.ballViews.size() * 100) / mCollector.balls + "%");
			} else if (mCollector.isHours) {
				int multiplied = mCollector.numberOfHours * 60 / mCollector.balls;
				int sourceTime = multiplied * sourceRow.ballViews.size();
				sourceRow.percentView.setText( (sourceTime / 60) + "h " + (sourceTime % 60) + "m");
				int destinationTime = multiplied * destRow.ballViews.size();
				destRow.percentView.setText( (destinationTime / 60) + "h " + (destinationTime % 60) + "m");
			}
			// The source's percent text is blended with factor val and the destination's with 1 -
			// val, so over 200 ms the two move in opposite directions.
			if (removeLastBallFromSourceRow || addFirstBallToDestinationRow) {
				ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
				alphaAnimator.addUpdateListener(valueAnimator -> {
					float val = (float) valueAnimator.getAnimatedValue();
					if (removeLastBallFromSourceRow) {
						sourceRow.percentView.setTextColor(Util.blendColor(0xFFFFFF, 0x80FFFFFF, val));
					}
					if (addFirstBallToDestinationRow) {
						destRow.percentView.setTextColor(Util.blendColor(0xFFFFFF, 0x80FFFFFF, 1.0f - val));
					}
				});
				alphaAnimator.setDuration(200);
				alphaAnimator.start();
			}

			if (removeLastBallFromSourceRow) {
				// The source collapses right away, but the destination expands only on the final
				// frame.
				sourceRow.collapse();
			}
		}

		positionAnimator.addUpdateListener((ValueAnimator valueAnimator) -> {
			float animatedValue = (float) valueAnimator.getAnimatedValue();
			// ValueAnimator delivers its end value on the last frame. This branch therefore hands
			// off to setCalculatedPositions once, which sets exact integer positions.
			if (animatedValue == 1.0f) {
				this.positionAnimator = null;
				setCalculatedPositions();
				if (addFirstBallToDestinationRow) {
					destRow.expand();
				}
				return;
			}
			if (removeLastBallFromSourceRow) {
				// The label backgrounds change color in step with the rows, using opposite blend
				// factors for the source and the destination.
				sourceRow.labelView.setBackgroundColor(Util.blendColor(mCollector.enabledColor, mCollector.disabledColor, 1.0f - animatedValue));
			}
			if (addFirstBallToDestinationRow) {
				destRow.labelView.setBackgroundColor(Util.blendColor(mCollector.enabledColor, mCollector.disabledColor, animatedValue));
			}
			int rowOffset = 0;
			for (int i = 0, length = mCollector.field.length; i < length; i++) {
				FieldRow row = rows.get(i);
				int currentRowHeight = row.height;
				// For example, row.height 400 with a target of 500 gives 450 at a value of 0.5.
				int targetRowHeight = currentRowHeight + Math.round((rowHeights[i] - currentRowHeight) * animatedValue);
				RelativeLayout.LayoutParams layoutParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, targetRowHeight - 2 * elementMargin);
				layoutParameters.setMargins(0, elementMargin + rowOffset, 0, elementMargin);
				row.labelView.setLayoutParams(layoutParameters);
				row.percentView.setLayoutParams(layoutParameters);
				float currentBallStep = previousBallStep + (ballStep - previousBallStep) * animatedValue;
				for (int j = 0, jj = row.ballViews.size(); j < jj; j++) {
					View ballView = row.ballViews.get(j);
					if (ballView == this.draggedView) {
						continue;
					}

					RelativeLayout.LayoutParams balLayoutParameters = new RelativeLayout.LayoutParams(ballSize, ballSize);

					if (ballView == draggedView) {
						float newYposition = screenPadding + rowOffset + 2 * elementMargin + j * currentBallStep;
						int currentX = Math.round(startX + (destX - startX) * animatedValue);
						int currentY = Math.round(startY + (newYposition - startY) * animatedValue);

						balLayoutParameters.setMargins(currentX, currentY, 0, 0);
					} else {
						balLayoutParameters.setMargins(screenPadding + 2 * elementMargin, screenPadding + rowOffset + 2 * elementMargin + Math.round(j * currentBallStep), 0, 0);
					}
					ballView.setLayoutParams(balLayoutParameters);
				}
				rowOffset += targetRowHeight;
			}
		});
		positionAnimator.setDuration(200);
		positionAnimator.start();
	}

	/**
	 * Static getters and setters over the fragment's fields; each setter returns the value it
	 * stores.
	 */
	public static int getBallSize(FieldFragment fieldFragment) {
		return fieldFragment.ballSize;
	}

	public static int getElementMargin(FieldFragment fieldFragment) {
		return fieldFragment.elementMargin;
	}

	public static boolean isTouchActive(FieldFragment fieldFragment) {
		return fieldFragment.touchActive;
	}

	public static boolean setTouchActive(FieldFragment fieldFragment, boolean b) {
		fieldFragment.touchActive = b;
		return b;
	}

	public static MotionEvent getLastTouchEvent(FieldFragment fieldFragment) {
		return fieldFragment.lastTouchEvent;
	}

	public static MotionEvent setLastTouchEvent(FieldFragment fieldFragment, MotionEvent motionEvent) {
		fieldFragment.lastTouchEvent = motionEvent;
		return motionEvent;
	}

	public static int getScreenPadding(FieldFragment fieldFragment) {
		return fieldFragment.screenPadding;
	}

	public static ArrayList getRows(FieldFragment fieldFragment) {
		return fieldFragment.rows;
	}

	public static View getDraggedView(FieldFragment fieldFragment) {
		return fieldFragment.draggedView;
	}

	public static View setDraggedView(FieldFragment fieldFragment, View view) {
		fieldFragment.draggedView = view;
		return view;
	}

	public static int getBallSpacing(FieldFragment fieldFragment) {
		return fieldFragment.ballSpacing;
	}

	public static int getContentLength(FieldFragment fieldFragment) {
		return fieldFragment.contentLength;
	}

	public static ValueAnimator getPositionAnimator(FieldFragment fieldFragment) {
		return fieldFragment.positionAnimator;
	}

	public static ValueAnimator setPositionAnimator(FieldFragment fieldFragment, ValueAnimator valueAnimator) {
		fieldFragment.positionAnimator = valueAnimator;
		return valueAnimator;
	}

}
