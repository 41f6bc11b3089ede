/*
 * Shows a question's statements as a stack of cards that the user swipes: right records the yes
 * label, left the no label and down the not-sure label, each stored in mAnswerMetaData under the
 * statement text. resetLayout waits for layout, measures the container, then calls generatePopups
 * to inflate one card per statement plus a final checkmark card, and showPopup to bring the next
 * card in. animateSwipe moves the top card off screen, advances currentIndex and calls showPopup
 * again. After the last statement currentIndex becomes -1, which shows the checkmark card and lets
 * answer() submit. canInteract and busy block swipes while an animation runs or an image load has
 * started.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.ui.base.GlideApp;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.MainApplication;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.BinaryCollector;
import com.jalnorio.frankly.dialog.ImageDialogFragment;
import com.jalnorio.frankly.util.Storage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DragTouchListener;
import unnamed.ImageLoadListener3;

public class BinaryFragment extends BaseCollectorFragment {
    @Bind(R.id.alpha_layer)
    public View mAlphaLayer;

    @Bind(R.id.left_label)
    public TextView mNoLabel;
    @Bind(R.id.right_label)
    public TextView mYesLabel;
    @Bind(R.id.down_label)
    public TextView mNotSureLabel;

    @Bind(R.id.arrow_left)
    public View mLeftArrow;
    @Bind(R.id.arrow_right)
    public View mRightArrow;
    @Bind(R.id.arrow_down)
    public View mDownArrow;


    @Bind(R.id.fake_comment_btn)
    public View mFakeComment;
    @Bind(R.id.fake_drag_text)
    public View mFakeDragText;

    // binary collector data
    public BinaryCollector binaryCollector;

    /**
     * Index into binaryCollector.statements of the card on top; it starts at 0 and is set to -1
     * once every statement has been swiped.
     */
    public int currentIndex;

    // Current touch coordinates
    public float touchX, touchY;
    // Parameters of views for animations
    public RelativeLayout.LayoutParams topParams;

    // View at the top of stack
    public View topPopup;
    /**
     * The drop-in animator is set back to null when it finishes; animateSwipe stores its own
     * animator here.
     */
    public ValueAnimator animator;
    /**
     * Cards not yet brought to the top, in display order with the checkmark card last; showPopup
     * takes element 0 and removes it.
     */
    public ArrayList<View> popups;

    // Image's size
    public int cardSize;

    // Size of container view
    public int containerWidth, containerHeight;
    // Basic X and Y origin coordinates
    public int centerX, centerY;

    // Coordinates of current X and Y origin
    public int originX, originY;


    // Integral layout shift along Y axis
    public int topOffset = 0;
    // Distance between items in stack
    public float stackOffset;

    // View at the bottom of stack
    public View finalCheckView;

    // Counter dots
    public View[] counterDots;

    // Flag indicating that we can interact with card views at the moment
    public boolean canInteract = true;

    // Set while a statement image is loading
    public boolean busy = false;

    public long startTime;
    /**
     * Tap targets beside the card, created only for picture statements; resetLayout removes them
     * and creates them again.
     */
    public View leftHitArea;
    public View rightHitArea;

    /**
     * Maps each picture card to its image URL; resetLayout replaces the map on every rebuild.
     */
    public Map<View, String> viewStatements = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_binary;
    }

    @Override
    public List<String> getImagesToLoad() {
        List<String> ret = new ArrayList<>();
        return ret;
    }

    @Override
    public boolean answer() {
        // currentIndex becomes -1 only after the last statement is swiped, so any higher value
        // means statements remain and the submission is refused with a toast.
        if (currentIndex > -1) {
            makeErrorQuestionToast(getString(R.string.cmn_collectors_stance_all_before_submit_binary));
            return false;
        }
        return super.answer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mQuestionTitle.setText(mQuestion.question);

        // The collector built from the question supplies the colors, labels, statements and
        // display flags that every later method reads.
        binaryCollector = new BinaryCollector(mQuestion);
        Tuple<Integer, Integer> colorsTupleByColor = ColorUtils
                .getColorsTupleByColor(binaryCollector.backgroundcolor);

        // The gradient runs from the tuple's second color at the top to its first at the bottom.
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{colorsTupleByColor.second, colorsTupleByColor.first}));

        mQuestionTitle.setPadding(mQuestionTitle.getPaddingLeft(),
                (int) getActivity().getResources().getDimension(R.dimen.base_16dp),
                mQuestionTitle.getPaddingRight(),
                mQuestionTitle.getPaddingBottom());

        mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));

        // The AND keeps the RGB bytes and limits the alpha byte to at most 0xA0; an opaque
        // 0xFF336699 becomes 0xA0336699, a translucent overlay in the collector color.
        mAlphaLayer.setBackgroundColor(binaryCollector.backgroundcolor & 0xA0ffffff);

        Question question = (Question) getArguments().getSerializable("question");
        mQuestionTitle.setText(question.question);

        // Each label shrinks its text between 12 and 17 dip, in 1 dip steps, to fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mYesLabel, 12, 17, 1, TypedValue.COMPLEX_UNIT_DIP);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mNoLabel, 12, 17, 1, TypedValue.COMPLEX_UNIT_DIP);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mNotSureLabel, 12, 17, 1, TypedValue.COMPLEX_UNIT_DIP);

        mYesLabel.setText(binaryCollector.yesLabel);
        mNoLabel.setText(binaryCollector.noLabel);
        mNotSureLabel.setText(binaryCollector.notSureLabel);

        // Card positions depend on measured sizes, so resetLayout defers the build until after
        // layout.
        resetLayout();
    }


    /**
     * Inflates one card per statement and adds each to the container and to popups, then appends
     * the hidden checkmark card. It needs cardSize, centerX, centerY, originX and originY, which
     * resetLayout computes before calling it.
     */
    public void generatePopups() {
        popups = null;
        popups = new ArrayList<>(binaryCollector.statements.length);

        int imageMargin = getResources().getDimensionPixelSize(R.dimen.area_labeling_padding);

        GradientDrawable gd1 = new GradientDrawable();
        gd1.setColor(binaryCollector.backgroundcolor); // Changes this drawbale to use a single color instead of a gradient
        gd1.setCornerRadius(cardSize);

        int margin = getResources().getDimensionPixelSize(R.dimen.quad_element_margin);
        // Vertical spacing of stacked cards; with cardSize 450 the cards sit 585 px apart.
        stackOffset = cardSize * 1.3f;

        for (int i = 0; i < binaryCollector.statements.length; i++) {
            // Text cards are cardSize square; picture cards span the whole container width.
            topParams = new RelativeLayout.LayoutParams(!binaryCollector.isPictures ? cardSize : containerWidth, cardSize);
            topParams.setMargins(centerX, centerY + topOffset, 0, (int) getResources().getDimension(R.dimen.base_30dp));

            View newView = mActivity.getLayoutInflater().inflate(binaryCollector.isPictures ? R.layout.item_binary_image : R.layout.item_binary_text, null, false);

            if (binaryCollector.isPictures) {
                ImageView statementImage = newView.findViewById(R.id.drag_image);
                TextView statementText = newView.findViewById(R.id.drag_text);
                RelativeLayout.LayoutParams finalTopParams = topParams;
                // Posted so the caption has been measured; the card then grows by the caption
                // height below the image.
                statementText.post(() -> {
                    finalTopParams.height = cardSize + statementText.getHeight();
                    newView.setLayoutParams(finalTopParams);
                });

                // A picture statement must have the form caption|url: the part before the bar is
                // the caption, and the trimmed part after it is the image URL.
                String[] statement = binaryCollector.statements[i].split("\\|");
                final String imageUrl = statement[1].trim();

                View dialogButton = newView.findViewById(R.id.zoom_button);

                RelativeLayout.LayoutParams liparams = ((RelativeLayout.LayoutParams) dialogButton.getLayoutParams());
                // The zoom button is a square one fifth of the card size, e.g. 90 px for a 450 px
                // card.
                liparams.height = liparams.width = cardSize / 5;
                dialogButton.setLayoutParams(liparams);
                dialogButton.setOnClickListener(v -> {
                    ImageDialogFragment imageDialogFragment = ImageDialogFragment.getInstance(imageUrl);
                    imageDialogFragment.show(mActivity.getFragmentManager(), "image");
                });

                dialogButton.setBackground(gd1);

                viewStatements.put(newView, imageUrl);


                // Starting the load sets busy, so swipes are refused until busy is cleared again.
                loadImage(newView, imageUrl);

                statementText.setText(statement[0]);

                if (binaryCollector.showCircle)
                    statementImage.setBackgroundResource(R.drawable.circle_bg);

                liparams = (RelativeLayout.LayoutParams) statementImage.getLayoutParams();
                liparams.width = cardSize - imageMargin * 2;
                statementImage.setLayoutParams(liparams);
            } else {
                TextView statementText = (TextView) newView.findViewById(R.id.drag_text);

                statementText.setText(binaryCollector.statements[i]);

                if (binaryCollector.showCircle)
                    newView.setBackgroundResource(R.drawable.circle_bg);
            }

            // In drop-down mode each card stays invisible until showPopup drops it in. Otherwise
            // card i sits stackOffset*(i+1) above centerY with alpha 1-0.4*i, so card 0 is opaque,
            // card 1 at 0.6 and card 2 at 0.2.
            if (binaryCollector.dropDown) {
                newView.setVisibility(View.INVISIBLE);
            } else {
                newView.setAlpha(1f - i * 0.4f);
                topParams.setMargins(centerX, centerY - Math.round(stackOffset * (i + 1)), 0, (int) getResources().getDimension(R.dimen.base_30dp));
            }

            newView.setLayoutParams(topParams);
            popups.add(newView);
            ((RelativeLayout) mCachedView).addView(newView);
        }

        if (binaryCollector.dropDown) {
            // Posted so mQuestionTitle.getBottom() is measured. Up to five dots, one fewer than
            // the number of statements, are stacked upward from 2*counterSize above centerY, each
            // spaced counterSize plus a twentieth of the gap between the title and centerY. A
            // single statement gets no dots.
            mCachedView.post(() -> {
                int diff = centerY - mQuestionTitle.getBottom();

                int counterSize = getResources().getDimensionPixelSize(R.dimen.binary_counter_size);
                int counterMargin = diff / 20;
                int nextDotPosition = centerY - counterSize * 2;

                counterDots = new View[Math.min(5, binaryCollector.statements.length - 1)];
                for (int i = 0; i < counterDots.length; i++) {
                    counterDots[i] = new View(getActivity());
                    counterDots[i].setBackgroundResource(R.drawable.circle_bg);
                    RelativeLayout.LayoutParams counterParams =
                            new RelativeLayout.LayoutParams(counterSize, counterSize);
                    counterParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    counterParams.topMargin = nextDotPosition;
                    counterDots[i].setLayoutParams(counterParams);
                    ((RelativeLayout) mCachedView).addView(counterDots[i]);
                    nextDotPosition = nextDotPosition - counterSize - counterMargin;
                }
            });
        }

        // The checkmark card is placed at the origin like a statement card and stays invisible;
        // because it is appended last, showPopup reaches it after the final statement.
        topParams = new RelativeLayout.LayoutParams(cardSize, cardSize);
        topParams.setMargins(originX, originY + topOffset, 0, (int) getResources().getDimension(R.dimen.base_30dp));

        finalCheckView = mActivity.getLayoutInflater().inflate(R.layout.item_binary_image, null, false);

        View dialogButton = finalCheckView.findViewById(R.id.zoom_button);
        // The checkmark card has no image to zoom.
        dialogButton.setVisibility(View.INVISIBLE);

        finalCheckView.setLayoutParams(topParams);
        finalCheckView.setVisibility(View.INVISIBLE);

        ImageView image = (ImageView) finalCheckView.findViewById(R.id.drag_image);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Picasso.get().load(R.drawable.checkmark_big).into(image);

        popups.add(finalCheckView);

        ((RelativeLayout) mCachedView).addView(finalCheckView);
    }

    /**
     * Hides the card's image (alpha 0), caption, error view and zoom button, shows the progress
     * overlay, marks the fragment busy and hands all these views to ImageLoadListener3 so it can
     * update them when the load ends. Glide loads with the application context and crops the image
     * to a circle.
     */
    public final void loadImage(View parent, final String imageUrl) {
        View dialogButton = parent.findViewById(R.id.zoom_button);
        ImageView statementImage = (ImageView) parent.findViewById(R.id.drag_image);
        TextView statementText = (TextView) parent.findViewById(R.id.drag_text);

        ViewGroup errorView = (ViewGroup) parent.findViewById(R.id.error_loading);
        ImageView errorImage = (ImageView) parent.findViewById(R.id.error_image);
        ViewGroup progressView = (ViewGroup) parent.findViewById(R.id.progress_container);

        // An empty click listener makes the progress overlay clickable, so taps on it are consumed
        // there and do not reach the views beneath.
        progressView.setOnClickListener(v -> {});
        progressView.setVisibility(View.VISIBLE);

        dialogButton.setVisibility(View.GONE);
        statementImage.setAlpha(0.0f);
        errorView.setVisibility(View.GONE);
        statementText.setVisibility(View.INVISIBLE);

        busy = true;
        GlideApp.with(MainApplication.Companion.getInstance())
                .load(imageUrl)
                .listener(new ImageLoadListener3(this, progressView, errorView, statementText, statementImage, dialogButton))
                .circleCrop()
                .into(statementImage);
    }

    /*
     * Animation methods
     */
    public void showPopup() {
        // Set top view
        topPopup = popups.get(0);

        // popups[0] is the next card, because the previous call removed the card before it.
        topParams = (RelativeLayout.LayoutParams) topPopup.getLayoutParams();
        topPopup.setVisibility(View.VISIBLE);

        // The labels are made accessible again here; the finished branch below turns them off.
        mNoLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mYesLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mNotSureLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // currentIndex is -1 after the last statement, so the top card is the checkmark card.
        // Interaction stops, the overlay fades in, and tapping the card offers a restart.
        // Confirming sets currentIndex to 0 and rebuilds the cards through resetLayout.
        if (currentIndex == -1) {
            canInteract = false;
            topPopup.setVisibility(View.VISIBLE);
            topParams.setMargins(originX, originY + topOffset, 0, (int) getResources().getDimension(R.dimen.base_30dp));
            topPopup.setAlpha(1);

            topPopup.setLayoutParams(topParams);
            topPopup.startAnimation(AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_in));

            mAlphaLayer.startAnimation(AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_in));
            mAlphaLayer.setVisibility(View.VISIBLE);

            topPopup.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            topPopup.findViewById(R.id.refresh_container).setVisibility(View.VISIBLE);
            topPopup.setOnClickListener(v -> {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity, R.style.DialogTheme);
                alertDialogBuilder
                        .setMessage(R.string.cmn_collectors_discard_and_restart_question)
                        .setPositiveButton(R.string.cmn_general_ok, (dialog, which) -> {
                            mAlphaLayer.setVisibility(View.GONE);
                            canInteract = true;
                            currentIndex = 0;
                            topPopup.findViewById(R.id.refresh_container).setVisibility(View.GONE);
                            resetLayout();
                        })
                        .setNegativeButton(R.string.cmn_general_cancel, null)
                        .show();
            });
            mQuestionTitle.setContentDescription(binaryCollector.question + ". " + getString(R.string.cmn_accessibility_no_statements_left));
            mNoLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            mYesLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            mNotSureLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            mQuestionTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            return;
        }

        // For picture statements screen readers hear only the caption before the bar; an empty
        // statement yields just the question.
        if (binaryCollector.isPictures) {
            String str = "";
            if (!TextUtils.isEmpty(binaryCollector.statements[currentIndex])) {
                String statement = binaryCollector.statements[currentIndex];
                str = statement.split("\\|")[0].trim();
            }
            mQuestionTitle.setContentDescription(binaryCollector.question + ". " + str);
        } else {
            mQuestionTitle.setContentDescription(binaryCollector.question + ". " + binaryCollector.statements[currentIndex]);
        }

        if (binaryCollector.dropDown) {
            // Hollows the dot at statements.length-currentIndex-1. With 4 statements there are 3
            // dots, and currentIndex 1 marks dot 2 (the highest) while 3 marks dot 0. With 8
            // statements and 5 dots, indices 5 and 6 fall outside the array and are skipped by the
            // length check.
            if (counterDots != null && currentIndex > 0 && counterDots.length > binaryCollector.statements.length - currentIndex - 1)
                counterDots[binaryCollector.statements.length - currentIndex - 1].setBackgroundResource(R.drawable.circle_stroke_bg);

            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(valueAnimator -> {
                float x = (float) valueAnimator.getAnimatedValue();

                // The top margin runs from -cardSize (above the screen) at x=0 to centerY at x=1,
                // plus topOffset, over 200 ms.
                topParams.setMargins(Math.round(centerX),
                        Math.round(-cardSize + (cardSize + centerY) * x) + topOffset,
                        -cardSize,
                        -cardSize);
                topPopup.setLayoutParams(topParams);

                // Swipes are enabled only when the drop-in has fully finished.
                if (x == 1f) {
                    animator = null;
                    canInteract = true;
                }
                mQuestionTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            });
            animator.setDuration(200);
            animator.start();
        } else {
            // Every remaining card slides down by stackOffset and gains 0.4 alpha, ending at
            // 1-0.4*i, so the card at index 0 arrives at centerY fully opaque.
            int num = popups.size();
            for (int i = 0; i < num; i++) {
                View v = popups.get(i);

                RelativeLayout.LayoutParams vparams = (RelativeLayout.LayoutParams) v.getLayoutParams();

                int startTopMargin = vparams.topMargin;
                float alpha = 1f - (i + 1) * 0.4f;
                // Each card gets its own local animator; the field animator is not touched in this
                // branch.
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.addUpdateListener(valueAnimator -> {
                    float x = (float) valueAnimator.getAnimatedValue();
                    vparams.topMargin = Math.round(startTopMargin + stackOffset * x);
                    v.setLayoutParams(vparams);
                    v.setAlpha(alpha + 0.4f * x);
                    if (x == 1f)
                        canInteract = true;
                    mQuestionTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                });

                animator.setDuration(200);
                animator.start();
            }
        }

        // Delete it from popups
        popups.remove(0);

        // The new top card gets a drag listener bound to this fragment.
        topPopup.setOnTouchListener(new DragTouchListener(this));
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Clears the previous checkmark card and counter dots, then re-measures the layout and
     * rebuilds the cards from binaryCollector.
     */
    public final void resetLayout() {
        // A fresh map drops the URLs of cards from the previous build.
        viewStatements = new HashMap<>();

        // Views added by the previous build are removed before generatePopups adds new ones, so
        // repeated resets do not stack duplicates.
        if (finalCheckView != null)
            ((RelativeLayout) mCachedView).removeView(finalCheckView);

        if (leftHitArea != null)
            ((RelativeLayout) mCachedView).removeView(leftHitArea);
        if (rightHitArea != null)
            ((RelativeLayout) mCachedView).removeView(rightHitArea);

        if (counterDots != null) {
            for (int i = 0; i < counterDots.length; i++) {
                ((RelativeLayout) mCachedView).removeView(counterDots[i]);
            }
        }

        int margin = getResources().getDimensionPixelSize(R.dimen.quad_element_margin);

        topPopup = null;
        // Posted so the container has its laid-out width and height before anything is positioned.
        mQuestionTitle.post(() -> {
            containerWidth = mCachedView.getWidth();
            containerHeight = mCachedView.getHeight();
            // With a container 1080 px wide, cardSize is 450.
            cardSize = containerWidth * 5 / 12;

            // Calculate absolute coordinates for centerX and centerY
            centerX = Storage.getInt("key_screen_width", 0) / 2;
            // The stored screen sizes default to 0 when missing. With a screen of 1080x1920 and
            // picture cards, this is 1920-540-450=930; text cards subtract 2/3 of cardSize, 300,
            // instead.
            int bottomRightPanelHeight = Storage.getInt("key_screen_height", 0) - centerX
                    - (binaryCollector.isPictures ? cardSize : 2 * cardSize / 3);
            // centerY is the panel height plus 1.6 margins minus 40dp.
            centerY = (int) (bottomRightPanelHeight + (int) (margin * 1.6) - getResources()
                    .getDimension(R.dimen.base_40dp));
            // For picture cards the origin is lowered by the bottom of the caption placeholder;
            // both modes then lift it by half its height.
            originY = centerY + (binaryCollector.isPictures ? mFakeDragText.getBottom() : 0) -
                    mFakeDragText.getHeight() / 2;

            // Adjust centerX
            centerX = centerX - cardSize / 2;
            originX = centerX;
            centerX = binaryCollector.isPictures ? 0 : centerX;

            generatePopups();
            showPopup();

            // Records raw touch coordinates for the click handler; returning false lets the click
            // still fire.
            mCachedView.setOnTouchListener((v, e) -> {
                touchX = e.getRawX();
                touchY = e.getRawY();
                return false;
            });
            mCachedView.setOnClickListener(v -> {
                if (!canInteract)
                    return;
                // Don't move statement for diagonal taps
                float x = (touchX - (originX + cardSize / 2)) / (touchY - (centerY + cardSize / 2));
                // Ratios between 0.5 and 2 are diagonal taps and are ignored.
                if (Math.abs(x) > 0.5f && Math.abs(x) < 2f)
                    return;
                // The dominant axis picks a direction, passed as a one-pixel offset from the
                // center; animateSwipe only needs the sign.
                if (Math.abs(touchX - (originX + cardSize / 2)) > Math.abs(touchY - (centerY + cardSize / 2)))
                    animateSwipe(touchX - (originX + cardSize / 2) > 0 ? centerX + 1 : centerX - 1, centerY);
                else
                    animateSwipe(centerX, touchY - (centerY + cardSize / 2) > 0 ? centerY + 1 : centerY - 1);
            });

            int arrowHeight = mLeftArrow.getHeight();
            RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Both side arrows are centered on the card's vertical middle; picture layouts move
            // them down by the caption placeholder's bottom.
            arrowParams.setMargins(margin, centerY + cardSize / 2 - arrowHeight / 2 + topOffset, margin, 0);
            if (binaryCollector.isPictures)
                arrowParams.topMargin = arrowParams.topMargin + mFakeDragText.getBottom();
            mLeftArrow.setLayoutParams(arrowParams);

            arrowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            arrowParams.setMargins(margin, centerY + cardSize / 2 - arrowHeight / 2 + topOffset, margin, 0);
            if (binaryCollector.isPictures)
                arrowParams.topMargin = arrowParams.topMargin + mFakeDragText.getBottom();
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mRightArrow.setLayoutParams(arrowParams);

            arrowParams = (RelativeLayout.LayoutParams) mDownArrow.getLayoutParams();
            // Keeps the down arrow half a comment button plus a margin above the bottom.
            arrowParams.bottomMargin = mFakeComment.getHeight() / 2 + margin;
            mDownArrow.setLayoutParams(arrowParams);

            RelativeLayout.LayoutParams leftLabelParams = (RelativeLayout.LayoutParams) mYesLabel.getLayoutParams();
            RelativeLayout.LayoutParams rightLabelParams = (RelativeLayout.LayoutParams) mNoLabel.getLayoutParams();
            // Both side labels are limited to half the card width.
            leftLabelParams.width = cardSize / 2;
            rightLabelParams.width = cardSize / 2;
            mYesLabel.setLayoutParams(leftLabelParams);
            mNoLabel.setLayoutParams(rightLabelParams);

            if (binaryCollector.isPictures) {
                leftHitArea = new View(mActivity);
                rightHitArea = new View(mActivity);

                leftHitArea.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                rightHitArea.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                // Each hit area spans a third of the side space, e.g. (1080-450)/3=210 px wide and
                // cardSize tall.
                RelativeLayout.LayoutParams leftTapParams = new RelativeLayout.LayoutParams((containerWidth - cardSize) / 3, cardSize);
                leftTapParams.topMargin = centerY + cardSize / 2 - arrowHeight / 2;
                leftHitArea.setLayoutParams(leftTapParams);
                ((RelativeLayout) mCachedView).addView(leftHitArea, leftTapParams);

                RelativeLayout.LayoutParams rightTapParams = new RelativeLayout.LayoutParams((containerWidth - cardSize) / 3, cardSize);
                rightTapParams.topMargin = centerY + cardSize / 2 - arrowHeight / 2;
                rightTapParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rightHitArea.setLayoutParams(rightTapParams);
                ((RelativeLayout) mCachedView).addView(rightHitArea, rightTapParams);

                leftHitArea.setOnClickListener(v -> {
                    animateSwipe(centerX - 1, centerY);
                });

                rightHitArea.setOnClickListener(v -> {
                    animateSwipe(centerX + 1, centerY);
                });
            }
        });
    }


    /**
     * Moves the top card toward the side given by the target's offset from center. Horizontal
     * offsets record yes or no, downward records not sure, and each of these removes the card when
     * done. Upward returns the card to center and records nothing.
     */
    public final void animateSwipe(int targetX, int targetY) {
        if (!canInteract) {
            return;
        }

        // No swipe while a statement image is still loading.
        if (busy)
            return;

        // After the last statement there is nothing left to swipe.
        if (currentIndex < 0)
            return;

        if (mAnswerMetaData == null)
            mAnswerMetaData = new HashMap<>();

        int xDif = targetX - centerX;
        int yDif = targetY - centerY;

        int newX = 0, newY = 0;
        boolean hide = false;

        if (Math.abs(xDif) > Math.abs(yDif)) {
            // Right or left
            hide = true;

            // Right ends the card at the container's right edge; left ends it at -cardSize, just
            // off the left edge.
            if (xDif > 0) {
                // right - yes
                newX = containerWidth - targetX;
                // Answers are keyed by statement text, so two identical statements share one entry
                // and the later swipe overwrites the earlier.
                mAnswerMetaData.put(binaryCollector.statements[currentIndex], binaryCollector.yesLabel);
                canInteract = false;
            } else {
                // left - no
                newX = -cardSize - targetX;
                mAnswerMetaData.put(binaryCollector.statements[currentIndex], binaryCollector.noLabel);
                canInteract = false;
            }
        } else {
            // Up or down
            if (yDif <= 0) {
                // Up - nothing
                newX = centerX - targetX;
                newY = centerY - targetY;
            } else {
                // Down - hide
                hide = true;
                // The card drops to the container's bottom edge.
                newY = containerHeight - targetY;
                mAnswerMetaData.put(binaryCollector.statements[currentIndex], binaryCollector.notSureLabel);
                canInteract = false;
            }
        }

        animator = ValueAnimator.ofFloat(0, 1);
        int finalNewX = newX;
        int finalNewY = newY;
        boolean finalHide = hide;
        animator.addUpdateListener(valueAnimator -> {
            float date = (float) valueAnimator.getAnimatedValue();
            // The margins move linearly from the target to target plus the offset over 200 ms.
            topParams.setMargins(
                    Math.round(targetX + finalNewX * date),
                    Math.round(targetY + finalNewY * date),
                    -cardSize,
                    -cardSize);
            topPopup.setLayoutParams(topParams);

            // Only at the end of a hiding swipe: the card is removed, currentIndex advances and
            // becomes -1 after the last statement, and showPopup shows the next card or the
            // checkmark card.
            if (date == 1f && finalHide) {
                ((RelativeLayout) mCachedView).removeView(topPopup);

                currentIndex = currentIndex + 1;
                if (currentIndex == binaryCollector.statements.length)
                    currentIndex = -1;

                showPopup();
            }
        });

        animator.setDuration(200);
        animator.start();
    }
}
