/*
 * Runs a question screen where moods from a horizontally scrolling list of circles are placed into
 * five target slots arranged around the centre of a square. onViewCreated splits the question's
 * icon strings into captions and image URLs. After the first layout it sizes every circle from the
 * screen width, writes the static sizing fields and computes the slot points. clickRegistered and
 * Circle.onRelease create, move and remove Circle views, sharing the circles list, the points
 * array and the placed flags with each other and, through static accessors, with the listener
 * classes. answer() records each placed mood before delegating to the base class.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sydania.model.question.Question;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.TopCircleCollector;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;
import com.jalnorio.frankly.view.ExtendedRecycleView;
import com.jalnorio.frankly.view.SquareRelativeLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.TopCircleScrollListener;
import unnamed.TopCircleListTouchListener;
import unnamed.TopCircleDragListener;
import unnamed.TopCircleClickListener;
import unnamed.TopCircleFadeOutListener;

public class TopCircleFragment extends BaseCollectorFragment {

    /**
     * Pixel sizes are static, so all instances share them; the posted layout runnable overwrites
     * them from the screen width, and the initial values apply only before it runs.
     */
    public static int circleSize = 100;
    public static int circleMargin = 10;
    public static int textSize;

    /**
     * stepSize is the full width of one list item, circle plus both margins; at width 1080 it
     * becomes 240 + 24 * 2 = 288.
     */
    public static int stepSize = circleSize + circleMargin * 2;
    public static int halfStepSize = stepSize / 2;
    public static int maxScrollDistance;

    /**
     * baseWidth is the adapter's item count when accessibility is off, so the list behaves as if
     * endless; centerIndex starts at 500, and minPosition and maxPosition mark 125 and 875 of that
     * range.
     */
    public static int baseWidth = 1000;
    public static int centerIndex = baseWidth / 2;
    public static int minPosition = baseWidth / 8;
    public static int maxPosition = baseWidth / 8 * 7;

    public RelativeLayout.LayoutParams itemLayoutParams;
    public GradientDrawable circleBackground;
    public MoodAdapter adapter;
    public LinearLayoutManager layoutManager;

    public TopCircleCollector collector;

    @Bind(R.id.fake_comment_btn) public View mFakeComment;
    @Bind(R.id.parent_container) public RelativeLayout mParentContainer;
    @Bind(R.id.list_layout) public RelativeLayout mListLayout;
    @Bind(R.id.horizontal_list) public ExtendedRecycleView mList;
    @Bind(R.id.list_fade_right) public ImageView fadeRight;
    @Bind(R.id.circles_layout) public SquareRelativeLayout mCirclesLayout;

    public String[] captions;
    public String[] image_urls;

    /**
     * Holds each Circle currently shown in a slot or moving toward one; fadeOutAndRemove drops
     * entries.
     */
    public ArrayList<Circle> circles = new ArrayList<>(5);
    public int sideMargin;
    public int scrollOffset = 0;
    /**
     * Top-left corners of the five slots; x is already in mParentContainer coordinates, and y
     * becomes so after a one-time shift by mCirclesLayout's top, guarded by firstLayout.
     */
    public PointF[] points = new PointF[5];
    /**
     * placed[i] reserves slot i while a circle animates toward it; on arrival onRelease(true)
     * clears the flag, and occupancy is then detected by distance instead.
     */
    public boolean[] placed = {false, false, false, false, false};
    public boolean firstLayout = true;

    /**
     * Lets the global layout listener run its scroll nudge once; the listener itself and comment()
     * clear it.
     */
    public boolean autoScroll = true;
    public int itemSize = 0;
    public int startPosition = 0;

    /**
     * Static accessors and setters let the listener classes read and change this fragment's state.
     */
    public static LinearLayoutManager getLayoutManager(TopCircleFragment fragment) {
        return fragment.layoutManager;
    }

    public static ArrayList getCircles(TopCircleFragment fragment) {
        return fragment.circles;
    }

    public static GradientDrawable getCircleBackground(TopCircleFragment fragment) {
        return fragment.circleBackground;
    }

    /**
     * Euclidean distance between (Ax, Ay) and (Bx, By); for example, (0, 0) to (3, 4) gives 5.
     */
    public static float calculateDistance(float Ax, float Ay, float Bx, float By) {
        double x = Math.pow(Bx - Ax, 2);
        double y = Math.pow(By - Ay, 2);
        return (float) Math.sqrt(x + y);
    }

    public static String[] getImage_urls(TopCircleFragment fragment) {
        return fragment.image_urls;
    }

    public static int getMaxScrollDistance() {
        return maxScrollDistance;
    }

    public static PointF[] getPoints(TopCircleFragment fragment) {
        return fragment.points;
    }

    public static boolean[] getPlaced(TopCircleFragment fragment) {
        return fragment.placed;
    }

    public static int getScrollOffset(TopCircleFragment fragment) {
        return fragment.scrollOffset;
    }

    public static int getCenterIndex() {
        return centerIndex;
    }

    public static int getCircleSize() {
        return circleSize;
    }

    public static int getCircleMargin() {
        return circleMargin;
    }

    public static int getTextSize() {
        return textSize;
    }

    public static int getBaseWidth() {
        return baseWidth;
    }

    public static boolean isFirstLayout(TopCircleFragment fragment) {
        return fragment.firstLayout;
    }

    public static int getMinPosition() {
        return minPosition;
    }

    public static int getMaxPosition() {
        return maxPosition;
    }

    public static int getStepSize() {
        return stepSize;
    }

    public static String[] getCaptions(TopCircleFragment fragment) {
        return fragment.captions;
    }

    public static ArrayList setCircles(TopCircleFragment fragment, ArrayList circles) {
        fragment.circles = circles;
        return circles;
    }

    public static boolean setAutoScroll(TopCircleFragment fragment, boolean autoScroll) {
        fragment.autoScroll = autoScroll;
        return autoScroll;
    }

    public static boolean setFirstLayout(TopCircleFragment fragment, boolean firstLayout) {
        fragment.firstLayout = firstLayout;
        return firstLayout;
    }

    public static int setScrollOffset(TopCircleFragment fragment, int scrollOffset) {
        fragment.scrollOffset = scrollOffset;
        return scrollOffset;
    }

    @Override
    public boolean answer() {
        if (mAnswerMetaData == null) {
            mAnswerMetaData = new HashMap<>();
        }
        // Each placed circle adds its full icon string, caption and URL together, as a key with
        // the value "Selected".
        for (int i = 0; i < circles.size(); i++) {
            mAnswerMetaData.put(collector.icon[circles.get(i).moodIndex], "Selected");
        }

        return super.answer();
    }

    public void clickRegistered(int x, int y, int index) {
        isAnswerPossible = true;
        // Points were computed relative to mCirclesLayout, while circles live in mParentContainer,
        // so their y is shifted by the square's top; onRelease shares the flag, so the shift
        // happens only once.
        if (firstLayout) {
            for (int i = 0; i < 5; i++) {
                points[i].y += mCirclesLayout.getTop();
            }
            firstLayout = false;
        }

        // With no circles yet, the new circle goes straight to slot 0.
        if (circles == null || circles.size() == 0) {
            if (circles == null) {
                circles = new ArrayList<>(5);
            }
            Circle circle = new Circle(x, y, index);
            circles.add(circle);
            circle.animateTo((int) points[0].x, (int) points[0].y);
            placed[0] = true;
        } else {
            // A mood that is already placed is not added again, and its circle bounces instead;
            // index is reduced modulo the caption count so it matches moodIndex.
            for (int i = 0, count = circles.size(); i < count; i++) {
                if (circles.get(i).moodIndex == (index % captions.length)) {
                    try {
                        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.bounce);
                        final View v = circles.get(i).itemView;
                        v.startAnimation(animation);
                    } catch (Exception e) {}
                    return;
                }
            }
            // The first slot that is neither reserved nor within half a circle of an existing
            // circle receives the new circle; if all five are taken, nothing is added.
            for (int i = 0; i < 5; i++) {
                boolean used = false;
                for (int j = 0, count = circles.size(); j < count; j++) {
                    Circle circle = circles.get(j);
                    if (placed[i] || calculateDistance(circle.x, circle.y, points[i].x, points[i].y) < (circleSize / 2)) {
                        used = true;
                        break;
                    }
                }
                if (!used) {
                    Circle circle = new Circle(x, y, index);
                    circles.add(circle);
                    circle.animateTo((int) points[i].x, (int) points[i].y);
                    placed[i] = true;
                    break;
                }
            }
        }
    }

    @Override
    public void comment() {
        // Clearing autoScroll before the base comment() keeps the global layout listener from
        // starting its scroll nudge afterwards.
        autoScroll = false;
        super.comment();
    }

    @Override
    public void pageChanged() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_circle;
    }

    @Override
    public List<String> getImagesToLoad() {
        List<String> imagesList = new ArrayList<>();
        // Also sets collector as a side effect; onViewCreated builds it again.
        try {
            collector = new TopCircleCollector((Question) getArguments().getSerializable("question"));
            if (collector.icon != null && collector.icon.length != 0) {
                for (String icon : collector.icon) {
                    // Icons have the form caption|url, so index 1 is the URL.
                    imagesList.add(icon.split("\\|")[1]);
                }
            }
        } catch (Exception e) {
            // Any exception, such as missing arguments or an icon with no '|' separator, yields an
            // empty list and drops URLs already collected.
            imagesList = new ArrayList<>();
        }
        return imagesList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        isAnswerPossible = false;
        Question question = (Question) getArguments().getSerializable("question");
        collector = new TopCircleCollector(question);
        mQuestionTitle.setText(question.question);
        mQuestionTitle.setContentDescription(question.question);
        Tuple<Integer, Integer> colorsTupleByColor = ColorUtils.getColorsTupleByColor(collector.backgroundcolor);
        // The tuple's second colour becomes the top of the gradient and its first the bottom.
        int[] colors = {colorsTupleByColor.second, colorsTupleByColor.first};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        view.setBackground(gradient);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) mQuestionTitle.getLayoutParams();
        titleLayoutParams.setMargins(titleLayoutParams.leftMargin, (int) getActivity().getResources().getDimension(R.dimen.base_16dp),
                titleLayoutParams.rightMargin, titleLayoutParams.bottomMargin);
        mQuestionTitle.setLayoutParams(titleLayoutParams);
        mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));

        circleBackground = new GradientDrawable();
        circleBackground.setColor(collector.circleColor);
        circleBackground.setCornerRadius(8000f);

        captions = new String[collector.icon.length];
        image_urls = new String[collector.icon.length];
        // An icon without '|' gets only a caption, and its image_urls entry stays null.
        for (int i = 0; i < collector.icon.length; i++) {
            String[] arr = collector.icon[i].split("\\|");
            if (arr.length > 1) {
                captions[i] = arr[0];
                image_urls[i] = arr[1];
            } else if (arr.length > 0) {
                captions[i] = arr[0];
            }
        }

        // Screen size is read from Storage and is -1 when the key is absent.
        final int height = Storage.getInt("key_screen_height", -1);
        final int width = Storage.getInt("key_screen_width", -1);

        adapter = new MoodAdapter();
        // Posting defers the sizing until after layout, so the getBottom and getTop values of the
        // title, fake comment button and list layout are real.
        mListLayout.post(() -> {
            int titleBottom = mQuestionTitle.getBottom();

            // At width 1080: circleSize 240, circleGap 30, circlesTotalWidth (465 + 30) * 2 = 990,
            // circleMargin 24, stepSize 288, halfStepSize 144, textSize 34.
            circleSize = width * 2 / 9;
            int circleGap = circleSize / 8;
            int circlesTotalWidth = (circleSize * 31 / 16 + circleGap) * 2;
            // Lowest point the list area may reach above the circles square
            int listBottom = mFakeComment.getTop() - (width - circlesTotalWidth) / 8 - circlesTotalWidth;
            itemSize = circleSize;
            circleMargin = itemSize / 10;
            stepSize = circleSize + circleMargin * 2;
            halfStepSize = stepSize / 2;
            textSize = (int) (itemSize / 7f);
            itemLayoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);

            // Correct square layout size and margin
            sideMargin = circleSize / 8;
            int verticalMargin = sideMargin * 2 * 9 / 10;
            // sideMargin is reused: first as a gap, then as the horizontal inset of the square; at
            // width 1080 it becomes 1080 - 990 = 90, leaving a square 900 wide.
            sideMargin = width - (circleSize * 31 / 16 + sideMargin) * 2;
            RelativeLayout.LayoutParams squareLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            squareLayoutParams.setMargins(sideMargin, 0, sideMargin, sideMargin / 8);
            squareLayoutParams.addRule(RelativeLayout.ABOVE, R.id.fake_comment_btn);
            mCirclesLayout.setLayoutParams(squareLayoutParams);

            layoutManager = (LinearLayoutManager) mList.getLayoutManager();
            mList.setAdapter(adapter);
            mList.smoothScrollBy(-itemSize, 0);
            // The offset depends on whether an odd or even number of whole steps fits across the
            // width; at width 1080, 1080 / 288 = 3 is odd, so scrollOffset = -(216) / 2 = -108 and
            // the list is positioned with offset 108.
            if (width / stepSize % 2 == 1)
                scrollOffset = -(width % stepSize) / 2;
            else
                scrollOffset = (stepSize - width % stepSize) / 2;
            // Rounds centerIndex down to a multiple of the caption count, so the start position
            // shows captions[0]; for example, 500 with 6 captions becomes 498. Because the field
            // is static, the rounded value carries into later instances.
            centerIndex -= centerIndex % captions.length;
            startPosition = centerIndex;
            layoutManager.scrollToPositionWithOffset(centerIndex, -scrollOffset);

            RelativeLayout.LayoutParams[] circle_layout_params = new RelativeLayout.LayoutParams[5];
            View[] circle = new View[5];
            int square_size = width - sideMargin * 2;
            int square_center = square_size / 2;
            // At a square of 900, the centre is 450 and the radius 450 * 19 / 32 = 267.
            int square_radius = square_center * 19 / 32;
            // Slot angles are 54 - (i - 1) * 72 degrees, so i = 0..4 sit at 126, 54, -18, -90 and
            // -162. The sine is subtracted because screen y grows downward. For i = 1, dx is about
            // 450 + 157 - 120 = 487 and dy about 450 - 216 - 120 = 114. Each point adds sideMargin
            // to x to reach parent coordinates.
            for (int i = 0; i < 5; i++) { // place target circles evenly around the square's center
                circle_layout_params[i] = new RelativeLayout.LayoutParams(circleSize, circleSize);
                circle[i] = new View(mActivity);
                circle[i].setBackgroundResource(R.drawable.circle_bg);
                double dx = square_center + square_radius * Math.cos(Math.toRadians(54 - (i - 1) * 72))
                        - circleSize / 2;
                double dy = square_center - square_radius * Math.sin(Math.toRadians(54 - (i - 1) * 72))
                        - circleSize / 2;
                circle_layout_params[i].setMargins((int) dx, (int) dy, 0, 0);
                points[i] = new PointF((float) dx + sideMargin, (float) dy);
                circle[i].setLayoutParams(circle_layout_params[i]);
                mCirclesLayout.addView(circle[i]);
            }

            // Splits the free height between the title and listBottom into equal top and bottom
            // padding around one row of circleSize plus two margins, clamped to zero when space is
            // short.
            int listMargins = (listBottom - titleBottom - circleSize - circleMargin * 2) / 2;
            if (listMargins < 0) listMargins = 0;
            mListLayout.setPadding(0, listMargins, 0, listMargins);
            // Height from the list row's top to the screen bottom; animateTo divides by it to
            // scale durations.
            maxScrollDistance = height - (mListLayout.getTop() + listMargins);
        });

        mList.setOnScrollListener(new TopCircleScrollListener(this));
        mList.setOnTouchListener(new TopCircleListTouchListener(this));

        // The listener fires on every layout, but clearing autoScroll makes the nudge run once: a
        // smooth scroll five items forward after 200 ms, then the layout is frozen from 600 ms to
        // 700 ms.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (autoScroll) {
                autoScroll = false;
                new Handler().postDelayed(() -> mList.smoothScrollToPosition(startPosition + 5),
                        200);
                new Handler().postDelayed(() -> mList.setLayoutFrozen(true),
                        600);
                new Handler().postDelayed(() -> mList.setLayoutFrozen(false),
                        700);
            }
        });

        fadeRight.setVisibility(View.VISIBLE);
        // MULTIPLY tints the right fade image with the question's background colour.
        fadeRight.setColorFilter(collector.backgroundcolor, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onClick(View v) {

    }

    private class MoodAdapter extends RecyclerView.Adapter<MoodView> {

        @Override
        public MoodView onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = mActivity.getLayoutInflater().inflate(R.layout.item_top_circle, parent, false);
            view.setBackground(circleBackground);
            itemLayoutParams.setMargins(circleMargin, circleMargin, circleMargin, circleMargin);
            view.setLayoutParams(itemLayoutParams);
            return new MoodView(view);
        }

        @Override
        public void onBindViewHolder(MoodView holder, int position) {
            // Positions wrap modulo the array lengths, so any index in the long list maps to a
            // valid mood.
            Picasso.get().load(image_urls[position % image_urls.length]).into(holder.image);
            holder.name.setText(captions[position % captions.length]);
        }

        @Override
        public int getItemCount() {
            // With accessibility on, the list shows each mood once instead of the long wrapped
            // range.
            if (Util.isAccessibilityEnabled(mActivity)) {
                return captions.length;
            } else {
                return baseWidth;
            }
        }
    }

    public class MoodView extends RecyclerView.ViewHolder {

        @Bind(R.id.caption) public TextView name;
        @Bind(R.id.image) public ImageView image;

        public MoodView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The pixel size comes from the static textSize; the final call below then enables
            // uniform auto-sizing from 6 to 11 in unit 1, TypedValue.COMPLEX_UNIT_DIP, with step
            // 1.
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The image's bottom margin of textSize + circleMargin leaves room for the one-line
            // caption aligned to the parent bottom.
            layoutParams.setMargins(circleMargin, 0, circleMargin, textSize + circleMargin);
            image.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams) name.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.setMargins(circleMargin, circleMargin, circleMargin, circleMargin);

            name.setMaxLines(1);
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setLayoutParams(layoutParams);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name, 6, 11, 1, 1);
        }
    }

    /**
     * A mood circle drawn in mParentContainer; x and y are its committed left and top without
     * circleMargin, which is added only to the layout margins.
     */
    public class Circle {
        public final View itemView;
        public int x;
        public int y;
        public int moodIndex;
        public RelativeLayout.LayoutParams layoutParams;

        /**
         * Inflated without a parent and added to mParentContainer at (left, top); with
         * accessibility on it takes a click listener instead of the drag listener.
         */
        public Circle(int left, int top, int index) {
            itemView = mActivity.getLayoutInflater().inflate(R.layout.item_top_circle, null, false);
            itemView.setLayoutParams(itemLayoutParams);
            itemView.setBackground(circleBackground);
            MoodView holder = new MoodView(itemView);
            Picasso.get().load(image_urls[index % image_urls.length]).into(holder.image);
            moodIndex = index % captions.length;
            holder.name.setText(captions[moodIndex]);
            layoutParams = new RelativeLayout.LayoutParams(circleSize, circleSize);

            if (!Util.isAccessibilityEnabled(mActivity)) {
                itemView.setOnTouchListener(new TopCircleDragListener(this, TopCircleFragment.this));
            } else {
                itemView.setOnClickListener(new TopCircleClickListener(this, TopCircleFragment.this));
            }

            layoutParams.setMargins(left + circleMargin, top + circleMargin, -circleSize, -circleSize);
            itemView.setLayoutParams(layoutParams);
            mParentContainer.addView(itemView);
            x = left;
            y = top;
        }

        public void animateTo(int left, int top) {
            // The target is shifted by -circleMargin, so after arrival x and y are the slot point
            // minus circleSize / 10, still inside the half-circle distance used for slot matching.
            int finalLeft = left - circleMargin;
            int finalTop = top - circleMargin;
            ValueAnimator animator = ValueAnimator.ofFloat(0f,  1f);
            // Intermediate frames use setOffsetPosition so that x and y remain the interpolation's
            // start point; only the final frame commits them and calls onRelease(true).
            animator.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();
                int newLeft = (int) (x - (float)(x - finalLeft) * animatedValue);
                int newTop = (int) (y - (float)(y - finalTop) * animatedValue);
                setOffsetPosition(newLeft, newTop);
                if (animatedValue == 1f) {
                    x = finalLeft;
                    y = finalTop;
                    onRelease(true);
                }
            });
            // Moves up to one circle wide take 200 ms; longer ones scale with distance, so 600 px
            // with maxScrollDistance 1500 takes 200 ms and 1200 px takes 400 ms.
            float distance = calculateDistance(x, y, left, top);
            int duration = 200;
            if (distance > circleSize) {
                duration = Math.round(distance * 500 / maxScrollDistance);
            }
            animator.setDuration(duration);
            animator.start();
        }

        public void moveBy(int dx, int dy) {
            // Moves relative to the committed x and y and commits the result.
            setPosition(x + dx, y + dy);
        }

        public void setPosition(int left, int top) {
            layoutParams.setMargins(left + circleMargin, top + circleMargin, -circleSize, -circleSize);
            itemView.setLayoutParams(layoutParams);
            x = left;
            y = top;
        }

        /**
         * Unlike setPosition, this leaves x and y unchanged.
         */
        public void setOffsetPosition(int left, int top) {
            layoutParams.setMargins(left + circleMargin, top + circleMargin, -circleSize, -circleSize);
            itemView.setLayoutParams(layoutParams);
        }

        /**
         * animated is true when called at the end of animateTo and false after a drag release.
         */
        public void onRelease(boolean animated) {
            if (!animated) {
                // Dropping a mood that another circle already shows bounces that circle and
                // discards this one.
                for (int i = 0, count = circles.size(); i < count; i++) {
                    Circle circle = circles.get(i);
                    if (circle != this && circle.moodIndex == moodIndex) {
                        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.bounce);
                        circles.get(i).itemView.startAnimation(animation);
                        fadeOutAndRemove();
                        return;
                    }
                }
            }
            // The same one-time y shift as in clickRegistered, done inside the loop so each point
            // is shifted before its distance test.
            boolean shiftSlotsY = firstLayout;
            firstLayout = false;
            boolean is_placed = false;
            for (int i = 0; i < 5; i++) {
                if (shiftSlotsY) {
                    points[i].y += mCirclesLayout.getTop();
                }
                // After a drag, a reserved slot is skipped and later slots are still checked; a
                // free slot pulls this circle in and fades out any other circle already sitting
                // there. After an animation, the matched slot's reservation is released.
                if (!is_placed && calculateDistance(x, y, points[i].x, points[i].y) < circleSize / 2) {
                    is_placed = true;
                    if (!animated) {
                        if (placed[i]) {
                            is_placed = false;
                        } else {
                            animateTo((int) points[i].x, (int) points[i].y);
                            for (int j = 0, count = circles.size(); j < count; j++) {
                                Circle circle = circles.get(j);
                                if (circle != this && calculateDistance(circle.x, circle.y, points[i].x, points[i].y) < circleSize / 2) {
                                    circle.fadeOutAndRemove();
                                    break;
                                }
                            }
                        }
                    } else {
                        placed[i] = false;
                    }
                }
            }

            // A circle that ends outside every slot is removed.
            if (!is_placed) {
                fadeOutAndRemove();
            }
        }

        /**
         * The touch listener is detached and the circle leaves the list at once, so slot and
         * duplicate checks ignore it during its 150 ms fade.
         */
        public void fadeOutAndRemove() {
            Animation animation = AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_out);
            animation.setAnimationListener(new TopCircleFadeOutListener(this));
            animation.setDuration(150);
            itemView.setOnTouchListener(null);
            itemView.startAnimation(animation);
            circles.remove(this);
        }
    }
}
