/*
 * Runs a question in which each statement, as text or a picture, appears as a round popup over the
 * centre of an arc and is answered by dragging, releasing or tapping it onto one of the arc's
 * sectors. onViewCreated builds the collector and calls setupLabels. setupLabels waits for layout
 * in two posted steps and then calls placeLabels, generatePopups, showPopup and createAngleLabels
 * in that order, because later calls read angleStep and popupRadius set by earlier ones. A drop
 * becomes an angle and then a sector index, and recordAlternative stores that alternative's text
 * in mAnswerMetaData, keyed by the statement text. labelIndex picks the current statement, -1
 * switches showPopup to its finished state, and answer() refuses submission until then.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sydania.model.question.AreaLabelModel;
import com.sydania.ui.base.GlideApp;
import com.sydania.utils.AssetsUtil;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.MainApplication;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.AreaLabelingCollector;
import com.jalnorio.frankly.dialog.ImageDialogFragment;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;
import com.jalnorio.frankly.view.ArcAreaLabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FadeOutAnimationListener;
import unnamed.ImageLoadListener2;
import unnamed.AreaLabelingTouchListener;
import unnamed.LabelMoveAnimationListener;
import unnamed.PopupFadeInListener;

/**
 * Drag-to-arc collector. Each statement appears as a popup at the arc centre and is answered by
 * dragging or tapping it onto an arc sector. Sector i stands for areaLabelingCollector.alternative[i].
 */
public class AreaLabelingFragment extends BaseCollectorFragment {

    /**
     * Length in milliseconds of every popup fade and move animation.
     */
    private static final int ANIMATION_DURATION = 200;

    @Bind(R.id.arc_view)
    public ArcAreaLabelsView mArcView;
    @Bind(R.id.alpha_layer)
    public View mAlphaLayer;
    @Bind(R.id.alpha_layer_refresh)
    public View mAlphaLayerRefresh;
    @Bind(R.id.fake_comment_btn)
    public View mCommentButton;

    public TextView centerText;
    private View centerCircle;
    /**
     * Created by showPopup for the popup now shown; the move-back animation in onPopupReleased
     * edits and reapplies them on every frame.
     */
    public RelativeLayout.LayoutParams popupParams;
    public View currentPopup;
    /**
     * These are top-left margins: the popup is a square of side popupRadius, half the arc width,
     * so an offset of a quarter width from the arc's edge puts its middle on the arc's middle.
     */
    public int centerX, centerY; // позиция поп-апа в центре дуги
    /**
     * Written in parent coordinates by the arc's touch listener on each ACTION_UP and read by
     * onClick.
     */
    public float touchX, touchY; // точка последнего отпускания на дуге
    public AreaLabelingCollector areaLabelingCollector;
    /**
     * Index into statements and popupViews for the current statement; showPopup treats -1 as every
     * statement answered.
     */
    public int labelIndex;
    public long startTime;

    public ValueAnimator moveAnimator;

    public List<View> labelViews = new ArrayList<>();
    /**
     * Both label maps are keyed by generated view id and hold one TextView per sector at identical
     * positions, so showAngleLabels and showStatementLabels only swap which set is visible.
     */
    public Map<Integer, View> angleLabels = new HashMap<>();
    public Map<Integer, View> statementLabels = new HashMap<>();

    /**
     * Maps each picture popup to its image URL; setupLabels replaces it with a fresh map.
     */
    public Map<View, String> popupStatements = new HashMap<>();
    public ArrayList<View> popupViews;
    /**
     * Five placeholder colours until setupLabels puts the collector's alternativecolor here; the
     * array's length fixes the number of sectors and labels.
     */
    public int labelColors[] = new int[]{Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.BLUE, Color.GREEN};

    /**
     * Gates onClick: showPopup sets it for each new popup, and onPopupDragged clears it while the
     * popup flies away.
     */
    public boolean isTextStatement = true;
    /**
     * While true, onPopupReleased and onPopupDragged ignore input; loadPopupImage sets it for each
     * image load.
     */
    public boolean locked = false;
    /**
     * Last recorded sector index, passed to the arc's fadeIn once every statement is done.
     */
    public int selectedAlternative = 0;

