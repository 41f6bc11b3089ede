/*
 * Shows a question as a half-circle meter where each meter item is a coloured leaf rotated about a
 * shared pivot, and reports each leaf's angle as a 0 to 1 value. onViewCreated reads the
 * "question" argument into a MeterCollector, sizes every view from stored screen dimensions, and
 * builds one MeterLeaf per meter item, in order, into leaves; answer reads that list by the same
 * index. Leaves move only through rotateLeaf, reached via moveLeaf from a touch listener or, with
 * accessibility on, from each leaf's step buttons.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.MeterCollector;
import com.jalnorio.frankly.drawable.MeterLeafDrawable;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LeafTouchListener;

public class MeterFragment extends BaseCollectorFragment {

    @Bind(R.id.meter_circle_bg)
    public View mCircleBg;

    @Bind(R.id.circle_overlay)
    public View mCircleOverlay;

    @Bind(R.id.min_icon)
    public ImageView mMinIcon;

    @Bind(R.id.max_icon)
    public ImageView mMaxIcon;

    @Bind(R.id.min_label)
    public TextView mMinLabel;

    @Bind(R.id.max_label)
    public TextView mMaxLabel;

    @Bind(R.id.leaf_container)
    public RelativeLayout mLeafContainer;

    public MeterCollector meterCollector;

    /**
     * maxAngle is computed from minAngle once at field initialisation, giving 180; rotateLeaf
     * clamps to these bounds and answer normalises by them.
     */
    public int minAngle = 0;
    public int maxAngle = 180 - minAngle;
    /**
     * Meter pivot in pixels, set in onViewCreated and read through the static getters, which
     * return 0 before then.
     */
    public int centerX;
    public int centerY;

    /**
     * Holds only real leaves in meter order; the accessibility stub is never added, so index i
     * matches meter[i].
     */
    public ArrayList<MeterLeaf> leaves;

    public static int getCenterX(MeterFragment fragment) {
        return fragment.centerX;
    }

    public static int getCenterY(MeterFragment fragment) {
        return fragment.centerY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meter;
    }

    @Override
    public boolean answer() {
        if (mAnswerMetaData == null) {
            mAnswerMetaData = new HashMap<>();
        }
        for (int i = 0; i < meterCollector.meter.length; i++) {
            // angle is a float, so the division is fractional: 90 gives "0.5" and 180 gives "1.0".
            // Duplicate meter texts overwrite each other's entry.
            mAnswerMetaData.put(meterCollector.meter[i], String.valueOf((leaves.get(i).angle - minAngle) / (maxAngle - minAngle)));
        }
        return super.answer();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public List<String> getImagesToLoad() {
        List<String> imageUrl = new ArrayList<>();
        // Rebuilds meterCollector from the argument; null or empty icon URLs are skipped, so zero
        // to two URLs are returned.
        meterCollector = new MeterCollector((Question) getArguments().getSerializable("question"));
        if (!TextUtils.isEmpty(meterCollector.minIconUrl)) {
            imageUrl.add(meterCollector.minIconUrl);
        }

        if(!TextUtils.isEmpty(meterCollector.maxIconUrl)){
            imageUrl.add(meterCollector.maxIconUrl);
        }
        return imageUrl;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Stays false until some leaf is rotated, since rotateLeaf is what sets it true.
        isAnswerPossible = false;
        Question question = (Question) getArguments().getSerializable("question");
        meterCollector = new MeterCollector(question);
        mQuestionTitle.setText(question.question);

        Tuple colorsTuple = ColorUtils.getColorsTupleByColor(meterCollector.backgroundcolor);
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{(Integer) colorsTuple.second, (Integer) colorsTuple.first});
        view.setBackground(gd);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mQuestionTitle.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin,
                (int) getActivity().getResources().getDimension(R.dimen.base_16dp),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        mQuestionTitle.setLayoutParams(layoutParams);
        mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));

        // 5000 is the middle of the 0 to 10000 drawable level range.
        mCircleBg.getBackground().setLevel(5000);

        // Both default to -1 when not stored; every size below derives from these two numbers.
        int screenWidth = Storage.getInt("key_screen_width",-1);
        int screenHeight = Storage.getInt("key_screen_height",-1);

        // Integer arithmetic: width 1080 gives circleRadius 1080 - 108 * 2 = 864 and circleMargin
        // 108.
        int circleRadius = screenWidth - (screenWidth / 10) * 2;
        int circleMargin = (screenWidth - circleRadius) / 2;
        centerX = screenWidth/2;
        // The circle view starts circleRadius / 4 above mid-screen, so with height 1920 it spans
        // 744 to 1608 and its centre, 1176, equals centerY.
        centerY = screenHeight/2 + circleRadius / 4;

        RelativeLayout.LayoutParams circleLayoutParams = new RelativeLayout.LayoutParams(circleRadius, circleRadius);
        circleLayoutParams.setMargins(circleMargin, screenHeight/2 - circleRadius / 4, circleMargin, 0);
        mCircleBg.setLayoutParams(circleLayoutParams);

        RelativeLayout.LayoutParams circleOverlayLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        circleOverlayLayoutParams.setMargins(0, screenHeight/2 + circleRadius / 4, 0, 0);
        mCircleOverlay.setLayoutParams(circleOverlayLayoutParams);

        // Set up icon layout params
        int iconSize = screenWidth * 4 / 21;
        // Icons sit margin pixels below centerY and are screenWidth * 4 / 21 square, 205 for width
        // 1080.
        int margin = getResources().getDimensionPixelSize(R.dimen.double_element_margin);
        RelativeLayout.LayoutParams minIconLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        minIconLayoutParams.setMargins(circleMargin, screenHeight/2 + circleRadius / 4 + margin, 0, 0);
        mMinIcon.setLayoutParams(minIconLayoutParams);

        RelativeLayout.LayoutParams maxIconLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        maxIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        maxIconLayoutParams.setMargins(0, screenHeight/2 + circleRadius / 4 + margin, circleMargin, 0);
        mMaxIcon.setLayoutParams(maxIconLayoutParams);

        // Set up label layout params
        RelativeLayout.LayoutParams minLabelLayoutParams = new RelativeLayout.LayoutParams(circleMargin * 2 + iconSize, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Labels sit under the icons, circleMargin * 2 + iconSize wide (421 in the example), and
        // are hidden from accessibility because every leaf description already speaks both label
        // texts.
        minLabelLayoutParams.setMargins((int) getResources().getDimension(R.dimen.base_5dp), screenHeight/2 + circleRadius / 4 + iconSize + margin, (int) getResources().getDimension(R.dimen.base_5dp), 0);
        mMinLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mMinLabel.setLayoutParams(minLabelLayoutParams);

        final RelativeLayout.LayoutParams maxLabelLayoutParams = new RelativeLayout.LayoutParams(circleMargin * 2 + iconSize, RelativeLayout.LayoutParams.WRAP_CONTENT);
        maxLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        maxLabelLayoutParams.setMargins((int) getResources().getDimension(R.dimen.base_5dp), screenHeight/2 + circleRadius / 4 + iconSize + margin, (int) getResources().getDimension(R.dimen.base_5dp), 0);
        mMaxLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mMaxLabel.setLayoutParams(maxLabelLayoutParams);

        // Set up labels and icons images
        mMinLabel.setText(meterCollector.minLabel);
        mMaxLabel.setText(meterCollector.maxLabel);
        if(meterCollector.minIconUrl.length() > 0) Picasso.get().load(meterCollector.minIconUrl).into(mMinIcon);
        if(meterCollector.maxIconUrl.length() > 0) Picasso.get().load(meterCollector.maxIconUrl).into(mMaxIcon);

        // Leaves are a tenth of circleRadius thick: 86 for 864.
        int leafDimension = circleRadius / 10;

        Typeface georgia = ResourcesCompat.getFont(getContext(), R.font.georgia);
        leaves = new ArrayList<>(meterCollector.meter.length);
        // Leaves are spaced 15 degrees apart around 90: five items start at 90 - 30 = 60, giving
        // 60 to 120; four start at 90 - round(22.5) = 67, giving 67, 82, 97, 112.
        int startAngle = 90 - Math.round(((meterCollector.meter.length - 1) / 2f) * 15);

        // The stub's container is added to mLeafContainer before any real leaf, but it carries no
        // label, background or buttons and is hidden from accessibility.
        if (Util.isAccessibilityEnabled(mActivity)) {
            // The stub leaf adds itself to the leaf container; it is not kept in the list
            new MeterLeaf(0, meterCollector.meter[0],
                    meterCollector.meter.length == 1 ? meterCollector.minColor : Util.blendColor(meterCollector.maxColor, meterCollector.minColor, 0 / (float) (meterCollector.meter.length - 1)),
                    startAngle,
                    (circleRadius - leafDimension) / 2,
                    screenWidth/2,
                    circleMargin,
                    leafDimension,
                    georgia,
                    true);
        }

        for (int i = 0; i < meterCollector.meter.length; i++) {
            // A single item takes minColor, avoiding the 0 / 0 ratio; otherwise the blend ratio i
            // / (n - 1) runs from 0 for the first leaf to 1 for the last.
            MeterLeaf leaf = new MeterLeaf(i, meterCollector.meter[i],
                    meterCollector.meter.length == 1 ? meterCollector.minColor : Util.blendColor(meterCollector.maxColor, meterCollector.minColor, i / (float) (meterCollector.meter.length - 1)),
                    startAngle + 15 * i, (circleRadius - leafDimension) / 2, screenWidth/2, circleMargin,leafDimension,georgia,false);
            leaves.add(leaf);

        }

        // Add circle bg for leaves
        GradientDrawable leavesBg = new GradientDrawable();
        leavesBg.setColor(meterCollector.meter.length == 1 ? meterCollector.minColor : meterCollector.maxColor);
        // A corner radius far above half the square's size draws the hub as a circle.
        leavesBg.setCornerRadius(8000);

        View bgView = new View(mActivity);
        bgView.setBackground(leavesBg);
        RelativeLayout.LayoutParams bgViewLayoutParams = new RelativeLayout.LayoutParams(leafDimension, leafDimension);
        // These margins centre the disc on the point all leaf containers rotate about: (497 + 43,
        // 389 + 43) = (540, 432) for the example sizes.
        bgViewLayoutParams.leftMargin = (screenWidth - leafDimension) / 2;
        bgViewLayoutParams.topMargin = (circleRadius - leafDimension) / 2;
        bgView.setLayoutParams(bgViewLayoutParams);
        mLeafContainer.addView(bgView);
    }

    /**
     * Clamps the request, refreshes the spoken percentages, stores the angle and rotates the
     * container; any call, even one leaving the angle unchanged, makes an answer possible.
     */
    public final void rotateLeaf(float newAngle, MeterLeaf leaf, boolean accessibilityAction) {
        isAnswerPossible = true;
        // Button steps are only clamped: 185 becomes 180 and -5 becomes 0.
        if (accessibilityAction) {
            if (newAngle < 0) {
                newAngle = 0;
            } else {
                newAngle = Math.min(Math.max(newAngle, minAngle), maxAngle);
            }
        } else {
            if (newAngle < 0) {
                // Negative input snaps to an end: -120 gives minAngle, while -90 or -30 gives
                // maxAngle.
                newAngle = newAngle < -90 ? minAngle : maxAngle;
            } else {
                // Non-negative input is mirrored then clamped: 30 becomes 150, and 200 becomes
                // -20, clamped to 0.
                newAngle = 180 - newAngle;
                newAngle = Math.min(Math.max(newAngle, minAngle), maxAngle);
            }
        }

        // Built from newAngle before it is stored; the min label gets angleToPercent(180 - angle),
        // the max label angleToPercent(angle).
        leaf.label.setContentDescription(leaf.label.getText() + ". " + mMinLabel.getText() + " " + angleToPercent(180 - newAngle) + getString(R.string.and_accessibility_percent) + ". " + mMaxLabel.getText() + " " + angleToPercent(newAngle) + getString(R.string.and_accessibility_percent));
        // setAngle only records the value that answer reads; the visible rotation is applied on
        // the next line.
        leaf.setAngle(newAngle);
        leaf.container.setRotation(newAngle);
    }

    public static void moveLeaf(MeterFragment meterFragment, float angle, MeterLeaf leaf, boolean accessibilityActionFlag) {
        meterFragment.rotateLeaf(angle, leaf, accessibilityActionFlag);
    }

    /**
     * A leaf is a container centerX wide whose right edge at mid-height is its rotation pivot; it
     * must be built after views are bound, because it adds itself to mLeafContainer and reads
     * mMinLabel and mMaxLabel.
     */
    public class MeterLeaf {
        public RelativeLayout container;
        public TextView label;
        public float angle;
        public final RelativeLayout.LayoutParams containerParams;
        public final RelativeLayout.LayoutParams labelParams;
        public final MeterLeafDrawable leafDrawable;
        public Button increaseButton;
        public Button decreaseButton;

        public MeterLeaf(int id, String text, int color, int angle, int distanceToCenter, int centerX, int side, int leafSize, Typeface typeface, boolean stub) {
            container = new RelativeLayout(mActivity);
            label = new TextView(mActivity);
            containerParams = new RelativeLayout.LayoutParams(centerX, leafSize);
            containerParams.setMargins(0, distanceToCenter, 0, 0);
            labelParams = new RelativeLayout.LayoutParams(centerX, leafSize);
            container.setLayoutParams(containerParams);
            label.setText(stub ? "stub" : text);

            if(label.getText().length() > 14){
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }else {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setLayoutParams(labelParams);
            label.setTypeface(typeface);
            // The drawable starts side pixels in and the text half a leaf thickness further: 108 +
            // 43 = 151 in the example.
            label.setPadding(side + leafSize / 2, 0, 0,
                    (int) getResources().getDimension(R.dimen.base_1dp));

            leafDrawable = new MeterLeafDrawable();
            leafDrawable.setLeft(side);
            leafDrawable.setColor(color);
            // The drawable is made for every leaf, but only real leaves show it.
            if (!stub) {
                label.setBackground(leafDrawable);
            }
            label.setTextColor(Color.WHITE);

            container.setPivotX(centerX);
            container.setPivotY(leafSize / 2);
            // Stores the angle and applies the initial rotation together, so answer matches what
            // is drawn.
            container.setRotation(this.angle = angle);

            if (stub) {
                container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                label.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            } else {
                label.setContentDescription(label.getText() + ". " + mMinLabel.getText() + " " + angleToPercent(180 - this.angle) + getString(R.string.and_accessibility_percent) + ". " + mMaxLabel.getText() + " " + angleToPercent(this.angle) + getString(R.string.and_accessibility_percent));
            }

            // With accessibility on, no drag listener is set and leaves move only through the step
            // buttons.
            if (!Util.isAccessibilityEnabled(mActivity)) {
                label.setOnTouchListener(new LeafTouchListener(this, MeterFragment.this));
            }

            if (!stub) {
                container.addView(label);
            }
            mLeafContainer.addView(container);

            if (!stub && Util.isAccessibilityEnabled(mActivity)) {
                decreaseButton = new Button(mActivity);
                decreaseButton.setContentDescription(label.getText() + " " + getString(R.string.and_accessibility_decrease_button));
                // Transparent 10 by 20 pixel buttons live inside the rotating container, so they
                // turn with the leaf.
                RelativeLayout.LayoutParams decreaseButtonLayoutParams = new RelativeLayout.LayoutParams(10, 20);
                decreaseButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Offsets grow with id: leaf 2's decrease button sits 120 pixels and its increase
                // button 40 pixels from the container's right edge.
                decreaseButtonLayoutParams.rightMargin = 80 + id * 20;
                decreaseButton.setLayoutParams(decreaseButtonLayoutParams);
                decreaseButton.setBackgroundResource(android.R.color.transparent);
                decreaseButton.setOnClickListener(view -> {
                    // Announces the percentage after moveLeaf has stored the new angle, so it
                    // speaks the clamped value.
                    moveLeaf(MeterFragment.this, this.angle - 10, this, true);
                    sendAccessibilityEvent(label.getText() + ". " + angleToPercent(this.angle) + " " + getString(R.string.and_accessibility_percent));
                });
                container.addView(decreaseButton);

                increaseButton = new Button(mActivity);
                increaseButton.setContentDescription(label.getText() + " " + getString(R.string.and_accessibility_increase_button));
                RelativeLayout.LayoutParams increaseButtonLayoutParams = new RelativeLayout.LayoutParams(10, 20);
                increaseButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                increaseButtonLayoutParams.rightMargin = id * 20;
                increaseButton.setLayoutParams(increaseButtonLayoutParams);
                increaseButton.setBackgroundResource(android.R.color.transparent);
                increaseButton.setOnClickListener(view -> {
                    // From 175 this lands on 180, not 185, through the accessibility clamp.
                    moveLeaf(MeterFragment.this, this.angle + 10, this, true);
                    sendAccessibilityEvent(label.getText() + ". " + angleToPercent(this.angle) + " " + getString(R.string.and_accessibility_percent));
                });
                container.addView(increaseButton);
            }
        }

        /**
         * Returns the label of the leaf passed in, not necessarily this leaf's.
         */
        public TextView getLabel(MeterLeaf leaf) {
            return leaf.label;
        }

        public RelativeLayout getContainer() {
            return container;
        }

        /**
         * Does not rotate the container; rotateLeaf does that separately.
         */
        public void setAngle(float angle) {
            this.angle = angle;
        }
    }
}
