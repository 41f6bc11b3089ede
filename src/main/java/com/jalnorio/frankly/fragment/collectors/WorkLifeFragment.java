/*
 * Lets the user split a 24-hour day into sleep, free time and work twice, once for a typical day
 * and once for an ideal day, by dragging the borders between three overlapping layouts per bar.
 * The free layout's left margin is the sleep/free border and the work layout's left margin is the
 * free/work border; validateTypical and validateIdeal turn those margins into hours, whole hours
 * and percentages and refresh the labels and spoken descriptions. Touch listeners pick a border
 * with findTypicalLayout or findIdealLayout and move it with dragTypicalLayout or dragIdealLayout,
 * and with accessibility enabled the arrow views step a border by one hour through onClick.
 * onViewCreated must run first to build workLifeCollector and the start positions. answer stores
 * the ideal split in AppPreferences and both splits in the answer metadata.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.preferences.AppPreferences;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.WorkLifeCollector;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses mQuestionTitle, mAnswerMetaData, isAnswerPossible, mActivity and sendAccessibilityEvent
 * without declaring them, so they come from BaseCollectorFragment or its ancestors.
 */
public class WorkLifeFragment extends BaseCollectorFragment {

    /**
     * Typical bar. Sleep keeps margin 0 and fills from the left, while the free and work layouts
     * start at their borders and run to the right edge.
     */
    @Bind(R.id.typical_sleep_layout)
    public RelativeLayout mTypicalSleepLayout;
    @Bind(R.id.typical_free_layout)
    public RelativeLayout mTypicalFreeLayout;
    @Bind(R.id.typical_work_layout)
    public RelativeLayout mTypicalWorkLayout;

    @Bind(R.id.typical_work_label)
    public TextView mTypicalWorkLabel;
    @Bind(R.id.typical_free_label)
    public TextView mTypicalFreeLabel;
    @Bind(R.id.typical_sleep_label)
    public TextView mTypicalSleepLabel;

    /**
     * Painted with the lighter gradient color in onViewCreated, like the three ideal segments.
     */
    @Bind(R.id.ideal_split_layout)
    public RelativeLayout mIdealSplitLayout;
    @Bind(R.id.ideal_sleep_layout)
    public RelativeLayout mIdealSleepLayout;
    @Bind(R.id.ideal_free_layout)
    public RelativeLayout mIdealFreeLayout;
    @Bind(R.id.ideal_work_layout)
    public RelativeLayout mIdealWorkLayout;

    @Bind(R.id.ideal_work_label)
    public TextView mIdealWorkLabel;
    @Bind(R.id.ideal_free_label)
    public TextView mIdealFreeLabel;
    @Bind(R.id.ideal_sleep_label)
    public TextView mIdealSleepLabel;

    @Bind(R.id.ideal_work_title)
    public TextView idealWorkTitle;
    @Bind(R.id.ideal_free_title)
    public TextView idealFreeTitle;
    @Bind(R.id.ideal_sleep_title)
    public TextView idealSleepTitle;

    @Bind(R.id.typical_work_title)
    public TextView typicalWorkTitle;
    @Bind(R.id.typical_free_title)
    public TextView typicalFreeTitle;
    @Bind(R.id.typical_sleep_title)
    public TextView typicalSleepTitle;


    /**
     * Border handles. validateTypical and validateIdeal set the right margin of each left arrow
     * from a border. When accessibility is enabled, each handle is also a button handled by
     * onClick.
     */
    @Bind(R.id.sleep_arrow_left)
    public View mSleepArrowLeft;
    @Bind(R.id.free_arrow_left)
    public View mFreeArrowLeft;
    @Bind(R.id.free_arrow_right)
    public View mFreeArrowRight;
    @Bind(R.id.work_arrow_right)
    public View mWorkArrowLeft;

    @Bind(R.id.ideal_sleep_arrow_left)
    public View mIdealSleepArrowLeft;
    @Bind(R.id.ideal_free_arrow_left)
    public View mIdealFreeArrowLeft;
    @Bind(R.id.ideal_free_arrow_right)
    public View mIdealFreeArrowRight;
    @Bind(R.id.ideal_work_arrow_right)
    public View mIdealWorkArrowLeft;

    @Bind(R.id.free_separator)
    public View mFreeSeparator;

    @Bind(R.id.typical_split_label)
    public TextView mTypicalSplitLabel;

    @Bind(R.id.ideal_split_label)
    public TextView mIdealSplitLabel;

    /**
     * Whole-hour values. Free is always 24 minus the other two, so the three add up to exactly 24.
     */
    public int typicalSleepRounded;
    public int typicalWorkRounded;
    public int typicalFreeRounded;

    public int idealSleepRounded;
    public int idealFreeRounded;
    public int idealWorkRounded;

