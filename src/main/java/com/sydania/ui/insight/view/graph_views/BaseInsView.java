/*
 * Shared base for insight graph views: a FrameLayout whose data constructor stores the insight and
 * graph type and then calls the subclass's init, which builds the views and fills them through
 * setData. It offers helpers that subclasses call while building: circle-image loading through
 * Glide with an http-to-https rewrite, week-label formatting, text sizing, scroll-listener wiring
 * and tap-triggered popups. Every popup that is shown stays in popupWindows until its timed
 * dismissal, so closeVisiblePopups can close the ones still open. When a pull-to-refresh animation
 * ends, init runs again with the stored insight and type.
 */
package com.sydania.ui.insight.view.graph_views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.AsyncLayoutInflater;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.GraphContainerSize;
import com.sydania.ui.base.GlideApp;
import com.sydania.ui.component.loading.PullRefreshLayout;
import com.sydania.ui.view.InterceptingHorizontalScrollView;
import com.sydania.ui.view.InterceptingVerticalScrollView;
import com.sydania.utils.Tuple;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import unnamed.InsightHorizontalScrollListener;
import unnamed.InsightImageTransformation;
import unnamed.InsightScrollListener;

public abstract class BaseInsView extends FrameLayout implements PullRefreshLayout.OnRefreshAnimationEndListener {
    /**
     * Milliseconds each popup stays up before the Handler posted in showPopup or showAreaTextPopup
     * removes it from the list and dismisses it.
     */
    public static final int POPUP_DELAY_TIME = 1500;
    /**
     * Graph type passed by views that have no graph type, such as BinaryImageInsView.
     */
    public static final int GRAPH_WITHOUT_TYPE = -1;
    /**
     * Width and height in pixels that every circle image load is resized to through Glide's
     * override.
     */
    public static final int IMAGE_MAX_SIZE = 160;
    public LayoutInflater inflater;
    public AsyncLayoutInflater asyncLayoutInflater;
    public BaseInsight insight;
    public int graphType;
    public GraphContainerSize graphContainerSize;
    /**
     * Read by setWeeksTextLeftMargin to pick the wider 32dp left margin when an image sits beside
     * the weeks label.
     */
    public boolean isImageExist = false;
    /**
     * Popups currently shown; each is added when it is shown and removed when its delayed
     * dismissal runs.
     */
    public ArrayList<PopupWindow> popupWindows = new ArrayList<>();
    public OnScrollToBottomListener scrollToBottomListener;
    /**
     * Built in the field initializer, so it receives this before either constructor body runs.
     */
    public Transformation transformation = new InsightImageTransformation(this);

    /**
     * Layout-inflation constructor: only the synchronous inflater is set, so asyncLayoutInflater
     * and insight stay null, graphType stays 0, and init is not called.
     */
    public BaseInsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    public BaseInsView(Context context, BaseInsight insight, int graphType) {
        super(context, null);
        this.insight = insight;
        this.graphType = graphType;
        inflater = LayoutInflater.from(context);
        asyncLayoutInflater = new AsyncLayoutInflater(context);
        // init is called from the super constructor, so a subclass's own field initializers have
        // not run yet at this point; any state init needs must come from its arguments.
        init(insight, graphType);
    }

    public abstract void init(BaseInsight insight, int graphType);

    public abstract void setData(BaseInsight insight, int graphType);

