/*
 * Lets the user rank a question's words by placing them into a fixed number of numbered slots.
 * Words come from a scrolling WordsView. A tap, a long press or a drag turns a word into a
 * WordChip, a TextView floating over the parent container, and the order of the chips list is the
 * ranking: the chip at index i sits on slot i. One touch listener, shared by the word strip and
 * the placement area, carries the dragged chip through down, move and up events, and changes to
 * chips are followed by animateUpdate, which trims the list to the slot count and animates chips
 * and slot shading into place. Slot geometry is built in a runnable posted once the placement has
 * a size, so slotRects and slotLabels stay null until it runs.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.RaterCollector;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;
import com.jalnorio.frankly.view.WordsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.RaterAnswerClickListener;

public class RaterFragment extends BaseCollectorFragment {

    @Bind(R.id.words_view)
    public WordsView mWordsView;

    @Bind(R.id.placement_layout)
    public RelativeLayout mPlacement;

    @Bind(R.id.parent_container)
    public RelativeLayout mParent;

    @Bind(R.id.words_fade_right)
    public ImageView fadeRight;

    @Bind(R.id.accessibility_container)
    public ViewGroup accessibilityContainer;

    /**
     * Built from the "question" argument in onViewCreated; supplies the slot count, words, colours
     * and flags used everywhere below.
     */
    public RaterCollector mRaterCollector;

    /**
     * The ranking itself: the chip at index i is drawn on slot i, and animateUpdate cuts the list
     * down to placeholders entries.
     */
    public ArrayList<WordChip> chips = new ArrayList<>(7);
    /**
     * Chip count at the last animateUpdate; comparing it with the current count picks which slot
     * labels get their shading animated.
     */
    public int previousCount = 0;

    /**
     * Hit areas in placement coordinates and the matching numbered labels, placeholders entries
     * each, filled in the runnable posted in onViewCreated.
     */
    public Rect[] slotRects;
    public TextView[] slotLabels;

    /**
     * The chip following the finger. While it is non-null, taps and long presses on the strip do
     * nothing; ACTION_UP and animateUpdate clear it.
     */
    public WordChip draggedChip;

    /**
     * lastX and lastY hold the latest raw touch position and downX and downY the position at
     * ACTION_DOWN; textSize is in pixels and is reset to two thirds of the slot height once the
     * placement is measured.
     */
    public float lastX, lastY, downX, downY, textSize;
    /**
     * lastAddTime limits opening the add-word dialog to once every 3000 ms.
     */
    public long lastAddTime = 0, touchDownTime;
    /**
     * Set in the posted runnable; slotHeight is one seventh of the placement height.
     */
    public int placementWidth, slotHeight, margin;

    /**
     * Makes the global layout listener fill the strip only on its first pass; ACTION_DOWN also
     * clears it.
     */
    public boolean initialLayout = true;

    public View.OnTouchListener touchListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rater;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Answering stays blocked until a saved choice fills every slot or the user touches either
        // view (ACTION_DOWN sets it true).
        isAnswerPossible = false;
        Question question = (Question) getArguments().getSerializable("question");
        mRaterCollector = new RaterCollector(question);
        mQuestionTitle.setText(question.question);
        Tuple colors = ColorUtils.getColorsTupleByColor(mRaterCollector.backgroundcolor);
        // The gradient runs top to bottom from the tuple's second colour to its first.
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{(Integer) colors.second, (Integer) colors.first}));


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mQuestionTitle.getLayoutParams();
        params.setMargins(params.leftMargin, (int) getActivity().getResources().getDimension(R.dimen.base_16dp),
                params.rightMargin, params.bottomMargin);
        mQuestionTitle.setLayoutParams(params);
        mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));

        // A saved choice with exactly one word per slot makes the question answerable at once.
        if(mRaterCollector.chosenWord != null && mRaterCollector.placeholders == mRaterCollector.chosenWord.length){
            isAnswerPossible = true;
        }

        textSize = getResources().getDimension(R.dimen.text_large);

        // Capacity is tied to the slot count; the list is refilled from chosenWord in the posted
        // runnable.
        chips = new ArrayList<>(mRaterCollector.placeholders);
        // The strip is filled on the first global layout pass, once its size is known; later
        // passes skip the block because initialLayout is false.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if(initialLayout) {
                    initialLayout = false;
                    mWordsView.setAddedWords(mRaterCollector.addedWords);
                    mWordsView.setWords(mRaterCollector.word);
                    mWordsView.preScroll(mRaterCollector.backgroundcolor, fadeRight);

                    // With accessibility on, one 10-pixel-wide view per word is added, labelled
                    // with that word, and the i-th is offset by i * 10 (the third gets a left
                    // margin of 20); clicks go to RaterAnswerClickListener with this fragment.
                    if(Util.isAccessibilityEnabled(getContext()) && mRaterCollector.word != null && mRaterCollector.word.length != 0) {
                        for(int i = 0; i < mRaterCollector.word.length; i++) {
                            View accessibilityButton = new View(mActivity);
                            accessibilityButton.setContentDescription(mRaterCollector.word[i]);
                            accessibilityContainer.addView(accessibilityButton);

                            // The params are read after addView, so they are whatever the
                            // container supplied, and this cast needs the container to be a
                            // LinearLayout.
                            LinearLayout.LayoutParams accessibilityParams = (LinearLayout.LayoutParams) accessibilityButton.getLayoutParams();
                            accessibilityParams.width = 10;
                            accessibilityParams.leftMargin = i * 10;
                            accessibilityButton.setLayoutParams(accessibilityParams);
                            accessibilityButton.setOnClickListener(new RaterAnswerClickListener(this));
                        }
                    }
                }
            });
        final int plusColor = mRaterCollector.backgroundcolor;
        mWordsView.setPlusColor(plusColor);
        // A tap on the strip appends the selected word to the ranking unless a drag is already in
        // progress.
        mWordsView.setOnClickListener(v -> {
            if(draggedChip != null) return;
                addSelectedWord(mWordsView.getSelectedWord());
            });
        // A long press on " + " opens the add-word dialog, at most once every 3 s. On any other
        // word it starts a drag with a new chip. The long press is consumed whenever a word is
        // selected.
        mWordsView.setOnLongClickListener(v -> {
            if(draggedChip != null) return false;
            final String word = mWordsView.getSelectedWord();

            if(word != null){
                if(" + ".equals(word)){ // Do not proceed if pressed long on plus button
                    if(System.currentTimeMillis() - lastAddTime > 3000){
                        mWordsView.setSelectable(true);
                        showInputAlert();
                        lastAddTime = System.currentTimeMillis();
                    }
                }else{
                    // Chips are placementWidth wide, so subtracting half centres the chip on the
                    // finger: lastX 540 with placementWidth 1000 gives x 40.
                    draggedChip = new WordChip(word, Math.round(lastX) - placementWidth / 2, Math.round(lastY));
                }
                return true;
            }
            return false;
        });
        // Ignores multi-touch. Most paths return false, so the views' own click and long-click
        // handling still receives the events.
        touchListener = (v, event) -> {

            if(event.getPointerCount() > 1) return false;

            // ACTION_MASK drops the pointer-index bits so only the action is compared.
            switch(event.getAction() & MotionEvent.ACTION_MASK){
                case MotionEvent.ACTION_UP: {
                    // On the placement, a short, still touch counts as a tap: total movement under
                    // 50 px within 250 ms. For example, 20 px across and 10 px down in 180 ms
                    // gives 30 < 50, so performClick runs the slot tap handler.
                    if(v.getId() == R.id.placement_layout) {
                        final int maxClickDx = 50;
                        final long maxClickTime = 250;
                        if(Math.abs(downX - lastX) + Math.abs(downY - lastY) < maxClickDx && System.currentTimeMillis() - touchDownTime < maxClickTime) {
                            v.performClick();
                            return true;
                        } else if(Math.abs(downX - lastX) > Math.abs(downY - lastY) * 2) {
                            // Horizontal swipe throws the chip out of the placement
                            if(mRaterCollector.allowRemovingWords && draggedChip != null) {
                                // Reached when horizontal travel is more than twice the vertical,
                                // e.g. 120 px across and 40 px down (120 > 80). The first chip
                                // with the same word leaves the ranking, and the held chip slides
                                // out of view.
                                final WordChip chip = draggedChip;
                                draggedChip = null;
                                for(int i = 0, count = chips.size(); i < count; i++) {
                                    if(chips.get(i).word.equals(chip.word)) {
                                        chips.remove(i);
                                        mPlacement.setContentDescription(getString(R.string.and_accessibility_selected_words) + ": " + joinWords(chips));
                                        break;
                                    }
                                }
                                // The sign follows the swipe: moving right sends the chip to
                                // +placementWidth, moving left to -placementWidth.
                                final int targetX = lastX > downX ? placementWidth : -placementWidth;
                                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                                animator.setDuration(200);
                                animator.addUpdateListener(animation -> {
                                    float offset = (float) animation.getAnimatedValue();
                                    // Only x changes, so the chip slides sideways at its current
                                    // height and scale and is detached when the animation reaches
                                    // 1.
                                    chip.animateTo(targetX, chip.y, chip.height, chip.scale, chip.getAlpha(), offset);
                                    if(offset == 1) {
                                        chip.remove();
                                    }
                                });
                                animator.start();
                            }
                            // Runs even when nothing was removed; it clears draggedChip and lays
                            // the remaining chips out again.
                            animateUpdate();
                            return true;
                        }
                    }
                    // Drop handling. A chip dragged from the strip is a new object whose word may
                    // already be ranked, while a chip picked from a slot is the same object stored
                    // in chips.
                    if(draggedChip != null) {
                        boolean wordRemoved = true;
                        final WordChip chip = draggedChip;
                            draggedChip = null;

                            int chipToAddIndex = -1;
                            for(int i = 0, count = chips.size(); i < count; i++) { // Find coincidence between model and dragged chip
                                if(chips.get(i).word.equals(chip.word)) {
                                    // Identity, not just an equal word, separates a slot chip
                                    // being moved from a strip copy of a word already ranked; for
                                    // a copy, wordRemoved becomes false and the copy is faded out
                                    // below.
                                    if(chip == chips.get(i)) { // We found the dragged chip itself! Can remove chip from model
                                        chips.remove(i);
                                        mPlacement.setContentDescription(getString(R.string.and_accessibility_selected_words) + ": " + joinWords(chips));
                                        wordRemoved = true;
                                        // Keeps the old index so the chip can go back there if it
                                        // lands outside every slot while removal is not allowed.
                                        chipToAddIndex = i; // If we wont be able to intercept chip
                                        break; // because chip will be referenced in moved chips, we will need to add it back in model
                                    } else {
                                        wordRemoved = false;
                                        break;
                                    }
                                }
                            }

                            boolean interceptedBySlot = false;
                            if(wordRemoved) {
                                // Slot rects use placement coordinates, so the placement's top is
                                // subtracted from the raw y. A drop on slot i inserts at i, or
                                // appends when i is past the end: with 2 chips, a drop on slot 5
                                // makes the chip third.
                                for(int i = 0, count = chips.size(), size = mRaterCollector.placeholders; i < size; i++) { // Find slot under drag cursor
                                    if(slotRects[i].contains(Math.round(event.getRawX()), Math.round(event.getRawY() - mPlacement.getTop()))) {
                                        if(i < count) {
                                            chips.add(i, chip);
                                        } else {
                                            chips.add(chip);
                                        }
                                        mPlacement.setContentDescription(getString(R.string.and_accessibility_selected_words) + ": " + joinWords(chips));
                                        chipToAddIndex = -1;
                                        interceptedBySlot = true;
                                        break;
                                    }
                                }
                            }

                            // Outside all slots: when removal is not allowed and the chip came
                            // from a slot, it returns to its old index. Any other chip fades out,
                            // so with removal allowed a slot chip leaves the ranking.
                            if(!interceptedBySlot) {
                            if(!mRaterCollector.allowRemovingWords && wordRemoved) { // chipToAddIndex != -1 means that we must re-add dragged chip under old index
                                if(chipToAddIndex > -1) {
                                    chips.add(chipToAddIndex, chip);
                                    mPlacement.setContentDescription(getString(R.string.and_accessibility_selected_words) + ": " + joinWords(chips));
                                } else {
                                    removeWordAnimated(chip);
                                }
                            } else {
                                removeWordAnimated(chip);
                            }
                        }
                        // Moves every chip to its slot and refreshes the slot shading for the new
                        // count.
                        animateUpdate();
                        return true;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if(v.getId() == R.id.words_view) {
                        // On the strip, dragging down by more than half its height, or below its
                        // bottom edge, becomes a long press, which creates the dragged chip from
                        // the selected word; scrolling is stopped before and reset after.
                        if(draggedChip == null && (event.getRawY() - downY > mWordsView.getHeight() / 2 || event.getY() > mWordsView.getHeight())) {
                            mWordsView.stopScroll();
                            mWordsView.performLongClick();
                            mWordsView.resetScroll();
                        }
                    }
                    if(draggedChip != null) {
                        final WordChip chip = draggedChip;

                        // Moves by the change since the previous event, then makes the new raw
                        // position the baseline for the next one.
                        chip.moveBy(Math.round(event.getRawX() - lastX),
                                Math.round(event.getRawY() - lastY));
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                    }

                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    // Any touch on either view makes the answer possible and turns off the
                    // first-layout setup.
                    isAnswerPossible = true;
                    initialLayout = false;
                    if(draggedChip != null) return false;
                    touchDownTime = System.currentTimeMillis();
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    // Pressing inside a filled slot of the placement picks that chip for dragging.
                    // event.getX/getY are already in placement coordinates, and returning false
                    // leaves the event to the view's own handling.
                    if(v.getId() == R.id.placement_layout && draggedChip == null) {
                        for (int i = 0, count = chips.size(); i < count; i++) {
                            if(slotRects[i].contains(Math.round(event.getX()), Math.round(event.getY()))) {
                                draggedChip = chips.get(i);
                                return false;
                            }
                        }
                    }
                    break;
                }
            }
            return false;
        };
        mWordsView.setOnTouchListener(touchListener);
        mPlacement.setOnTouchListener(touchListener);
        // Tapping a filled slot removes that word when accessibility is on. Otherwise it moves the
        // word to the top: [a, b, c] with slot 3 tapped becomes [c, a, b].
        mPlacement.setOnClickListener(v -> {
            int slotHit = -1;
            for(int i = 0, count = chips.size(); i < count; i++) {
                // lastY is a raw coordinate, so the placement's top is subtracted to match slot
                // coordinates.
                if(slotRects[i].contains(Math.round(lastX), Math.round(lastY - mPlacement.getTop()))) {
                    slotHit = i;
                    break;
                }
            }

            if(slotHit > -1) {
                if(Util.isAccessibilityEnabled(mActivity)) {
                    removeWordAnimated(chips.get(slotHit));
                    chips.remove(slotHit);
                } else {
                    chips.add(0, chips.remove(slotHit));
                }
                mPlacement.setContentDescription(getString(R.string.and_accessibility_selected_words) + ": " + joinWords(chips));
                animateUpdate();
            }

        });

        // Posted so that the placement's width and height are measured when this runs.
        mPlacement.post(() -> {
            margin = getResources().getDimensionPixelSize(R.dimen.rater_element_margin);
            placementWidth = mPlacement.getWidth();
            // Seven equal units of placement height; the text size is two thirds of one in integer
            // math, e.g. height 1400 gives slotHeight 200 and textSize 133.
            slotHeight = mPlacement.getHeight() / 7;
            textSize = 2 * slotHeight / 3;
            // Each slot is inset on both sides by one more twentieth of the width per index, so
            // lower slots get narrower.
            final int maxMargin = placementWidth / 20;

            final int drawY = slotHeight / 2;

            int placeholderHeight;
            slotRects = new Rect[mRaterCollector.placeholders];
            slotLabels = new TextView[mRaterCollector.placeholders];
            int yStart = drawY;
            for(int i = 0; i < mRaterCollector.placeholders; i++) {
                int height = slotHeight;
                // Lower slots are shorter: the unit height, minus (height / 3) * i / 7, minus two
                // margins. With slotHeight 200, margin 10 and i = 3: 200 - round(28.57) - 20 =
                // 151.
                placeholderHeight = height - Math.round(height / 3f * i / 7f) - margin * 2;
                int yFinish = yStart + placeholderHeight;

                // The hit rect adds one margin above and below the label, and yStart advances by
                // label height plus two margins, so neighbouring rects meet edge to edge.
                slotRects[i] = new Rect(maxMargin * i, yStart - margin, placementWidth - maxMargin * i, yFinish + margin);
                TextView slotLabel = new TextView(getActivity());
                // Screen readers skip the labels; the placement's content description lists the
                // ranked words instead.
                slotLabel.setImportantForAccessibility(LinearLayout.IMPORTANT_FOR_ACCESSIBILITY_NO);
                slotLabel.setText(String.valueOf(i + 1));
                slotLabel.setGravity(Gravity.CENTER_VERTICAL);
                slotLabel.setTextColor(mRaterCollector.backgroundcolor);
                slotLabel.setPadding(margin, 0, 0, 0);
                slotLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,placeholderHeight * 2 / 3);
                slotLabel.setTypeface(ResourcesCompat.getFont(mActivity, R.font.arial));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(placementWidth, slotRects[i].height() -  margin);
                layoutParams.setMargins(slotRects[i].left + margin, slotRects[i].top + margin, maxMargin * i + margin, 0);
                slotLabel.setLayoutParams(layoutParams);
                // Translucent white is the starting shade; animateUpdate blends slots whose filled
                // state changes between this and a translucent black.
                slotLabel.setBackgroundColor(0x40ffffff);
                mPlacement.addView(slotLabel);
                slotLabels[i] = slotLabel;
                yStart += placeholderHeight + margin * 2;
            }
            // A saved ranking is restored as chips starting at the origin, and animateUpdate then
            // moves them onto their slots.
            if(mRaterCollector.chosenWord != null && mRaterCollector.chosenWord.length > 0) {
                for(int i = 0; i < mRaterCollector.chosenWord.length; i++) {
                    chips.add(new WordChip(mRaterCollector.chosenWord[i], 0, 0));
                }
                mPlacement.setContentDescription(getString(R.string.and_accessibility_selected_words) + ": " + joinWords(chips));
                animateUpdate();
            }
        });
    }

    /**
     * Fades from the current alpha to zero over 200 ms, then detaches the view. Callers must
     * remove the chip from chips themselves.
     */
    public final void removeWordAnimated(final WordChip chip) {
        final float startAlpha = chip.getAlpha();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float offset = (float) animation.getAnimatedValue();
            chip.setAlpha(startAlpha * (1f - offset));
            if(offset == 1) {
                chip.remove();
            }
        });
        animator.start();
    }

    @Override
    public List<String> getImagesToLoad() {
        return new ArrayList<>();
    }


    /**
     * Metadata keys are 1-based slot numbers mapped to words, e.g. "1" to the top word. The map is
     * written before the empty check, and an empty ranking shows an error and returns false.
     */
    @Override
    public boolean answer() {
        int size = chips.size();
        if (mAnswerMetaData == null) {
            mAnswerMetaData = new HashMap<>(size);
        }
        for (int i = 0; i < size; i++) {
            mAnswerMetaData.put(String.valueOf(i + 1), chips.get(i).word);
        }

        if (size == 0) {
            makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_strictly_required));
            return false;
        }

        // With saving on, the ranking is stored as words joined by '|', e.g. "red|blue|green",
        // under "rater_" plus the question id; with saving off, that key is removed.
        if(mRaterCollector.saveChosenWords) {
            StringBuilder builder = new StringBuilder();
            for(int i = 0; i < size; i++) {
                builder.append(chips.get(i).word).append('|');
            }
            // Drops the trailing separator left by the loop.
            if(builder.length() > 1) {
                builder.deleteCharAt(builder.length() - 1);
            }
            Storage.putString("rater_" + mRaterCollector.questionId, builder.toString());
        } else {
            Storage.remove("rater_" + mRaterCollector.questionId);
        }

        return super.answer();
    }

    /**
     * Wraps each word in single spaces, so [a, b] gives " a  b "; the result feeds the placement's
     * content description.
     */
    public final String joinWords(ArrayList<WordChip> contentDescriptionWords) {
        String result = "";
        for(WordChip word : contentDescriptionWords) {
            result += " " + word.word + " ";
        }

        return result;
    }

    @Override
    public void pageChanged() {
        // Reloads the strip's words and reruns its pre-scroll with the question colour and fade
        // image.
        mWordsView.setWords(mRaterCollector.word);
        mWordsView.preScroll(mRaterCollector.backgroundcolor, fadeRight);
    }

    /**
     * Dialog for typing a custom word. The keyboard's Done action and the Add button both accept a
     * trimmed word of 1 to 25 characters that is not already ranked; the word goes into
     * addedWords, onto the strip and to the top of the ranking. On an empty or duplicate word,
     * Done closes the dialog, while the button leaves it open.
     */
    public void showInputAlert() {
        final EditText inputTextField = new EditText(this.mActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin * 2, margin * 2, margin * 2, margin * 2);
        inputTextField.setTypeface(ResourcesCompat.getFont(mActivity, R.font.georgia));

        // The positive button gets a null listener here and a click listener after show, because a
        // Builder listener always closes the dialog, while a listener set on the button lets
        // invalid input keep it open.
        final AlertDialog dialog = new AlertDialog.Builder(this.mActivity, R.style.DialogTheme)
                .setMessage(R.string.and_collectors_add_a_word)
                .setView(inputTextField)
                .setPositiveButton(R.string.cmn_collectors_add_button_title, null)
                .setNegativeButton(R.string.cmn_general_cancel, null)
                .create();

        inputTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        inputTextField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputTextField.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {

                String word = inputTextField.getText().toString().trim();

                if(word.length() > 0){
                    // Over 25 characters, a separate notice is shown and the input dialog stays
                    // open.
                    if(word.length() > 25) {
                        new AlertDialog.Builder(mActivity, R.style.DialogTheme)
                                .setMessage(R.string.and_collectors_rater_length_limit)
                                .setPositiveButton(R.string.cmn_general_ok, null)
                                .show();
                        return true;
                    }

                    for(int i = 0, size = chips.size(); i < size; i++) { // try to find word duplicate
                        if(chips.get(i).word.equals(word)){
                            dialog.dismiss(); // We found duplicate.
                            return true;
                        }
                    }

                    mRaterCollector.addedWords.add(word);
                    mWordsView.setAddedWords(mRaterCollector.addedWords);
                    mWordsView.addWord(word);
                    chips.add(0, new WordChip(word, 0, 0));
                    mPlacement.setContentDescription(getString(R.string.and_accessibility_selected_words) + ": " + joinWords(chips));
                    animateUpdate();
                }
                dialog.dismiss();
                return true;
            }
            return false;
        });

        // The keyboard is shown once the dialog is visible and hidden when it closes, both posted
        // to the text field's message queue.
        dialog.setOnShowListener(dialog1 -> inputTextField.post(() -> RaterFragment.this.showKeyboard(inputTextField)));
        dialog.setOnDismissListener(dialog12 -> inputTextField.post(() -> RaterFragment.this.hideKeyboard()));
        dialog.show();

        // getButton returns the button only once the dialog has been shown, so this must come
        // after dialog.show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String word = inputTextField.getText().toString().trim();
            if(word.length() > 0) {
                if(word.length() > 25) {
                    new AlertDialog.Builder(mActivity, R.style.DialogTheme)
                            .setMessage(R.string.and_collectors_rater_length_limit)
                            .setPositiveButton(R.string.cmn_general_ok, null)
                            .show();
                    return;
                }
                for(int i = 0, size = chips.size(); i < size; i++){
                    if(chips.get(i).word.equals(word)){
                        return;
                    }
                }
                mRaterCollector.addedWords.add(word);
                mWordsView.setAddedWords(mRaterCollector.addedWords);
                mWordsView.addWord(word);
                chips.add(0, new WordChip(word, 0, 0));
                mPlacement.setContentDescription(getString(R.string.and_accessibility_selected_words) + ": " + joinWords(chips));
                animateUpdate();
                dialog.dismiss();
            }
        });

        inputTextField.setLayoutParams(layoutParams);
    }

    /**
     * Brings the screen in line with chips. Chips beyond the slot count are faded out from the
     * end. Then, over 200 ms, each chip moves to x 0 at its slot's vertical centre and is scaled
     * and faded by rank. Also clears draggedChip.
     */
    public void animateUpdate() {
        draggedChip = null;
        if(chips.size() > mRaterCollector.placeholders) {
            // Walks backwards so the indices stay valid: with 5 slots and 7 chips, indices 6 and 5
            // go and the first five remain.
            for(int i = chips.size() - 1; i >= mRaterCollector.placeholders; i--) {
                WordChip removedChip = chips.remove(i);
                removeWordAnimated(removedChip);
            }
        }
        final int size = chips.size();
        final int previousSize = previousCount;
        final boolean needSlotsUpAnimation = chips.size() != previousCount;
        final boolean oldCountSmaller = chips.size() < previousSize;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float offset = (float) animation.getAnimatedValue();
            for(int i = 0; i < chips.size(); i++) {
                WordChip chip = chips.get(i);

                // Lower ranks are smaller and fainter: i = 0 gives scale 0.74 and alpha 1.0, i = 4
                // gives about 0.38 and 0.63.
                final float scale = (14f - (float) i * 1.7f) / 19f;
                final float alpha = (14f - (float) i * 1.3f) / 14f;

                // Target y in parent coordinates: placement top plus label top plus half the label
                // height, minus half the chip height, which centres the chip on the label.
                chip.animateTo(0, mPlacement.getTop() + slotLabels[i].getTop() + slotLabels[i].getHeight() / 2 - Math.round(chip.height / 2f), chip.height, scale, alpha, offset);
            }
            if(needSlotsUpAnimation) {
                // Recolours only slots whose filled state changed, from the smaller count up to
                // the larger: going from 2 to 4 chips touches slots 2 and 3.
                for(int i = oldCountSmaller ? size : previousSize; oldCountSmaller ? i < previousSize : i < size; i++) {
                    slotLabels[i].setBackgroundColor(Util.blendColor(0x40ffffff, 0x40000000, oldCountSmaller ? offset : 1f - offset));
                }
            }
        });
        animator.start();

        // Set right away, before the animation runs; the listener works from the captured size and
        // previousSize.
        previousCount = chips.size();
    }

    /**
     * Static entry that adds a word by name through addSelectedWord.
     */
    public static void selectWord(RaterFragment fragment, String word) {
        fragment.addSelectedWord(word);
    }

    /**
     * Ignores null and words already ranked. " + " opens the add-word dialog, at most once every
     * 3000 ms; any other word is appended with its chip starting centred on the last touch.
     */
    public final void addSelectedWord(String word) {
        if(word != null){
            for(int i = 0, size = chips.size(); i < size; i++){ // try to find word duplicate
                if(word.equals(chips.get(i).word)) return;
            }

            if(" + ".equals(word)){
                if(System.currentTimeMillis() - lastAddTime > 3000){
                    mWordsView.setSelectable(true);
                    showInputAlert();
                    lastAddTime = System.currentTimeMillis();
                }
            }else{
                // Appended at the end; when every slot is already full, the animateUpdate call
                // below fades it straight back out.
                chips.add(chips.size(), new WordChip(word, Math.round(lastX) - placementWidth / 2, Math.round(lastY)));
                mPlacement.setContentDescription(getString(R.string.and_accessibility_selected_words) + ": " + joinWords(chips));
                animateUpdate();
            }
        }
    }


    /**
     * A floating word label: a TextView added to mParent, placed by layout margins (x, y) and
     * sized by height and scale. placementWidth, slotHeight and textSize must be set before one is
     * created.
     */
    private class WordChip {

        int x, y, height;
        float scale = 1f;
        String word;
        TextView view;
        RelativeLayout.LayoutParams layoutParams;

        public WordChip(String word, int x, int y) {
            this.x = x;
            this.word = word;
            view = new TextView(getActivity());
            view.setContentDescription(this.word);
            view.setText(word);
            view.setMaxLines(1);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            // Raises the text by 3% of the text size.
            view.setTranslationY(-getTextSize() * 0.03f);
            view.setTypeface(ResourcesCompat.getFont(mActivity, R.font.georgia));
            // Words the user typed in are shown in italics.
            if(mRaterCollector.addedWords.contains(word)) {
                view.setTypeface(view.getTypeface(), Typeface.ITALIC);
            }
            // Two slot units tall, with y shifted by half that height so the chip is centred on
            // the given y.
            height = slotHeight * 2;
            this.y = y - height / 2;
            layoutParams = new RelativeLayout.LayoutParams(getPlacementWidth(), height);
            layoutParams.setMargins(x, this.y, -getPlacementWidth(), -height);
            view.setLayoutParams(layoutParams);
            mParent.addView(view);
        }

        void remove() {
            mParent.removeView(view);
        }

        void setAlpha(float alpha) {
            view.setAlpha(alpha);
        }

        float getAlpha() {
            return view.getAlpha();
        }

        void moveBy(int dx, int dy) {
            x += dx;
            y += dy;
            layoutParams.setMargins(x, y, -getPlacementWidth(), -getSlotHeight());
            view.setLayoutParams(layoutParams);
        }

        /**
         * offset runs from 0 to 1. Height, margins and scale are interpolated linearly from the
         * stored state, e.g. x from 40 to 0 is 20 at 0.5, while alpha is set outright. The target
         * becomes the stored state only at offset 1, so every step starts from the same values.
         */
        void animateTo(int x, int y, int height, float scale, float alpha, float offset) {
            layoutParams.height = Math.round(this.height + ((float) height - this.height) * offset);
            layoutParams.setMargins(this.x + Math.round(((float) x - this.x) * offset), this.y + Math.round(((float) y - this.y) * offset), -getPlacementWidth(), -getSlotHeight());

            view.setScaleX(this.scale + (scale - this.scale) * offset);
            view.setScaleY(this.scale + (scale - this.scale) * offset);
            view.setAlpha(alpha);
            if(offset == 1f) {
                this.x = x;
                this.y = y;
                this.height = height;
                this.scale = scale;
            }
            view.setLayoutParams(layoutParams);
        }
    }

    private float getTextSize() {
        return textSize;
    }

    private int getSlotHeight() {
        return slotHeight;
    }

    private int getPlacementWidth() {
        return placementWidth;
    }
}