    public WorkLifeCollector workLifeCollector;
    /**
     * Pixel gap kept at the right edge. No border margin may exceed screenWidth - minMargin.
     */
    public int minMargin;
    public int backgroundColor;
    /**
     * Read from Storage in onViewCreated. Every conversion maps 24 hours across this many pixels.
     */
    public int screenWidth;
    /**
     * Layout whose border is being moved, or null when no drag is under way. validateTypical uses
     * it to decide which border gives way.
     */
    public View typicalSelectedLayout;
    /**
     * Raw x of the last applied drag point. Each drag step adds x minus this value to the margin,
     * so it is updated after every step; onClick also uses it as the base for its one-hour shift.
     */
    public float typicalDragX;
    public float typicalDragY;
    public float idealDragX;
    public float idealDragY;
    /**
     * Distance the pointer must travel before the first step of a drag changes any margin.
     */
    public int touchSlop;
    /**
     * Set once the slop is passed, and cleared on ACTION_UP and after each arrow click.
     */
    public boolean typicalDragging;
    public boolean idealDragging;
    public View idealSelectedLayout;
    /**
     * Fractional hours derived from the margins by the validate methods. answer reports these
     * values.
     */
    public float idealSleepHours;
    public float idealFreeHours;
    public float idealWorkHours;
    public float typicalSleepHours;
    public float typicalFreeHours;
    public float typicalWorkHours;

    /**
     * Saves the ideal split to AppPreferences, where onViewCreated reads its start positions, then
     * records both splits as strings. With sleep shown, sleep is written as 24 minus work minus
     * free: work 8.0 and free 9.5 give "6.5". Without sleep, free is written as 24 minus work and
     * no sleep entry is added. The base answer supplies the return value.
     */
    @Override
    public boolean answer() {
        AppPreferences.get().setIdealWork(idealWorkHours);
        AppPreferences.get().setIdealFree(idealFreeHours);
        AppPreferences.get().setIdealSleep(idealSleepHours);

        // The map is created here when none exists yet, so the puts below cannot hit null.
        if(mAnswerMetaData==null) mAnswerMetaData = new HashMap<>();
        mAnswerMetaData.put("Ideal Work", String.valueOf(idealWorkHours));
        mAnswerMetaData.put("Ideal Free", String.valueOf(workLifeCollector.showSleep ? idealFreeHours : 24-idealWorkHours));
        if (workLifeCollector.showSleep) {
            mAnswerMetaData.put("Ideal Sleep", String.valueOf(24-idealWorkHours-idealFreeHours));
        }
        mAnswerMetaData.put("Current Work", String.valueOf(typicalWorkHours));
        mAnswerMetaData.put("Current Free", String.valueOf(workLifeCollector.showSleep ? typicalFreeHours : 24-typicalWorkHours));
        if (workLifeCollector.showSleep) {
            mAnswerMetaData.put("Current Sleep", String.valueOf(24-typicalWorkHours-typicalFreeHours));
        }
        return super.answer();
    }

    @Override
    public List<String> getImagesToLoad() {
        return new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_life;
    }