    /**
     * Returns 0f for null, empty or unparsable input because every exception is caught;
     * surrounding whitespace is trimmed first, so " 3.5 " gives 3.5f.
     */
    public static float parseToFloat(String toParse) {
        try {
            return Float.parseFloat(toParse.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * The size is in dp rather than sp, so the text does not follow the system font-scale setting.
     */
    public void setTextSize(TextView textView, int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setTextSizeSmaller(TextView textView) {
        setTextSize(textView, 12);
    }

    public void setTextSizeNormal(TextView textView) {
        setTextSize(textView, 14);

    }

    /**
     * Strings shorter than two characters are skipped; a failed load shows the white circle
     * drawable, which loadCircleImage does not do.
     */
    public void loadCircleImageWithError(String src, ImageView target) {
        if (isValidText(src)) {
            String url = fixImageUrl(src);
            GlideApp.with(target)
                    .load(url)
                    .override(IMAGE_MAX_SIZE, IMAGE_MAX_SIZE)
                    .circleCrop()
                    .error(R.drawable.white_circle_bg)
                    .into(target);
        }
    }

    public void loadCircleImage(String src, ImageView target) {
        if (isValidText(src)) {
            String url = fixImageUrl(src);

            GlideApp.with(target)
                    .load(url)
                    .override(IMAGE_MAX_SIZE, IMAGE_MAX_SIZE)
                    .circleCrop()
                    .into(target);
        }
    }

    public void loadCircleImageFromUrl(String url, ImageView target) {
        if (isValidText(url)) {
            url = fixImageUrl(url);
            GlideApp.with(target)
                    .load(url)
                    .override(IMAGE_MAX_SIZE, IMAGE_MAX_SIZE)
                    .circleCrop()
                    .into(target);
        }
    }


    public void loadImageResource(int imageResId, ImageView target) {
        GlideApp.with(target)
                .load(imageResId)
                .into(target);
    }

    /**
     * True only for non-null strings of at least two characters, so a one-character string counts
     * as invalid.
     */
    public final boolean isValidText(String src) {
        return src != null && src.length() > 1;
    }

    public void setTouchListenerToScrollingContainer(ViewGroup scrollableContainer) {
        //override in subclass
    }

    /**
     * Replaces every occurrence of "http:" with "https:"; secure addresses are unchanged because
     * "https:" does not contain "http:". A null argument throws.
     */
    public String fixImageUrl(String imageUrl) {
        String url = imageUrl;
        if (url.contains("http:")) {
            url = url.replace("http:", "https:");
        }
        return url;
    }

    /**
     * Dismisses only popups still showing; the list is not cleared here, and entries leave it when
     * their timed dismissal runs.
     */
    public void closeVisiblePopups() {
        for (PopupWindow window : popupWindows) {
            if (window != null && window.isShowing()) {
                window.dismiss();
            }
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollToBottom();
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener scrollToBottomListener) {
        this.scrollToBottomListener = scrollToBottomListener;
    }

    /**
     * Drops the first two characters and prefixes the abbreviation, so "ab12" becomes the
     * abbreviation followed by "12"; input shorter than two characters makes substring throw.
     */
    public String getWeekValue(String fromString) {
        return getResources().getString(R.string.cmn_insights_week_abbreviation_no_dot) + fromString.substring(2, fromString.length());
    }

    /**
     * Uses the same two-character trimming as getWeekValue, with a separate spoken string for
     * accessibility services.
     */
    public void setWeekLabel(TextView weekTv, String week) {
        weekTv.setText(getResources().getString(R.string.cmn_insights_week_abbreviation) + week.substring(2, week.length()));
        weekTv.setContentDescription(getResources().getString(R.string.and_accessibility_week)
                + week.substring(2, week.length()));
    }

    /**
     * A null range clears both text and description; an empty second value shows a single week;
     * otherwise both weeks are joined by " - ". Each non-empty value needs at least two
     * characters.
     */
    public void setWeeksRangeLabel(TextView weeksRangeTv, Tuple<String, String> weeksRange) {
        String label = "";
        String description;
        if (weeksRange != null) {
            String weekAbbreviation = getResources().getString(R.string.cmn_insights_week_abbreviation);
            String weekAccessibility = getResources().getString(R.string.and_accessibility_week);
            if (weeksRange.second.length() > 0) {
                label = weekAbbreviation + weeksRange.first.substring(2, weeksRange.first.length())
                        + " - " + weekAbbreviation + weeksRange.second.substring(2, weeksRange.second.length());
                description = weekAccessibility + weeksRange.first.substring(2, weeksRange.first.length())
                        + " - " + weekAccessibility + weeksRange.second.substring(2, weeksRange.second.length());
            } else {
                label = weekAbbreviation + weeksRange.first.substring(2, weeksRange.first.length());
                description = weekAccessibility + weeksRange.first.substring(2, weeksRange.first.length());
            }
        } else {
            description = "";
        }
        weeksRangeTv.setText(label);
        weeksRangeTv.setContentDescription(description);
    }

    /**
     * setLayoutDirection needs API 17, hence the annotation; the RTL direction makes children fill
     * the row from the right.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public LinearLayout createHorizontalContainer() {
        LinearLayout subcontainer = new LinearLayout(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The params start as WRAP_CONTENT; the width is then overridden to MATCH_PARENT so the
        // row spans its parent.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        subcontainer.setGravity(Gravity.CENTER);
        subcontainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        subcontainer.setOrientation(LinearLayout.HORIZONTAL);
        subcontainer.setLayoutParams(params);
        return subcontainer;
    }

    public void setIsImageExist(boolean isImageExist) {
        this.isImageExist = isImageExist;
    }

    public void setWeeksTextLeftMargin(TextView weeksRangeTv) {
        // The label's layout params must be margin params, or the cast throws; they are edited in
        // place.
        ViewGroup.MarginLayoutParams weeksRangeParams = (ViewGroup.MarginLayoutParams) weeksRangeTv.getLayoutParams();
        if (isImageExist) {
            weeksRangeParams.setMargins((int) getResources().getDimension(R.dimen.base_32dp),
                    weeksRangeParams.topMargin,
                    weeksRangeParams.rightMargin,
                    weeksRangeParams.bottomMargin);
        } else {
            // Only the left margin changes; the other three margins keep their current values in
            // both branches.
            weeksRangeParams.leftMargin = (int) getResources().getDimension(R.dimen.base_8dp);
        }
    }

    public void setHorizontalScrollListener(InterceptingHorizontalScrollView scrollView,
                                            ImageView imageLeft, ImageView imageRight) {
        scrollView.setScrollStateListener(new InsightHorizontalScrollListener(this, imageLeft, imageRight));

    }

    public void setVerticalScrollListener(InterceptingVerticalScrollView scrollView,
                                          ImageView imageLeft, ImageView imageRight) {
        scrollView.setScrollStateListener(new InsightScrollListener(this, imageLeft, imageRight));
    }

    public void setPopupClickListener(View target, String popupText, int position, ViewGroup popupLayoutContainer) {
        // Each click shows a new popup anchored to target with zero offsets.
        target.setOnClickListener(v -> {
            showPopup(target, popupText, position);
        });
    }

    public void setAdditionalPopupClickListener(View frameLayoutContainer, View target,
                                                String popupText, int position, ViewGroup popupLayoutContainer) {
        // Clicks on the container show the popup anchored to target, not to the clicked container.
        frameLayoutContainer.setOnClickListener(v -> showPopup(target, popupText, position));
    }

    public void showPopup(View targetView, String text, int positionType) {
        // Any exception from building or showing the popup is swallowed, so a failed popup leaves
        // the click with no visible effect instead of crashing.
        try {
            showPopup(targetView, 0, 0, text, positionType);
        } catch (Exception ignored) {

        }
    }

    public void showPopup(View targetView, int offsetX, int offsetY, String text, int positionType) {
        final PopupWindow popup = new PopupWindow(getContext());
        View layout = inflater.inflate(R.layout.view_insight_popup, null);
        TextView tvText = layout.findViewById(R.id.insight_popup_tv);

        tvText.setText(text);
        // Measuring with UNSPECIFIED specs gives the popup's natural size before it is shown,
        // which the offset math below needs.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        popup.setContentView(layout);
        // Set content width and height
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(false);
        popup.setFocusable(false);
        // Removes default background
        popup.setBackgroundDrawable(new ColorDrawable());

        // Show anchored to the target view

        switch (positionType) {
            // Offsets are relative to the anchor's bottom-left corner, where showAsDropDown places
            // the popup's top-left by default. -3 uses the caller's offsets unchanged.
            case -3:
                popup.showAsDropDown(targetView, offsetX, offsetY);
                break;
            case -2:
                // -2 and -1 both center the popup horizontally on the anchor's left edge, shifted
                // by offsetX.
                popup.showAsDropDown(targetView, offsetX - layout.getMeasuredWidth() / 2, offsetY);
                break;
            case -1:
                popup.showAsDropDown(targetView, offsetX - layout.getMeasuredWidth() / 2, offsetY);
                break;
            case 1:
            case 2:
            case 7:
            case 9:
            case 10:
            case 16:
                // Centers the popup above the anchor with x = w/2 - pw/2 and y = -(h + ph - 8dp).
                // With a 100x40 anchor, an 80x30 popup and 8dp = 8px, x = 10 and y = -62, so the
                // popup's bottom overlaps the anchor's top by 8px.
                popup.showAsDropDown(targetView,
                        targetView.getWidth() / 2 - layout.getMeasuredWidth() / 2,
                        (int) -(targetView.getHeight() + layout.getMeasuredHeight() - getResources().getDimension(R.dimen.base_8dp)));
                break;
            case 11:
                // Same as the centered case, except that the popup is centered on the anchor's
                // right edge.
                popup.showAsDropDown(targetView,
                        targetView.getWidth() - layout.getMeasuredWidth() / 2,
                        (int) -(targetView.getHeight() + layout.getMeasuredHeight() - getResources().getDimension(R.dimen.base_8dp)));
                break;
            case 13:
                // The popup's bottom edge sits at the anchor's vertical middle, with no 8dp
                // overlap.
                popup.showAsDropDown(targetView,
                        targetView.getWidth() / 2 - layout.getMeasuredWidth() / 2,
                        -(layout.getMeasuredHeight() + targetView.getHeight() / 2));
                break;
            case 14:
            case 15:
            case 17:
                // x = -(w/2 + pw/2) puts the popup's center half an anchor width to the left of
                // the anchor's left edge; the vertical placement matches the centered-above case.
                popup.showAsDropDown(targetView,
                        -(targetView.getWidth() / 2 + layout.getMeasuredWidth() / 2),
                        (int) -(targetView.getHeight() + layout.getMeasuredHeight() - getResources().getDimension(R.dimen.base_8dp)));
                break;
            default:
                // Any other value, including 0, 3 to 6, 8 and 12, uses the same left-shifted
                // placement as 14, 15 and 17.
                popup.showAsDropDown(targetView,
                        -(targetView.getWidth() / 2 + layout.getMeasuredWidth() / 2),
                        (int) -(targetView.getHeight() + layout.getMeasuredHeight() - getResources().getDimension(R.dimen.base_8dp)));
                break;
        }
        // Registered after showing, so closeVisiblePopups can close it before the timer fires.
        popupWindows.add(popup);

        // new Handler() binds to the calling thread's Looper, so this must run on a looper thread.
        // After POPUP_DELAY_TIME ms this popup is dropped from popupWindows and dismissed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindows.remove(popup);
                popup.dismiss();
            }
        }, POPUP_DELAY_TIME);
    }

    /**
     * Same lifecycle as showPopup, but with a second percent line, a caller-set background color
     * and no exception guard. The popup is centered on the anchor's left edge with its bottom on
     * the anchor's top, and both are shifted by the caller's offsets.
     */
    public void showAreaTextPopup(View targetView, String text, String percent,
                                  int offsetX, int offsetY, int backgroundTintColor) {
        final PopupWindow popup = new PopupWindow(getContext());
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.area_text_popup, null);
        LinearLayout container = layout.findViewById(R.id.insight_popup_container);
        TextView tvText = layout.findViewById(R.id.insight_popup_tv_text);
        TextView tvPercent = layout.findViewById(R.id.insight_popup_tv_percent);

        tvText.setText(text);
        tvPercent.setText(percent);

        // A null or empty percent hides that line, so the popup shrinks to the text alone.
        if (TextUtils.isEmpty(percent)) {
            tvPercent.setVisibility(GONE);
        }

        container.setBackgroundColor(backgroundTintColor);

        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        popup.setContentView(layout);
        // Set content width and height
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(false);
        popup.setFocusable(false);
        // Removes default background
        popup.setBackgroundDrawable(new ColorDrawable());

        // Show anchored to the target view
        popup.showAsDropDown(targetView,
                -(layout.getMeasuredWidth() / 2) + offsetX,
                -(targetView.getHeight() + layout.getMeasuredHeight()) + offsetY);


        popupWindows.add(popup);

        // Removed and dismissed after POPUP_DELAY_TIME on the calling thread's Looper, as in
        // showPopup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindows.remove(popup);
                popup.dismiss();
            }
        }, POPUP_DELAY_TIME);
    }

    public void setGraphContainerSize(GraphContainerSize graphContainerSize) {
        this.graphContainerSize = graphContainerSize;
    }

    @Override
    public void onRefreshAnimationEnd() {
        // Rebuilds by calling init again with the insight and type saved by the constructor.
        init(insight, graphType);
    }
}