    /**
     * Degrees per sector, 360 / labelColors.length, e.g. 72 for five colours.
     */
    public float angleStep;
    /**
     * A third of the arc width, refreshed by positionLabel.
     */
    public int dragThreshold;
    public int popupRadius;
    public AreaLabelModel labelSizes;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_area_labeling;
    }

    @Override
    public boolean answer() {

        // Submission is refused while labelIndex is not -1, that is, while statements remain.
        if (labelIndex > -1) {
            makeErrorQuestionToast(getString(R.string.cmn_collectors_stance_all_before_submit_binary));
            return false;
        }

        // With 11 alternatives the answer falls into one of the bands 0–6, 7–8 or 9–10, and each
        // band can demand a non-blank comment.
        if (areaLabelingCollector.alternative.length == 11) {
            // проверка на заполнение дополнительных текстовых полей в случае, если результат в промежутке [0..6], [7..8], [9..10]
            if (areaLabelingCollector.commentDetractor && getAnswerIndex() >= 0 && getAnswerIndex() <= 6) {
                String comment = getComment();
                if (comment == null || comment.trim().length() == 0) {
                    makeErrorQuestionToast(areaLabelingCollector.commentDetractorString);
                    // Clearing the flag makes each demand a one-time warning: answer 5 with an
                    // empty comment fails once, and the next answer() call goes on to
                    // super.answer().
                    areaLabelingCollector.commentDetractor = false;
                    return false;
                }
            } else if (areaLabelingCollector.commentPassive && getAnswerIndex() >= 7 && getAnswerIndex() <= 8) {
                String comment = getComment();
                if (comment == null || comment.trim().length() == 0) {
                    makeErrorQuestionToast(areaLabelingCollector.commentPassiveString);
                    areaLabelingCollector.commentPassive = false;
                    return false;
                }
            } else if (areaLabelingCollector.commentPromoter && getAnswerIndex() >= 9 && getAnswerIndex() <= 10) {
                String comment = getComment();
                if (comment == null || comment.trim().length() == 0) {
                    makeErrorQuestionToast(areaLabelingCollector.commentPromoterString);
                    areaLabelingCollector.commentPromoter = false;
                    return false;
                }
            }
        }

        return super.answer();
    }

    /**
     * Treats a tap on the arc as a drop at the last ACTION_UP point; subtracting popupRadius / 2
     * turns that point from a centre into the popup's top-left corner. Nothing happens once
     * labelIndex is -1 or while isTextStatement is false.
     */
    @Override
    @OnClick(R.id.arc_view)
    public void onClick(View view) {

        // по клику на дугу переносим поп-ап в точку последнего отпускания
        if (labelIndex > -1 && isTextStatement)
            onPopupDragged((int) touchX - popupRadius / 2, (int) touchY - popupRadius / 2);
    }

    /**
     * Nothing is preloaded here; picture popups load their own images in loadPopupImage.
     */
    @Override
    public List<String> getImagesToLoad() {
        return new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The collector must exist before setupLabels, which reads its colours, statements and
        // alternatives.
        areaLabelingCollector = new AreaLabelingCollector(mActivity, mQuestion);

        Tuple<Integer, Integer> colorsMap = ColorUtils.getColorsTupleByColor(areaLabelingCollector.backgroundcolor);
        // The gradient runs from the tuple's second colour at the top to its first at the bottom,
        // both derived from the question's background colour.
        GradientDrawable gradDr = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colorsMap.second, colorsMap.first});
        view.setBackground(gradDr);

        RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) mQuestionTitle.getLayoutParams();
        // Only the title's top margin is replaced; the other three margins are kept.
        textLayoutParams.setMargins(textLayoutParams.leftMargin, (int) getActivity().getResources().getDimension(R.dimen.base_16dp),
                textLayoutParams.rightMargin, textLayoutParams.bottomMargin);
        mQuestionTitle.setLayoutParams(textLayoutParams);

        mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));
        Log.d("FONT_TEXT", "text: " + mQuestion.question);


        setupLabels();
    }

    /**
     * Расставляем текстовые подписи вдоль дуг.
     */
    public void placeLabels() {

        // The count comes from labelColors, so the number of sectors follows the colour array, not
        // the alternatives.
        int halfOfLabelsCount = labelColors.length;
        // angleStep must be set before positionLabel runs below and before any drop is turned into
        // a sector.
        angleStep = 360.0f / (float) halfOfLabelsCount;
        RelativeLayout root = (RelativeLayout) mCachedView;

        // On a restart the earlier statement labels are removed from the layout before the map is
        // refilled.
        if (statementLabels.size() != 0) {
            for (Map.Entry<Integer, View> pair : statementLabels.entrySet()) {
                root.removeView(pair.getValue());
            }
        }

        statementLabels.clear();
        for (int i = 0; i < halfOfLabelsCount; i++) {
            TextView tv = new TextView(mActivity);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tv.setId(View.generateViewId());
            }

            positionLabel(i, tv);
            // Statement labels start hidden; the angle labels created later form the visible set.
            tv.setVisibility(View.INVISIBLE);

            statementLabels.put(tv.getId(), tv);
            root.addView(tv);
            labelViews.add(tv);
        }

        // Removing and re-adding mAlphaLayer places it after the new labels in child order, so it
        // draws over them.
        root.removeView(mAlphaLayer);
        root.addView(mAlphaLayer);
    }

    /**
     * Генерируем поп-апы для дальнейших всплытий.
     */
    public void generatePopups() {
        popupViews = new ArrayList<>(areaLabelingCollector.statements.length);

        // Half the arc width becomes the popup's side; a corner radius as large as the side rounds
        // the square fully into a circle.
        popupRadius = mArcView.getWidth() / 2;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(areaLabelingCollector.backgroundcolor);
        shape.setCornerRadius(popupRadius);


        // A centre circle left by an earlier run is removed so restarts do not stack circles.
        if (centerCircle != null)
            ((RelativeLayout) mCachedView).removeView(centerCircle);
        View backgroundCircle = mActivity.getLayoutInflater().inflate(R.layout.item_circle, null, false);
        centerCircle = backgroundCircle;
        // centerText is the text view inside the centre circle, not inside any popup.
        centerText = (TextView) backgroundCircle.findViewById(R.id.drag_text);

        View popupView;
        // Every popup is inflated here but not attached; showPopup adds them one at a time.
        for (int i = 0; i < areaLabelingCollector.statements.length; i++) {
            if (areaLabelingCollector.isPictures) {
                String imageurl = areaLabelingCollector.statements[i];

                popupView = mActivity.getLayoutInflater().inflate(R.layout.item_circle_picture, null, false);

                View zoomButton = popupView.findViewById(R.id.zoom_button);
                RelativeLayout.LayoutParams zoomButtonLayoutParams = (RelativeLayout.LayoutParams) zoomButton.getLayoutParams();
                // The zoom button is a fifth of the popup's side.
                zoomButtonLayoutParams.width = zoomButtonLayoutParams.height = popupRadius / 5;
                zoomButton.setLayoutParams(zoomButtonLayoutParams);
                zoomButton.setOnClickListener(clicked -> {

                    // Tapping zoom opens an ImageDialogFragment for this statement's URL.
                    ImageDialogFragment fragment = ImageDialogFragment.getInstance(imageurl);
                    fragment.show(getActivity().getFragmentManager(), "image");
                });

                View dragErrorImage = popupView.findViewById(R.id.drag_error_image);
                dragErrorImage.setBackground(shape);
                zoomButton.setBackground(shape);

                // сразу помечаем как "не текстовый" ответ, чтобы обработать картиночный вариант
                isTextStatement = false;

                popupStatements.put(popupView, imageurl);
                // Loading starts here for every picture popup, and each call sets locked.
                loadPopupImage(popupView, imageurl);
            } else {
                popupView = mActivity.getLayoutInflater().inflate(R.layout.item_circle, null, false);
                popupView.setBackground(shape);

                // сразу помечаем как текстовый ответ, потому что в этой ветке это всегда так
                isTextStatement = true;

                AppCompatTextView tv = (AppCompatTextView) popupView.findViewById(R.id.drag_text);

                tv.setText(areaLabelingCollector.statements[i]);
            }

            popupViews.add(popupView);
        }

        // The centre text size in pixels is half the popup side.
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, popupRadius / 2);
        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(popupRadius, popupRadius);
        // The circle takes the same centred margins as a popup, so a shown popup lies over it.
        circleParams.setMargins(centerX, centerY, 0, 0);
        backgroundCircle.setLayoutParams(circleParams);

        centerText.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.arial));
        ((RelativeLayout) mCachedView).addView(backgroundCircle);
    }

    /**
     * Все, что касается расстановки и показа поп-апа.
     * Показ очередного поп-апа либо, если ответы закончились, завершение с возможностью сброса.
     */
    public void showPopup() {
        // -1 means the last statement is answered: the arc fades in the last selected sector, the
        // overlay and restart button appear, and accessibility announces that nothing is left.
        if (labelIndex == -1) {

            // fadeIn's second argument is true only when there are 11 alternatives.
            if (areaLabelingCollector.alternative.length == 11)
                mArcView.fadeIn(selectedAlternative, true);
            else
                mArcView.fadeIn(selectedAlternative, false);

            mAlphaLayer.setVisibility(View.VISIBLE);
            mAlphaLayerRefresh.setContentDescription(getString(R.string.and_collectors_restart_question));
            mAlphaLayerRefresh.setVisibility(View.VISIBLE);
            mAlphaLayerRefresh.setOnClickListener(view -> {
                new AlertDialog.Builder(mActivity, R.style.DialogTheme).setMessage(R.string.cmn_collectors_discard_and_restart_question).setPositiveButton(R.string.cmn_general_ok, (dialog, which) -> {
                    // Confirming the restart rebuilds everything through setupLabels, whose posted
                    // step sets labelIndex back to 0.
                    setupLabels();
                    mArcView.reset();

                    mAlphaLayer.setVisibility(View.GONE);
                }).setNegativeButton(R.string.cmn_general_cancel, null).show();
            });

            // убираем слово из центра и пишем что больше нечего рисовать
            centerText.setText("");
            mQuestionTitle.setContentDescription(mQuestion.question + ". " + getString(R.string.cmn_accessibility_no_statements_left));

            // Sector labels are dropped from accessibility so focus moves to the title's
            // announcement.
            for (View v : labelViews)
                v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            mQuestionTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else {
            // Otherwise the popup for labelIndex is attached at the centre margins, faded in over
            // ANIMATION_DURATION, and given the touch listener that handles dragging.
            currentPopup = popupViews.get(labelIndex);
            if (!areaLabelingCollector.isPictures)
                mQuestionTitle.setContentDescription(mQuestion.question + ". " + areaLabelingCollector.statements[labelIndex]);
            // Reset for each popup so a tap on the arc works again after the previous drag cleared
            // it.
            isTextStatement = true;

            popupParams = new RelativeLayout.LayoutParams(popupRadius, popupRadius);
            popupParams.setMargins(centerX, centerY, 0, 0);
            currentPopup.setLayoutParams(popupParams);

            ((RelativeLayout) mCachedView).addView(currentPopup);
            Animation popupAnimation = AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_in);
            popupAnimation.setDuration(ANIMATION_DURATION);
            popupAnimation.setAnimationListener(new PopupFadeInListener(this));
            currentPopup.startAnimation(popupAnimation);

            currentPopup.setOnTouchListener(new AreaLabelingTouchListener(this));
        }
    }

    /**
     * Static pass-throughs that take the fragment as an argument; each setter returns the value it
     * just assigned.
     */
    public static long setStartTime(AreaLabelingFragment fragment, long t) {
        return fragment.startTime = t;
    }

    public static long getStartTime(AreaLabelingFragment fragment) {
        return fragment.startTime;
    }

    public static AreaLabelingCollector getCollector(AreaLabelingFragment fragment) {
        return fragment.areaLabelingCollector;
    }

    public static ArrayList getPopupViews(AreaLabelingFragment fragment) {
        return fragment.popupViews;
    }

    public static TextView getCenterText(AreaLabelingFragment fragment) {
        return fragment.centerText;
    }

    public static Map getPopupStatements(AreaLabelingFragment fragment) {
        return fragment.popupStatements;
    }

    public static RelativeLayout.LayoutParams getPopupParams(AreaLabelingFragment fragment) {
        return fragment.popupParams;
    }

    public static View getCurrentPopup(AreaLabelingFragment fragment) {
        return fragment.currentPopup;
    }

    public static ValueAnimator getMoveAnimator(AreaLabelingFragment fragment) {
        return fragment.moveAnimator;
    }

    public static int getLabelIndex(AreaLabelingFragment fragment) {
        return fragment.labelIndex;
    }

    public static int getPopupRadius(AreaLabelingFragment fragment) {
        return fragment.popupRadius;
    }

    //region static setters
    public static boolean setTextStatement(AreaLabelingFragment fragment, boolean isTextStatement) {
        return fragment.isTextStatement = isTextStatement;
    }

    public static boolean setLocked(AreaLabelingFragment fragment, boolean locked) {
        return fragment.locked = locked;
    }

    public static int setLabelIndex(AreaLabelingFragment fragment, int index) {
        return fragment.labelIndex = index;
    }

    /**
     * Post-increment: returns the index before the raise, e.g. 2 when labelIndex goes from 2 to 3.
     */
    public static int incrementLabelIndex(AreaLabelingFragment fragment) {
        return fragment.labelIndex++;
    }

    public static ValueAnimator setMoveAnimator(AreaLabelingFragment fragment, ValueAnimator animator) {
        return fragment.moveAnimator = animator;
    }
    //endregion

    //region static methods
    public static void showStatementLabels(AreaLabelingFragment fragment) {
        fragment.showStatementLabels();
    }

    public static void showAngleLabels(AreaLabelingFragment fragment) {
        fragment.showAngleLabels();
    }

    public static boolean isTextStatement(AreaLabelingFragment fragment) {
        return fragment.isTextStatement;
    }

    public static void loadPopupImage(AreaLabelingFragment fragment, View popupView, String imageurl) {
        fragment.loadPopupImage(popupView, imageurl);
    }

    public static void onPopupReleased(AreaLabelingFragment fragment, int centerX, int centerY) {
        fragment.onPopupReleased(centerX, centerY);
    }
    //endregion

    /**
     * @return Индекс выбранного ответа. Если -1 - то произошла какая-то ошибка.
     */
    public final int getAnswerIndex() {
        // Reads the value of the map's first entry in iteration order. recordAlternative stores
        // alternative text there, so a number comes back only when that text parses as an integer,
        // such as "7"; otherwise the result is -1.
        Map.Entry<String, String> entry = mAnswerMetaData.entrySet().iterator().next();

        if (entry != null) {
            try {
                return Integer.valueOf(entry.getValue());
            } catch (NumberFormatException e) {
            }
        }

        return -1;
    }

    // Формируем разметку для вью внутри всплывающий поп-апов вокруг центрального вью
    public final void setupLabels() {
        popupStatements = new HashMap<>();

        labelSizes = AssetsUtil.getAreaLabelSizes();

        mQuestionTitle.setText(mQuestion.question);
        // From here labelColors sets the sector count used by placeLabels, createAngleLabels and
        // positionLabelOnCircle.
        labelColors = areaLabelingCollector.alternativecolor;
        mArcView.setColors(areaLabelingCollector.backgroundcolor, labelColors);

        // Posting waits until the title is laid out, so its bottom edge is known.
        mQuestionTitle.post(() -> {
            // задаем лейаут дуги между заголовком и кнопкой комментария
            RelativeLayout.LayoutParams arcLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int arcMargin = getResources().getDimensionPixelSize(R.dimen.area_labeling_main_margin);

            // Centres the arc in the gap between title and comment button, taking its height as
            // the stored screen width: a title bottom of 200, a button top of 1600 and a width of
            // 1080 give 200 + (1600 − 200 − 1080) / 2 = 360, plus the margin.
            arcLayoutParams.setMargins(arcMargin, mQuestionTitle.getBottom() + (mCommentButton.getTop() - mQuestionTitle.getBottom() - Storage.getInt("key_screen_width", -1)) / 2 + arcMargin, arcMargin, 0);

            mArcView.setLayoutParams(arcLayoutParams);
            // A second post waits for the arc's new layout, so its width and position are real
            // before anything is measured from them.
            mArcView.post(() -> {
                // Answering starts again at the first statement.
                labelIndex = 0;

                centerX = mArcView.getWidth() / 4 + mArcView.getLeft();
                centerY = mArcView.getWidth() / 4 + mArcView.getTop();

                // Records release points in parent coordinates for onClick; returning false leaves
                // the event to the arc's own click handling.
                mArcView.setOnTouchListener((v, m) ->
                {

                    if ((m.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        touchX = m.getX() + mArcView.getLeft();
                        touchY = m.getY() + mArcView.getTop();
                    }

                    return false;
                });

                // разметка и аппендинг в арк ивью
                placeLabels();

                // генерация поп-апов
                generatePopups();

                // вставка первого поп-апа для отвечания
                showPopup();

                // теперь нужно создать текстовые подписи угла вокруг статементов
                createAngleLabels();

            });
        });
    }

    /**
     * Shows the angle labels and hides the statement labels; showStatementLabels does the reverse.
     */
    public final void showAngleLabels() {
        for (Map.Entry<Integer, View> pair : angleLabels.entrySet()) {
            pair.getValue().setVisibility(View.VISIBLE);
        }

        for (Map.Entry<Integer, View> pair : statementLabels.entrySet()) {
            pair.getValue().setVisibility(View.INVISIBLE);
        }
    }

    public final void showStatementLabels() {
        for (Map.Entry<Integer, View> pair : angleLabels.entrySet()) {
            pair.getValue().setVisibility(View.INVISIBLE);
        }

        for (Map.Entry<Integer, View> pair : statementLabels.entrySet()) {
            pair.getValue().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs API 17 for generateViewId. Rebuilds one angle label per colour and removes any from an
     * earlier run; they are added after mAlphaLayer, so they draw above it, and they keep the
     * default visible state.
     */
    @TargetApi(17)
    public final void createAngleLabels() {
        if (angleLabels.size() != 0) {
            for (Map.Entry<Integer, View> pair : angleLabels.entrySet()) {
                ((RelativeLayout) mCachedView).removeView(pair.getValue());
            }
        }

        angleLabels.clear();
        int lastAnswerCount = labelColors.length;
        for (int i = 0; i < lastAnswerCount; i++) {
            TextView tv = new TextView(mActivity);
            tv.setId(TextView.generateViewId());

            positionLabel(i, tv);
            angleLabels.put(tv.getId(), tv);
            ((RelativeLayout) mCachedView).addView(tv);
        }
    }

    /**
     * Метод рассчитывает координаты и размер текстовых подписей вокруг арка
     */
    public final void positionLabel(int index, TextView tv) {
        // theta is the sector's middle in radians; with 72° sectors, index 1 gives 108°. Any
        // exception is caught, leaving the label with its default layout.
        try {
            // угол середины сектора для данного элемента
            double theta = Math.toRadians(index * angleStep + angleStep / 2);
            int textSize = getResources().getDimensionPixelSize(R.dimen.default_font_size);
            int halfOfTextSize = textSize / 2;
            int marginSize = getResources().getDimensionPixelSize(R.dimen.area_labeling_main_margin);

            // dragThreshold is refreshed as a side effect of every label placement.
            dragThreshold = mArcView.getWidth() / 3;

            // Frames are looked up by the number of alternatives as a string, e.g. "11"; the
            // circle layout is used when the asset data or that entry is absent.
            if (labelSizes != null && labelSizes.frames.size() != 0 && labelSizes.frames.containsKey(String.valueOf(areaLabelingCollector.alternative.length))) {
                // если есть json с координатами лейблов, то все считаем их использоваеним
                positionLabelFromFrames(tv, index, Float.valueOf(labelSizes.base), marginSize, textSize, labelSizes.frames.get(String.valueOf(areaLabelingCollector.alternative.length)));
            } else {
                // если нет того самого json=а либо не весь массив вариантов ответа описан в json, то просто раскладываем ответы по окружности
                positionLabelOnCircle(tv, index, theta, halfOfTextSize, marginSize, textSize);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Расстановка лейблов по заготовленной сетке координат
     */
    public final void positionLabelFromFrames(TextView tv, int labelIndex, float labelBase, int marginSize, int textSize, List<AreaLabelModel.Frame> frames) {
        // Frame values are in units of labelBase and scaled to the arc: x, w and h by its width, y
        // by its height. With base 100 and an arc width of 800, frame x 25 gives 200 px from the
        // arc's left edge.
        int xAxis = (int) ((mArcView.getWidth() * frames.get(labelIndex).x) / labelBase + mArcView.getLeft());
        // The label is lifted by a seventh of the arc height, then pushed down by marginSize when
        // the margins are set.
        int yAxis = (int) ((mArcView.getHeight() * frames.get(labelIndex).y) / labelBase + mArcView.getTop() - (mArcView.getHeight() / 7));
        int width = (int) (mArcView.getWidth() * frames.get(labelIndex).w / labelBase);
        // The height gains a quarter of the arc height on top of the scaled frame height.
        int height = (int) ((mArcView.getWidth() * frames.get(labelIndex).h) / labelBase + mArcView.getHeight() / 4);
        RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(width, height);
        tvLayoutParams.setMargins(xAxis, yAxis + marginSize, 0, 0);
        tv.setLayoutParams(tvLayoutParams);

        tv.setText(areaLabelingCollector.alternative[labelIndex]);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setGravity(Gravity.CENTER);
    }

    /**
     * Расстановка лейблов по формуле расчета точек на окружности
     */
    public final void positionLabelOnCircle(TextView tv, int labelIndex, double theta, int halfOfTextSize, int marginSize, int textSize) {
        // выясняем его lefttop padding. беря во внимание центр фона, радиус, длину текста и его шрифт
        double centerX = mArcView.getWidth() / 2;
        // Both centre coordinates use the width, so the arc is treated as square; theta 0 points
        // straight down, since cos 1 adds to y, and sin moves toward the right as theta grows.
        double centerY = mArcView.getWidth() / 2;
        // Both radii are 3/8 of the width (12/32 is 3/8): with width 800 and theta 36°, x ≈ 400 +
        // 300·0.588 = 576 and y ≈ top + 400 + 300·0.809 = top + 642.
        int xAxis = (int) (centerX + (mArcView.getWidth() * 3 / 8.0f) * Math.sin(theta));
        int yAxis = mArcView.getTop() + (int) (centerY + (mArcView.getWidth() * 12 / 32.0f) * Math.cos(theta));

        // поднимаем подпись на половину размера шрифта и половину отступа
        yAxis = yAxis - halfOfTextSize - marginSize / 2;
        // The label is a quarter of the arc width wide for more than five colours, otherwise a
        // third. The left margin subtracts half that width so the label centres on x, and adds
        // marginSize, the same dimension the arc uses as its left margin.
        RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(mArcView.getWidth() / (labelColors.length > 5 ? 4 : 3), RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.setMargins(xAxis - (labelColors.length > 5 ? mArcView.getWidth() / 8 : mArcView.getWidth() / 6) + marginSize, yAxis, 0, 0);
        tv.setLayoutParams(tvLayoutParams);

        tv.setText(areaLabelingCollector.alternative[labelIndex]);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setGravity(Gravity.CENTER);

        // Posting waits for the text layout, so the line count is known.
        tv.post(() -> {
            int linesCount = tv.getLineCount();

            if (linesCount > 1) {
                // многострочную подпись сдвигаем вверх, чтобы первая строка осталась на месте центра
                RelativeLayout.LayoutParams tvLayoutParamsRejusted = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                // Moves up by h/2 − h/lines/2: a height of 90 over 3 lines moves it 30 px, so the
                // middle line's centre lands where a single line's centre would be.
                tvLayoutParamsRejusted.topMargin -= (tv.getHeight() / 2.0f - tv.getHeight() / linesCount / 2.0f);
                tv.setLayoutParams(tvLayoutParamsRejusted);
            }
        });
    }

    public final void loadPopupImage(View popupView, String imageurl) {
        View buttons = popupView.findViewById(R.id.zoom_button);
        ImageView imageView = (ImageView) popupView.findViewById(R.id.drag_image);
        View errorImage = popupView.findViewById(R.id.drag_error_image);
        ViewGroup errorLoading = (ViewGroup) popupView.findViewById(R.id.error_loading);
        ViewGroup progressContainer = (ViewGroup) popupView.findViewById(R.id.progress_container);
        ImageView error = (ImageView) popupView.findViewById(R.id.error_image);

        // An empty listener makes the progress overlay clickable, so it consumes taps instead of
        // letting them reach views beneath.
        progressContainer.setOnClickListener((view) -> {
        });

        // Loading state: progress shown, zoom hidden, image fully transparent, load-error group
        // hidden.
        progressContainer.setVisibility(View.VISIBLE);
        buttons.setVisibility(View.GONE);
        imageView.setAlpha(0.0f);
        errorLoading.setVisibility(View.GONE);
        errorImage.setVisibility(View.VISIBLE);

        // Input stays locked from here; the load listener is given this fragment and the views it
        // may toggle.
        locked = true;

        // Glide is bound to the application context, so the request does not follow this
        // fragment's lifecycle, and the image is cropped to a circle.
        GlideApp.with(MainApplication.Companion.getInstance())
                .load(imageurl)
                .listener(new ImageLoadListener2(this, progressContainer, errorLoading, errorImage, imageView, buttons))
                .circleCrop()
                .into(imageView);
    }

    /**
     * Опускание поп-апа на дугу с соответствующим образом настроенным лейаутом и
     * коллекцией ответа в мапу мета-данных
     */
    public final void onPopupReleased(int popupCenterX, int popupCenterY) {
        // Ignored while an image load holds the lock.
        if (locked)
            return;

        // Beyond dragThreshold from the centre the drop counts as an answer; any nearer, the popup
        // slides back to the centre.
        if (Util.distance(popupCenterX, popupCenterY, centerX, centerY) > dragThreshold) {
            // 0° is straight below the centre, 90° to its right, 180° above and 270° to its left.
            // A point right of the centre gives atan2(0, negative) = 180, +90 = 270, then 360 −
            // 270 = 90, which is index 1 with 72° sectors.
            double angle = Math.toDegrees(Math.atan2(centerY - popupCenterY, centerX - popupCenterX)) + 90;
            angle = (360 - (angle < 0 ? angle + 360 : angle)) % 360;

            int answerIndex = (int) (angle / angleStep);
            recordAlternative(answerIndex);

            // Picture popups fade from 0.6 rather than 1.0.
            AlphaAnimation fadeOutAnimatiom = new AlphaAnimation(areaLabelingCollector.isPictures ? 0.6f : 1.0f, 0.0f);
            fadeOutAnimatiom.setDuration(ANIMATION_DURATION);
            fadeOutAnimatiom.setAnimationListener(new FadeOutAnimationListener(this, currentPopup));
            currentPopup.startAnimation(fadeOutAnimatiom);
        } else {
            // Interpolates the margins from the release point to the centre: going from left 100
            // to a centre of 300, fraction 0.5 gives 200.
            moveAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            moveAnimator.addUpdateListener(valueAnimator -> {
                float fraction = (Float) valueAnimator.getAnimatedValue();

                popupParams.setMargins(popupCenterX + (int) ((centerX - popupCenterX) * fraction),
                        popupCenterY + (int) ((centerY - popupCenterY) * fraction),
                        -popupRadius,
                        -popupRadius);
                currentPopup.setLayoutParams(popupParams);

                // Cleared on the final frame, so the field holds only a running animation.
                if (fraction == 1.0f) {
                    moveAnimator = null;
                }
            });
            moveAnimator.setDuration(ANIMATION_DURATION);
            moveAnimator.start();
        }

        // Picture popups are set back to full opacity right after either branch starts its
        // animation.
        if (areaLabelingCollector.isPictures) {
            currentPopup.setAlpha(1f);
        }
    }

    /**
     * Основная функция передвижения поп-апа на окружность с соответствующим образом настроенным лейаутом и
     * ответом в мапу мета-данных
     */
    public final void onPopupDragged(int relativeLeft, int relativeTop) {
        if (locked)
            return;

        // Points within a box of a fifth of the arc width around the centre are ignored, e.g. 160
        // px each way for an 800 px arc.
        if ((Math.abs(centerX - relativeLeft) < mArcView.getWidth() / 5) && (Math.abs(centerY - relativeTop) < mArcView.getWidth() / 5)) {
            return;
        }

        // блокируем повторный перенос по клику, пока поп-ап улетает
        isTextStatement = false;

        // переводим положение точки относительно центра в угол в градусах
        double angle = Math.toDegrees(Math.atan2(centerY - relativeTop, centerX - relativeLeft)) + 90;
        angle = (360 - (angle < 0 ? angle + 360 : angle)) % 360;
        int answerIndex = (int) (angle / angleStep);

        recordAlternative(answerIndex);

        // hide popup
        AnimationSet animation = new AnimationSet(false);
        AlphaAnimation fadeOutAnimatiom = new AlphaAnimation(areaLabelingCollector.isPictures ? 0.6f : 1.0f, 0.0f);
        // The popup sits at the centre margins, so translating by the offset from the centre
        // carries it to the drop point as it fades.
        TranslateAnimation transAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, relativeLeft - centerX, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, relativeTop - centerY);

        animation.setDuration(ANIMATION_DURATION);
        animation.addAnimation(fadeOutAnimatiom);
        animation.addAnimation(transAnimation);
        animation.setAnimationListener(new LabelMoveAnimationListener(this, currentPopup));
        currentPopup.startAnimation(animation);
    }

    public final void recordAlternative(int answerIndex) {
        // Kept for the arc's fadeIn in showPopup's finished state.
        selectedAlternative = answerIndex;

        // занесение ответа в хэш-мап
        if (mAnswerMetaData == null) {
            // Created here when mAnswerMetaData is still null.
            mAnswerMetaData = new HashMap<>();
        }

        // Keyed by statement text, so a second answer to the same statement replaces the first.
        // labelIndex must still point at the current statement, and answerIndex stays below 360 /
        // angleStep, the colour count, so alternative needs at least that many entries.
        mAnswerMetaData.put(areaLabelingCollector.statements[labelIndex], areaLabelingCollector.alternative[answerIndex]);
    }
}