    /**
     * Does anything only when accessibility is enabled. Each arrow selects a layout and calls the
     * drag method with the stored x shifted by one hour of pixels, which moves that margin by
     * exactly hourWidth. With a 1080-pixel width, hourWidth is 45, so free_arrow_right moves the
     * free margin from 360 to 405 and sleep from 8h to 9h. The two affected segments are then
     * announced.
     */
    @Override
    public void onClick(View view) {
        if(Util.isAccessibilityEnabled(getActivity())) {
            float hourWidth = ((float) screenWidth) / 24f;
            // Any arrow click makes an answer possible.
            isAnswerPossible = true;

            switch (view.getId()) {
                // Moves the sleep/free border one hour left, so sleep shrinks and free grows.
                case R.id.sleep_arrow_left:
                    typicalSelectedLayout = mTypicalFreeLayout;
                    dragTypicalLayout(typicalDragX - hourWidth, typicalDragY);
                    sendAccessibilityEvent(getString(R.string.cmn_collectors_sleep)+toAccessibleText(mTypicalSleepLabel.getText().toString())+". "+getString(R.string.cmn_collectors_free)+" "+toAccessibleText(mTypicalFreeLabel.getText().toString()));
                    break;

                // Moves the free/work border one hour left, so work grows.
                case R.id.free_arrow_left:
                    typicalSelectedLayout = mTypicalWorkLayout;
                    dragTypicalLayout(typicalDragX-hourWidth, typicalDragY);
                    sendAccessibilityEvent(getString(R.string.cmn_collectors_free)+toAccessibleText(mTypicalFreeLabel.getText().toString())+". "+getString(R.string.cmn_collectors_work)+" "+toAccessibleText(mTypicalWorkLabel.getText().toString()));
                    break;

                // Moves the sleep/free border one hour right, so sleep grows.
                case R.id.free_arrow_right:
                    typicalSelectedLayout = mTypicalFreeLayout;
                    dragTypicalLayout(typicalDragX+hourWidth, typicalDragY);
                    sendAccessibilityEvent(getString(R.string.cmn_collectors_sleep)+toAccessibleText(mTypicalSleepLabel.getText().toString())+". "+getString(R.string.cmn_collectors_free)+" "+toAccessibleText(mTypicalFreeLabel.getText().toString()));
                    break;

                // Moves the free/work border one hour right, so work shrinks.
                case R.id.work_arrow_right:
                    typicalSelectedLayout = mTypicalWorkLayout;
                    dragTypicalLayout(typicalDragX+hourWidth, typicalDragY);
                    sendAccessibilityEvent(getString(R.string.cmn_collectors_free)+toAccessibleText(mTypicalFreeLabel.getText().toString())+". "+getString(R.string.cmn_collectors_work)+" "+toAccessibleText(mTypicalWorkLabel.getText().toString()));
                    break;

                // The four ideal cases mirror the typical ones, using the ideal layouts and
                // dragIdealLayout.
                case R.id.ideal_sleep_arrow_left:
                    idealSelectedLayout = mIdealFreeLayout;
                    dragIdealLayout(idealDragX-hourWidth, idealDragY);
                    sendAccessibilityEvent(getString(R.string.cmn_collectors_sleep)+" "+toAccessibleText(mIdealSleepLabel.getText().toString())+". "+getString(R.string.cmn_collectors_free)+" "+toAccessibleText(mIdealFreeLabel.getText().toString()));
                    break;

                case R.id.ideal_free_arrow_left:
                    idealSelectedLayout = mIdealWorkLayout;
                    dragIdealLayout(idealDragX-hourWidth, idealDragY);
                    sendAccessibilityEvent(getString(R.string.cmn_collectors_free)+" "+toAccessibleText(mIdealFreeLabel.getText().toString())+". "+getString(R.string.cmn_collectors_work)+" "+toAccessibleText(mIdealWorkLabel.getText().toString()));
                    break;

                case R.id.ideal_free_arrow_right:
                    idealSelectedLayout = mIdealFreeLayout;
                    dragIdealLayout(idealDragX+hourWidth, idealDragY);
                    sendAccessibilityEvent(getString(R.string.cmn_collectors_sleep)+" "+toAccessibleText(mIdealSleepLabel.getText().toString())+". "+getString(R.string.cmn_collectors_free)+" "+toAccessibleText(mIdealFreeLabel.getText().toString()));
                    break;

                case R.id.ideal_work_arrow_right:
                    idealSelectedLayout = mIdealWorkLayout;
                    dragIdealLayout(idealDragX+hourWidth, idealDragY);
                    sendAccessibilityEvent(getString(R.string.cmn_collectors_free)+" "+toAccessibleText(mIdealFreeLabel.getText().toString())+". "+getString(R.string.cmn_collectors_work)+" "+toAccessibleText(mIdealWorkLabel.getText().toString()));
                    break;
            }
            // Clearing the state makes the next click a fresh drag that must pass the touchSlop
            // check again. Touch events that arrive afterwards find nothing selected.
            typicalDragging = false;
            typicalSelectedLayout = null;
            idealDragging = false;
            idealSelectedLayout = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // No answer is possible until the user moves a border.
        isAnswerPossible = false;
        // The question comes from the fragment arguments under "question". WorkLifeCollector
        // supplies the labels, colors and the showSleep, showHours and showPercentage flags.
        Question question = (Question)getArguments().getSerializable("question");
        workLifeCollector = new WorkLifeCollector(question);
        mQuestionTitle.setText(question.question);
        mTypicalSplitLabel.setText(workLifeCollector.typicalLabel);
        mIdealSplitLabel.setText(workLifeCollector.idealLabel);
        // backgroundColor first holds the collector's color, which chooses the gradient pair; the
        // view fades from the pair's second color at the top to its first at the bottom.
        Tuple<Integer, Integer> backgroundColors = ColorUtils.getColorsTupleByColor(backgroundColor = workLifeCollector.backgroundcolor);
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{backgroundColors.second, backgroundColors.first}));

        // From here on backgroundColor holds the pair's first color, which paints the ideal bar.
        backgroundColor = backgroundColors.first;
        int paddingTop = (int) getActivity().getResources().getDimension(R.dimen.base_16dp);
        view.setPadding(0,paddingTop,0,0);
        mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));

        mIdealSplitLayout.setBackgroundColor(backgroundColor);

        // The typical segments take the collector's three distinct colors, while the ideal
        // segments share backgroundColor.
        mTypicalSleepLayout.setBackgroundColor(workLifeCollector.sleepBackground);
        mTypicalFreeLayout.setBackgroundColor(workLifeCollector.freeBackground);
        mTypicalWorkLayout.setBackgroundColor(workLifeCollector.workBackground);

        // All three layouts share one listener. It relies on the view argument and on the touch x
        // to tell them apart.
        mTypicalSleepLayout.setOnTouchListener(typicalTouchListener);
        mTypicalFreeLayout.setOnTouchListener(typicalTouchListener);
        mTypicalWorkLayout.setOnTouchListener(typicalTouchListener);

        mIdealSleepLayout.setBackgroundColor(backgroundColor);
        mIdealFreeLayout.setBackgroundColor(backgroundColor);
        mIdealWorkLayout.setBackgroundColor(backgroundColor);

        mIdealSleepLayout.setOnTouchListener(idealTouchListener);
        mIdealFreeLayout.setOnTouchListener(idealTouchListener);
        mIdealWorkLayout.setOnTouchListener(idealTouchListener);

        // Without sleep there are only two segments, so the right arrows and the separator at the
        // sleep/free border are hidden.
        if(!workLifeCollector.showSleep) {
            mFreeArrowRight.setVisibility(View.INVISIBLE);
            mIdealFreeArrowRight.setVisibility(View.INVISIBLE);
            mFreeSeparator.setVisibility(View.INVISIBLE);
        }

        // Titles keep their layout text unless the collector gives a non-empty label.
        if(!TextUtils.isEmpty(workLifeCollector.workLabel)) {
            typicalWorkTitle.setText(workLifeCollector.workLabel);
            idealWorkTitle.setText(workLifeCollector.workLabel);
        }
        if(!TextUtils.isEmpty(workLifeCollector.freeLabel)) {
            typicalFreeTitle.setText(workLifeCollector.freeLabel);
            idealFreeTitle.setText(workLifeCollector.freeLabel);
        }
        if(!TextUtils.isEmpty(workLifeCollector.sleepLabel)) {
            typicalSleepTitle.setText(workLifeCollector.sleepLabel);
            idealSleepTitle.setText(workLifeCollector.sleepLabel);
        }

        // screenWidth defaults to 0 when nothing is stored. minMargin is converted to whole
        // pixels.
        screenWidth = Storage.getInt("key_screen_width", 0);
        minMargin = getResources().getDimensionPixelSize(R.dimen.half_element_margin);

        // Posted to the free layout's message queue, so it runs on the UI thread after
        // onViewCreated returns.
        mTypicalFreeLayout.post(() -> {
            RelativeLayout.LayoutParams lp;
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Without sleep, the sleep layout gets height 0 and disappears.
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, workLifeCollector.showSleep ? RelativeLayout.LayoutParams.MATCH_PARENT : 0);
            lp.setMargins(0, 0, 0, 0);
            mTypicalSleepLayout.setLayoutParams(lp);

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // With sleep, the typical bar starts at 8/8/8 hours: at a width of 1080, free starts
            // at 360 and work at 720. Without sleep, free starts at 0 and work at 540, giving
            // 12/12.
            lp.leftMargin = workLifeCollector.showSleep ? (screenWidth / 3) : 0;
            mTypicalFreeLayout.setLayoutParams(lp);

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.leftMargin = workLifeCollector.showSleep ? (2 * screenWidth / 3) : (screenWidth / 2);
            mTypicalWorkLayout.setLayoutParams(lp);


            // showSleep is passed so AppPreferences can return defaults that suit the segment
            // count.
            idealWorkHours = AppPreferences.get().getIdealWork(workLifeCollector.showSleep);
            idealFreeHours = AppPreferences.get().getIdealFree(workLifeCollector.showSleep);
            idealSleepHours = AppPreferences.get().getIdealSleep(workLifeCollector.showSleep);

            idealWorkRounded = Math.round(idealWorkHours);
            // When shown, sleep starts at no less than 2 whole hours, and free takes what remains.
            // A stored work of 7.6 and sleep of 6.4 round to 8 and 6, leaving free at 10. At a
            // width of 1080 that puts the work margin at 1080*16/24 = 720 and the free margin at
            // 270.
            idealSleepRounded = workLifeCollector.showSleep ? Math.max(Math.round(idealSleepHours), 2) : 0;
            idealFreeRounded = 24 - idealWorkRounded - idealSleepRounded;

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Integer arithmetic, so each border lands on whole pixels of a whole-hour position.
            lp.leftMargin = screenWidth * (idealSleepRounded + idealFreeRounded) / 24;
            mIdealWorkLayout.setLayoutParams(lp);

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.leftMargin = screenWidth * idealSleepRounded / 24;
            mIdealFreeLayout.setLayoutParams(lp);

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, workLifeCollector.showSleep ? RelativeLayout.LayoutParams.MATCH_PARENT : 0);
            mIdealSleepLayout.setLayoutParams(lp);

            // Computes hours, labels and descriptions from the margins just set. Nothing is
            // selected at this point, so neither border gives way. The ideal hours are recomputed
            // from these whole-hour margins, which replaces the stored fractional values.
            validateTypical();
            validateIdeal();

            // Arrows act as buttons only when accessibility is enabled. Each content description
            // says which segment its step decreases or increases.
            if(Util.isAccessibilityEnabled(getActivity())) {
                mSleepArrowLeft.setOnClickListener(this);
                mFreeArrowLeft.setOnClickListener(this);
                mFreeArrowRight.setOnClickListener(this);
                mWorkArrowLeft.setOnClickListener(this);

                mSleepArrowLeft.setContentDescription(getString(R.string.and_accessibility_decrease_button) + " " + getString(R.string.cmn_collectors_sleep));
                mFreeArrowLeft.setContentDescription(getString(R.string.and_accessibility_increase_button) + " " + getString(R.string.cmn_collectors_work));
                mFreeArrowRight.setContentDescription(getString(R.string.and_accessibility_increase_button) + " " + getString(R.string.cmn_collectors_sleep));
                mWorkArrowLeft.setContentDescription(getString(R.string.and_accessibility_decrease_button) + " " + getString(R.string.cmn_collectors_work));

                mIdealSleepArrowLeft.setOnClickListener(this);
                mIdealFreeArrowLeft.setOnClickListener(this);
                mIdealFreeArrowRight.setOnClickListener(this);
                mIdealWorkArrowLeft.setOnClickListener(this);

                mIdealSleepArrowLeft.setContentDescription(getString(R.string.and_accessibility_decrease_button) + " " + getString(R.string.cmn_collectors_sleep));
                mIdealFreeArrowLeft.setContentDescription(getString(R.string.and_accessibility_increase_button) + " " + getString(R.string.cmn_collectors_work));
                mIdealFreeArrowRight.setContentDescription(getString(R.string.and_accessibility_increase_button) + " " + getString(R.string.cmn_collectors_sleep));
                mIdealWorkArrowLeft.setContentDescription(getString(R.string.and_accessibility_decrease_button) + " " + getString(R.string.cmn_collectors_work));
            }
        });
    }

    /**
     * Returning true keeps the gesture's later events coming to this listener. ACTION_UP returns
     * false and clears the selection.
     */
    public View.OnTouchListener typicalTouchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            boolean moved = false;
            View layout;

            switch (event.getAction()) {
                // Selects the touched layout itself, provided x lies near either border. Raw
                // screen x is stored because x relative to the view would shift as the view's own
                // margin moves.
                case MotionEvent.ACTION_DOWN:
                    layout = view;
                    if (findTypicalLayout(event.getRawX()) != null) {
                        typicalSelectedLayout = layout;
                        typicalDragX = event.getRawX();
                        typicalDragY = event.getY();
                        moved = true;
                    }
                    break;

                // Drags only when x is away from both borders or still nearest the selected one.
                // Near the other border, moved stays false.
                case MotionEvent.ACTION_MOVE:
                    layout = findTypicalLayout(event.getRawX());
                    if (layout == null || typicalSelectedLayout == layout) {
                        moved = dragTypicalLayout(event.getRawX(), event.getY());
                    }
                    break;

                // Ends the drag, so the next gesture must select again and pass the slop check.
                case MotionEvent.ACTION_UP:
                    moved = false;
                    typicalDragging = false;
                    typicalSelectedLayout = null;
                    break;
            }

            return moved;
        }
    };

    /**
     * Same handling as typicalTouchListener, applied to the ideal fields and dragIdealLayout.
     */
    public View.OnTouchListener idealTouchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            View layout;
            boolean moved = false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    layout = view;
                    if (findIdealLayout(event.getRawX()) != null) {
                        idealSelectedLayout = layout;
                        idealDragX = event.getRawX();
                        idealDragY = event.getY();

                        moved = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    layout = findIdealLayout(event.getRawX());
                    if (layout == null || idealSelectedLayout == layout) {
                        moved = dragIdealLayout(event.getRawX(), event.getY());
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    moved = false;
                    idealDragging = false;
                    idealSelectedLayout = null;
                    break;
            }

            return moved;
        }
    };

    /**
     * Hit test within screenWidth/5 pixels of a border, which is 216 at a width of 1080, using
     * each layout's laid-out left edge. Near the free border it returns the free layout, except
     * while work is selected and x is also near the work border; this keeps a dragged work border
     * from being lost to a close free border. Without sleep the free border is never returned and
     * the check falls through to work. Far from both borders it returns null.
     */
    public final View findIdealLayout(float x) {
        if (Math.abs(mIdealFreeLayout.getLeft() - x) < (screenWidth / 5)) {
            if (idealSelectedLayout == mIdealWorkLayout && Math.abs(mIdealWorkLayout.getLeft() - x) < (screenWidth / 5)) {
                return mIdealWorkLayout;
            }
            if (workLifeCollector.showSleep)
                return mIdealFreeLayout;
        }

        if (Math.abs(mIdealWorkLayout.getLeft() - x) < (screenWidth / 5)) {
            return mIdealWorkLayout;
        }

        return null;
    }


    /**
     * Same rules as findIdealLayout, applied to the typical layouts and typicalSelectedLayout.
     */
    public final View findTypicalLayout(float x) {
        if (Math.abs(mTypicalFreeLayout.getLeft() - x) < (screenWidth / 5)) {
            if (typicalSelectedLayout == mTypicalWorkLayout && Math.abs(mTypicalWorkLayout.getLeft() - x) < (screenWidth / 5)) {
                return mTypicalWorkLayout;
            }

            if (workLifeCollector.showSleep)
                return mTypicalFreeLayout;
        }

        if (Math.abs(mTypicalWorkLayout.getLeft() - x) < (screenWidth / 5)) {
            return mTypicalWorkLayout;
        }

        return null;
    }

    /**
     * Returns whether the event is consumed. With nothing selected, or without accessibility when
     * x is not nearest the selected border, it returns true without moving anything. Until the
     * drag has started, a change of x not above touchSlop returns false.
     */
    public final boolean dragTypicalLayout(float x, float y) {

        if (typicalSelectedLayout == null) {
            return true;
        }
        View view = findTypicalLayout(x);
        // With accessibility enabled this check is skipped, because onClick's shifted x need not
        // fall near the selected border.
        if (!Util.isAccessibilityEnabled(getActivity()) && typicalSelectedLayout != view) {
            return true;
        }
        float deltaX = x - typicalDragX;
        if (!typicalDragging && !(Math.abs(deltaX) > touchSlop)) {
            return false;
        }

        typicalDragging = true;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) typicalSelectedLayout.getLayoutParams();
        // Adds the x change since the last point, and the cast drops the fraction: 360 plus 12.7
        // gives 372.
        lp.leftMargin = (int) (lp.leftMargin + (x - typicalDragX));

        // Clamps the margin to 0..screenWidth-minMargin. With a width of 1080 and minMargin 16, a
        // margin of 1100 becomes 1064.
        if (lp.leftMargin < 0) {
            lp.leftMargin = 0;
        }

        if (lp.leftMargin > screenWidth - minMargin) {
            lp.leftMargin = screenWidth - minMargin;
        }

        typicalSelectedLayout.setLayoutParams(lp);
        // Must run before typicalDragX is updated. It keeps the borders ordered and refreshes the
        // hours; the stored x then makes the next delta count from this point.
        validateTypical();
        typicalDragX = x;
        typicalDragY = y;
        return true;
    }

    /**
     * Converts margins to values. At a width of 1080, a free margin of 270 and a work margin of
     * 720 give sleep 6, work 8 and free 10 hours, and the percentages work 33, free 42 and sleep
     * 25.
     */
    public void validateTypical() {
        RelativeLayout.LayoutParams sleepLayoutParams = (RelativeLayout.LayoutParams) mTypicalSleepLayout.getLayoutParams();
        RelativeLayout.LayoutParams freeLayoutParams = (RelativeLayout.LayoutParams) mTypicalFreeLayout.getLayoutParams();
        RelativeLayout.LayoutParams workLayoutParams = (RelativeLayout.LayoutParams) mTypicalWorkLayout.getLayoutParams();

        // The selected border pushes the other one, so the borders never cross. A work border
        // dragged left of free pulls free with it, and a free border dragged right of work pushes
        // work.
        if (typicalSelectedLayout != null) {
            switch (typicalSelectedLayout.getId()) {
                case R.id.typical_work_layout:
                    freeLayoutParams.leftMargin = Math.min(freeLayoutParams.leftMargin, workLayoutParams.leftMargin);
                    break;

                case R.id.typical_free_layout:
                    workLayoutParams.leftMargin = Math.max(workLayoutParams.leftMargin, freeLayoutParams.leftMargin);
                    break;
            }
        }

        ((RelativeLayout.LayoutParams) mSleepArrowLeft.getLayoutParams()).rightMargin = screenWidth - freeLayoutParams.leftMargin;
        // Setting the same params back requests a layout, so the new right margin, screenWidth
        // minus the free border, takes effect.
        mSleepArrowLeft.setLayoutParams(mSleepArrowLeft.getLayoutParams());

        ((RelativeLayout.LayoutParams) mFreeArrowLeft.getLayoutParams()).rightMargin = screenWidth - workLayoutParams.leftMargin;
        mFreeArrowLeft.setLayoutParams(mFreeArrowLeft.getLayoutParams());

        // Margin pixels times 24 over the width gives hours.
        typicalSleepHours = (float) (freeLayoutParams.leftMargin * 24) / screenWidth;
        typicalWorkHours = (float) ((screenWidth - workLayoutParams.leftMargin) * 24) / screenWidth;
        // Free is derived so that the three fractional values add up to exactly 24.
        typicalFreeHours = 24 - typicalSleepHours - typicalWorkHours;

        typicalSleepRounded = Math.round(typicalSleepHours);
        typicalWorkRounded = Math.round(typicalWorkHours);
        // Free is derived here too, so the whole hours add up to 24 even when both others round
        // up: 6.5 and 8.5 become 7 and 9, leaving 8.
        typicalFreeRounded = 24 - typicalSleepRounded - typicalWorkRounded;

        int typicalWorkPercents = Math.round(typicalWorkHours / 24 * 100);
        int typicalFreePercents = Math.round(typicalFreeHours / 24 * 100);
        int typicalSleepPercents = Math.round(typicalSleepHours / 24 * 100);

        String work = "";
        String sleep = "";
        String free = "";

        // Hours take priority over percentages. With neither flag set, the labels are left as they
        // were.
        if (workLifeCollector.showHours) {
            work = String.valueOf(typicalWorkRounded) + "h";
            free = String.valueOf(typicalFreeRounded) + "h";
        } else if (workLifeCollector.showPercentage) {
            work = String.valueOf(typicalWorkPercents) + "%";
            free = String.valueOf(typicalFreePercents) + "%";
        }

        if (workLifeCollector.showHours) {
            sleep = String.valueOf(typicalSleepRounded) + "h";
        } else if (workLifeCollector.showPercentage) {
            // Sleep takes the remainder, so the displayed percentages always add up to 100.
            String sleepPercent = String.valueOf(100 - typicalWorkPercents - typicalFreePercents) + "%";
            sleep = sleepPercent;
        }

        if (workLifeCollector.showHours || workLifeCollector.showPercentage) {
            mTypicalWorkLabel.setText(work);
            mTypicalFreeLabel.setText(free);
            mTypicalSleepLabel.setText(sleep);
        }

        // Writes the params back, so margins changed by the ordering step above take effect.
        mTypicalWorkLayout.setLayoutParams(workLayoutParams);
        mTypicalFreeLayout.setLayoutParams(freeLayoutParams);
        mTypicalSleepLayout.setLayoutParams(sleepLayoutParams);

        // Without sleep, the spoken summary lists only free and work.
        if(workLifeCollector.showSleep) {
            mTypicalSplitLabel.setContentDescription(workLifeCollector.typicalLabel + ". " + getString(R.string.cmn_collectors_sleep) + " " + toAccessibleText(sleep) + " " + getString(R.string.cmn_collectors_free) + " " + toAccessibleText(free) + " " + getString(R.string.cmn_collectors_work) + " " + toAccessibleText(work));
        } else {
            mTypicalSplitLabel.setContentDescription(workLifeCollector.typicalLabel + ". " + getString(R.string.cmn_collectors_free) + " " + toAccessibleText(free) + " " + getString(R.string.cmn_collectors_work) + " " + toAccessibleText(work));
        }
    }

    /**
     * Same steps as dragTypicalLayout, applied to the ideal fields and ending in validateIdeal.
     */
    public final boolean dragIdealLayout(float x, float y) {
        if (idealSelectedLayout == null) {
            return true;
        }
        View view = findIdealLayout(x);
        if (!Util.isAccessibilityEnabled(getActivity()) && idealSelectedLayout != view) {
            return true;
        }
        float deltaX = x - idealDragX;
        if (!idealDragging && !(Math.abs(deltaX) > touchSlop)) {
            return false;
        }

        idealDragging = true;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) idealSelectedLayout.getLayoutParams();
        lp.leftMargin = (int) (lp.leftMargin + (x - idealDragX));

        if (lp.leftMargin < 0) {
            lp.leftMargin = 0;
        }

        if (lp.leftMargin > screenWidth - minMargin) {
            lp.leftMargin = screenWidth - minMargin;
        }

        idealSelectedLayout.setLayoutParams(lp);
        validateIdeal();
        idealDragX = x;
        idealDragY = y;
        return true;
    }

    /**
     * Same conversion as validateTypical on the ideal layouts. The hours it sets are what answer
     * saves to AppPreferences.
     */
    public void validateIdeal() {
        RelativeLayout.LayoutParams sleepLayoutParams = (RelativeLayout.LayoutParams) mIdealSleepLayout.getLayoutParams();
        RelativeLayout.LayoutParams freeLayoutParams = (RelativeLayout.LayoutParams) mIdealFreeLayout.getLayoutParams();
        RelativeLayout.LayoutParams workLayoutParams = (RelativeLayout.LayoutParams) mIdealWorkLayout.getLayoutParams();

        if (idealSelectedLayout != null) {
            switch (idealSelectedLayout.getId()) {
                case R.id.ideal_work_layout:
                    freeLayoutParams.leftMargin = Math.min(freeLayoutParams.leftMargin, workLayoutParams.leftMargin);
                    break;

                case R.id.ideal_free_layout:
                    workLayoutParams.leftMargin = Math.max(workLayoutParams.leftMargin, freeLayoutParams.leftMargin);
                    break;
            }
        }

        ((RelativeLayout.LayoutParams) mIdealSleepArrowLeft.getLayoutParams()).rightMargin = screenWidth - freeLayoutParams.leftMargin;
        mIdealSleepArrowLeft.setLayoutParams(mIdealSleepArrowLeft.getLayoutParams());

        ((RelativeLayout.LayoutParams) mIdealFreeArrowLeft.getLayoutParams()).rightMargin = screenWidth - workLayoutParams.leftMargin;
        mIdealFreeArrowLeft.setLayoutParams(mIdealFreeArrowLeft.getLayoutParams());

        idealSleepHours = (float) (freeLayoutParams.leftMargin * 24) / screenWidth;
        idealWorkHours = (float) ((screenWidth - workLayoutParams.leftMargin) * 24) / screenWidth;
        idealFreeHours = 24 - idealSleepHours - idealWorkHours;

        idealSleepRounded = Math.round(idealSleepHours);
        idealWorkRounded = Math.round(idealWorkHours);
        idealFreeRounded = 24 - idealSleepRounded - idealWorkRounded;

        int idealWorkPercents = Math.round(idealWorkHours / 24 * 100);
        int idealFreePercents = Math.round(idealFreeHours / 24 * 100);
        int idealSleepPercents = Math.round(idealSleepHours / 24 * 100);

        String work = "";
        String sleep = "";
        String free = "";

        if (workLifeCollector.showHours) {
            work = String.valueOf(idealWorkRounded) + "h";
            free = String.valueOf(idealFreeRounded) + "h";
        } else if (workLifeCollector.showPercentage) {
            work = String.valueOf(idealWorkPercents) + "%";
            free = String.valueOf(idealFreePercents) + "%";
        }

        if (workLifeCollector.showHours) {
            sleep = String.valueOf(idealSleepRounded) + "h";
        } else if (workLifeCollector.showPercentage) {
            // As in the typical bar, sleep takes the percentage remainder so the three add up to
            // 100.
            String sleepPercent = String.valueOf(100 - idealWorkPercents - idealFreePercents) + "%";
            sleep = sleepPercent;
        }

        if (workLifeCollector.showHours || workLifeCollector.showPercentage) {
            mIdealWorkLabel.setText(work);
            mIdealFreeLabel.setText(free);
            mIdealSleepLabel.setText(sleep);
        }

        mIdealWorkLayout.setLayoutParams(workLayoutParams);
        mIdealFreeLayout.setLayoutParams(freeLayoutParams);
        mIdealSleepLayout.setLayoutParams(sleepLayoutParams);

        // The spoken ideal summary follows the same sleep rule as the typical one.
        if(workLifeCollector.showSleep) {
            mIdealSplitLabel.setContentDescription(workLifeCollector.idealLabel + ". " + getString(R.string.cmn_collectors_sleep) + " " + toAccessibleText(sleep) + " " + getString(R.string.cmn_collectors_free) + " " + toAccessibleText(free) + " " + getString(R.string.cmn_collectors_work) + " " + toAccessibleText(work));
        } else {
            mIdealSplitLabel.setContentDescription(workLifeCollector.idealLabel + ". " + getString(R.string.cmn_collectors_free) + " " + toAccessibleText(free) + " " + getString(R.string.cmn_collectors_work) + " " + toAccessibleText(work));
        }
    }

    /**
     * Removes every character except digits and dots, then appends the spoken unit: the percent
     * word when showPercentage is set, the hours word otherwise. For example, "42%" becomes "42"
     * followed by the percent string.
     */
    public final String toAccessibleText(String s) {
        return workLifeCollector.showPercentage ? s.replaceAll("[^\\d.]", "")+" "+getString(R.string.and_accessibility_percent) : s.replaceAll("[^\\d.]", "")+" "+getString(R.string.and_accessibility_hours);
    }
}
