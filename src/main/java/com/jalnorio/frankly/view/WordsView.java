/*
 * Draws words as highlighted chips in two horizontal rows that the user can drag and fling
 * sideways. With five or more words, the block of rows is repeated so it scrolls without end.
 * setWords lays the words out once into wordPositions, wordBounds and the repeat width wordStep.
 * onDraw replays that layout shifted by scrollOffset modulo wordStep, while onTouchEvent moves
 * scrollOffset through applyDragDelta and a ValueAnimator fling. getSelectedWord maps the last
 * touch back into one repeat and hit-tests the word bounds, but only while selectable is true; a
 * drag past the touch slop clears that flag, and the end of a fling sets it again. setWords and
 * setAddedWords must both run before the first draw.
 */
package com.jalnorio.frankly.view;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.jalnorio.frankly.R;
import com.jalnorio.frankly.util.Util;

import java.util.List;

public class WordsView extends View {

    /**
     * Gravity in inches per second squared; multiplied by dpi it becomes pixels per second
     * squared.
     */
    private static final float GRAVITY_EARTH = 386.0878f;

    /**
     * Fling deceleration derived from the system scroll friction
     */
    public float flingDeceleration;

    /**
     * Approximate pixels per inch, taken as display density times 160.
     */
    public float dpi;

    /**
     * Unbounded horizontal scroll in pixels; drawing and hit-testing only use it modulo wordStep.
     */
    public float scrollOffset = 0.0f;

    /**
     * Handles scroll velocity
     */
    public VelocityTracker velocityTracker = VelocityTracker.obtain();

    /**
     * The running fling, kept so the next ACTION_DOWN can cancel it.
     */
    public ValueAnimator flingAnimator;

    /**
     * Raw screen X of the last ACTION_DOWN; drift from it beyond touchSlop turns a tap into a
     * drag.
     */
    public float downX;

    /**
     * Latest raw screen X seen by applyDragDelta; getSelectedWord reads it as the tap position,
     * and -1 marks a finished drag.
     */
    public float lastX;

    /**
     * Y relative to this view, recorded only on ACTION_DOWN.
     */
    public float lastY;

    /**
     * Combination of {@link #minFlingVelocity} and {@link #maxFlingVelocity} is used to ignore
     * too weak flings (less than min) and to clamp too strong ones (more than max).
     */
    public int minFlingVelocity;
    public int maxFlingVelocity;
    /**
     * Distance in pixels a touch may move before it stops counting as a tap.
     */
    public int touchSlop;

    public Context hostContext;

    public boolean initialized = false;
    /**
     * Gates move and fling handling; onTouchEvent clears it on every event when there are fewer
     * than five words.
     */
    public boolean dragEnabled = true;
    /**
     * While false, getSelectedWord returns null.
     */
    public boolean selectable = true;

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint addedTextPaint;
    /**
     * Translucent black drawn behind every ordinary word and the gap filler.
     */
    public Paint highlightPaint;
    public Paint plusBackgroundPaint;
    public Paint plusTextPaint;

    /**
     * Padding around each word, also used as the gap between words and rows.
     */
    public float margin;
    /**
     * Height requested in onMeasure: two text lines plus three margins.
     */
    public int contentHeight;

    public String[] words;
    /**
     * Words drawn with the italic paint; must be set before onDraw, which calls contains on it.
     */
    public List<String> addedWords;

    /**
     * Word text positions
     */
    public Point[] wordPositions;

    /**
     * Word background bounds
     */
    public Rect[] wordBounds;

    /**
     * Fills the gap at the end of the shorter row so repeats join up; built only for five or more
     * words.
     */
    public Rect backgroundRect;

    /**
     * Width of one repeat of the layout, and the modulus for scrollOffset.
     */
    public int wordStep;

    public boolean topLineFits;

    /**
     * Vertical shift for drawing and hit-testing; setWords resets it to 0.
     */
    public int topOffset;

    /**
     * The paints must exist before init, because init sets their sizes and typefaces.
     */
    public WordsView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);

        addedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        addedTextPaint.setColor(Color.WHITE);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.argb(64, 0, 0, 0));

        plusBackgroundPaint = new Paint();
        plusBackgroundPaint.setColor(Color.argb(192, 255, 255, 255));

        plusTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        init(context);
    }

    public WordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);

        addedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        addedTextPaint.setColor(Color.WHITE);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.argb(64, 0, 0, 0));

        plusBackgroundPaint = new Paint();
        plusBackgroundPaint.setColor(Color.argb(192, 255, 255, 255));

        plusTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        init(context);
    }

    public WordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);

        addedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        addedTextPaint.setColor(Color.WHITE);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.argb(64, 0, 0, 0));

        plusBackgroundPaint = new Paint();
        plusBackgroundPaint.setColor(Color.argb(192, 255, 255, 255));

        plusTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        init(context);
    }

    /**
     * The four-argument View constructor is only available from Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WordsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        textPaint.setColor(Color.WHITE);

        addedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        addedTextPaint.setColor(Color.WHITE);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.argb(64, 0, 0, 0));

        plusBackgroundPaint = new Paint();
        plusBackgroundPaint.setColor(Color.argb(192, 255, 255, 255));

        plusTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        init(context);
    }

    /**
     * Runs its body only once per view, even if called again.
     */
    public final void init(Context context) {
        if (initialized){
            return;
        }

        initialized = true;
        hostContext = context;

        textPaint.setTextSize(context.getResources().getDimension(R.dimen.text_very_large));
        textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.georgia));

        addedTextPaint.setTextSize(context.getResources().getDimension(R.dimen.text_very_large));
        addedTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.georgia));
        // Replaces the typeface just set with an italic variant of textPaint's Georgia, so added
        // words stand out.
        addedTextPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.ITALIC));

        plusTextPaint.setTextSize(context.getResources().getDimension(R.dimen.text_very_large));
        plusTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.georgia));

        margin = context.getResources().getDimension(R.dimen.double_element_margin);

        Rect wordRect = new Rect();
        // measure the full alphabet to get the maximal text height
        textPaint.getTextBounds("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 0, 52, wordRect);
        // This call overwrites wordRect, so the height used comes from the italic paint.
        addedTextPaint.getTextBounds("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 0, 52, wordRect);
        // For example, a line height of 60 and a margin of 16 give 2 * 60 + 3 * 16 = 168 pixels.
        contentHeight = Math.round(2 * wordRect.height() + 3 * margin);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        dpi = context.getResources().getDisplayMetrics().density * 160.0f;
        // Must follow the dpi assignment, since computeFriction reads dpi.
        flingDeceleration = computeFriction(ViewConfiguration.getScrollFriction());
    }

    /**
     * Converts the unitless scroll friction into a deceleration in pixels per second squared by
     * scaling gravity by dpi.
     */
    public final float computeFriction(float friction) {
        return GRAVITY_EARTH * dpi * friction;
    }

    /**
     * Empty because this view has no children to place.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /**
     * Places each word on whichever row getTopLine picks, and grows that row's x by the word's
     * chip width plus one margin. Rebuilds every array, so it also runs after each addWord.
     */
    public void setWords(String[] words) {
        this.words = words;
        wordPositions = new Point[words.length];
        wordBounds = new Rect[words.length];

        Rect wordRect = new Rect();
        textPaint.getTextBounds("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 0, 52, wordRect);
        // Line height is taken from the italic paint's full-alphabet bounds, matching init.
        addedTextPaint.getTextBounds("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 0, 52, wordRect);

        int lineHeight = wordRect.height();

        topOffset = 0;

        float topLineCoordinateX = margin;
        float bottomLineCoordinateX = margin;
        // Baselines: the first row's sits one line down, and the second row's one line plus two
        // margins below that.
        float firstLineY = lineHeight;
        float secondLineY = lineHeight * 2 + 2 * margin;

        // Holds which row the current word goes to, recomputed after every word.
        final boolean[] isTopRow = {true};

        isTopRow[0] = getTopLine(this.words, topLineCoordinateX, bottomLineCoordinateX);

        for (int i = 0; i < this.words.length; i++) {
            String word = this.words[i];
            wordBounds[i] = new Rect();
            // Example with a margin of 10: a 50-pixel word at x 10 gets bounds from 0 to 70, and
            // the row's next x becomes 10 + 70 + 10 = 90.
            wordPositions[i] = new Point(Math.round(isTopRow[0] ? topLineCoordinateX : bottomLineCoordinateX), Math.round(isTopRow[0] ? firstLineY : secondLineY));
            wordBounds[i].left = Math.round(wordPositions[i].x - margin);
            wordBounds[i].right = Math.round(wordPositions[i].x + textPaint.measureText(word) + margin);
            // The second row's chip starts two margins below the first line and, like the first,
            // is one line plus one margin tall.
            wordBounds[i].top = Math.round(isTopRow[0] ? 0 : lineHeight + 2 * margin);
            wordBounds[i].bottom = Math.round(wordBounds[i].top + lineHeight + margin);

            if (isTopRow[0]) {
                topLineCoordinateX += wordBounds[i].width() + margin;
            } else {
                bottomLineCoordinateX += wordBounds[i].width() + margin;
            }

            isTopRow[0] = getTopLine(this.words, topLineCoordinateX, bottomLineCoordinateX);
        }

        // The repeat width is the longer row's end minus its trailing margin; rows ending at 90
        // and 150 give 140.
        wordStep = Math.round(Math.max(topLineCoordinateX, bottomLineCoordinateX) - margin);

        if (this.words.length >= 5) {

            backgroundRect = new Rect();
            // After the loop, isTopRow names the row the next word would join, normally the
            // shorter one, and that row's remaining gap gets covered.
            backgroundRect.left = Math.round((isTopRow[0] ? topLineCoordinateX : bottomLineCoordinateX) - margin);
            backgroundRect.right = Math.round(wordStep - margin);
            backgroundRect.top = Math.round(isTopRow[0] ? 0 : lineHeight + 2 * margin);
            backgroundRect.bottom = Math.round(backgroundRect.top + lineHeight + margin);
        }
    }

    /**
     * When the words overflow the width, shows the tinted arrows and plays a short scroll hint;
     * otherwise it hides the arrows.
     */
    public void preScroll(int color, ImageView arrows) {

        // With x values 0 and 1, this returns true only when the words don't fit in the view's
        // width.
        if (getTopLine(words, 0, 1)) {

            arrows.setVisibility(VISIBLE);
            arrows.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

            // While the value falls from 20 to 15, the position is held at 100; after that it
            // slides from 150 down to 0. If lastX starts at 0, the row nudges right and then
            // returns, ending with a net change of -lastX.
            ValueAnimator anim = ValueAnimator.ofFloat(20, 0);
            anim.setDuration(500);
            anim.addUpdateListener(animation -> {
                float val = (float)animation.getAnimatedValue();
                if (val <= 15) {
                    applyDragDelta(val * 10);
                }
                else {
                    applyDragDelta(100);
                }
            });
            anim.start();
        }
        else {

            arrows.setVisibility(GONE);
        }
    }

    /**
     * Takes an absolute raw X and scrolls by its distance from lastX, so repeated calls accumulate
     * correctly.
     */
    public final void applyDragDelta(float x) {
        float deltaX = x - lastX;
        scrollOffset += deltaX;
        invalidate();

        lastX = x;

        // Once the finger has strayed past the slop, the gesture can no longer select a word until
        // something sets selectable again.
        if (Math.abs(downX - lastX) > touchSlop) {
            selectable = false;
        }
    }

    /**
     * Returns the word under the last touch, or null if the touch hit no chip or the gesture was a
     * drag. Needs a positive wordStep from setWords.
     */
    public String getSelectedWord() {

        if (!selectable) {
            return null;
        }

        float offset = scrollOffset % wordStep;

        // Normalises the layout's left edge into the range 0 to wordStep; for example, a step of
        // 140 and an offset of -30 give 110.
        float beginningOfKeyboard = offset < 0 ? (float)wordStep + offset : offset;

        // Folds the touch into one repeat. Continuing the example, a lastX of 50 gives -60 % 140 =
        // -60, which the check below lifts to 80.
        int relativeX = Math.round(lastX - beginningOfKeyboard) % wordStep;

        if (relativeX < 0) {

            relativeX += wordStep;
        }

        int relativeY = Math.round(lastY - topOffset);

        for (int i = 0; i < wordBounds.length; i++) {
            if (wordBounds[i].contains(relativeX, relativeY)) {

                // A hit also ends dragging for the current gesture.
                dragEnabled = false;
                return words[i];
            }
        }

        return null;
    }

    public void setPlusColor(int color) {

        plusTextPaint.setColor(Util.blendColor(Color.BLACK, color, 0.25f));
    }

    public void setAddedWords(List<String> addedWords) {

        this.addedWords = addedWords;
    }

    /**
     * Only blocks selection; scrollOffset is left unchanged.
     */
    public void resetScroll() {

        selectable = false;
    }

    /**
     * Allows selection and ignores further move and up handling until the next ACTION_DOWN.
     */
    public void stopScroll() {

        selectable = true;
        dragEnabled = false;
    }

    public void setSelectable(boolean selectable) {

        this.selectable = selectable;
    }

    /**
     * Returns false and changes nothing if the word is already present; otherwise appends it and
     * re-lays out every word.
     */
    public boolean addWord(String word) {
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals(word)) {
                return false;
            }
        }

        String[] newWords = new String[words.length + 1];
        System.arraycopy(words, 0, newWords, 0, words.length);
        newWords[newWords.length - 1] = word;

        setWords(newWords);
        invalidate();

        return true;
    }

    /**
     * Returns false whenever all words plus eight margins fit in the view, which puts every word
     * on the second row. Otherwise it picks the top row when that row is not longer. Also stores
     * the answer in topLineFits.
     */
    public boolean getTopLine(String[] words, float topCoordinateX, float bottomCoordinateX) {

        // Eight margins of slack plus each word's text width and one margin.
        float topLineWidth = 8 * margin;

        for (String w :
                words) {

            topLineWidth += textPaint.measureText(w);
            topLineWidth += margin;
        }

        // Before layout, getWidth is 0, so the rows always alternate by length.
        if (getWidth() > topLineWidth) {

            topLineFits = false;
        }
        else {

            topLineFits = topCoordinateX <= bottomCoordinateX;
        }

        return topLineFits;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.words == null) {
            return;
        }

        int count = canvas.save();

        // The remainder keeps the sign of scrollOffset, so negative values are shifted up into 0
        // to wordStep.
        float offset = scrollOffset % wordStep;
        if (offset < 0) {
            offset += wordStep;
        }

        // With repeats, drawing starts one wordStep to the left so the area left of the first full
        // repeat is also covered.
        canvas.translate(this.words.length >= 5 ? offset - wordStep : offset, topOffset);

        int wordListWidth = 1;

        if (this.words.length >= 5) {
            // Repeats needed to span the width, plus two for the partial ones at either edge; for
            // example, a width of 1080 and a step of 400 give 4.
            wordListWidth = getWidth() / (wordStep) + 2;
        }

        for (int times = 0; times < wordListWidth; times++) {

            if (backgroundRect != null) {
                canvas.drawRect(backgroundRect, highlightPaint);
            }

            for (int i = 0; i < words.length; i++) {

                // Empty strings keep their layout slot but draw nothing.
                if (words[i].equals("")) continue;

                // The " + " entry gets the light background and its own text paint; every other
                // word gets the dark highlight.
                canvas.drawRect(wordBounds[i], words[i].equals(" + ") ? plusBackgroundPaint : highlightPaint);

                if (addedWords.contains(words[i])) {

                    canvas.drawText(words[i], wordPositions[i].x, wordPositions[i].y, words[i].equals(" + ") ? plusTextPaint : addedTextPaint);
                } else {

                    canvas.drawText(words[i], wordPositions[i].x, wordPositions[i].y, words[i].equals(" + ") ? plusTextPaint : textPaint);
                }
            }

            canvas.translate(wordStep, 0);
        }

        canvas.restoreToCount(count);
    }

    /**
     * Height shrinks to contentHeight unless the parent fixes it exactly; width uses the default
     * sizing.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED: {
                height = contentHeight;
                break;
            }
            case MeasureSpec.AT_MOST: {
                height = Math.min(contentHeight, height);
                break;
            }
            case MeasureSpec.EXACTLY: {
                break;
            }
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        int action = event.getAction();

        // Masking with 0xff keeps the action type and drops the pointer index bits.
        switch (action & 0xff) {

            case MotionEvent.ACTION_MOVE: {

                if (dragEnabled) {

                    // Raw screen X is used so the position is independent of where this view sits.
                    applyDragDelta(event.getRawX());

                    // only for calculating velocity
                    velocityTracker.addMovement(event);
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {

                dragEnabled = true;

                // Resets the drag baseline so the first move scrolls only by the finger's own
                // travel.
                downX = lastX = event.getRawX();
                lastY = event.getY();

                velocityTracker.clear();
                velocityTracker.addMovement(event);

                if (flingAnimator != null) {
                    flingAnimator.cancel();
                    flingAnimator = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {

                if (dragEnabled) {

                    velocityTracker.addMovement(event);
                    // Velocity is in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getXVelocity();

                    if (Math.abs(velocity) < minFlingVelocity) {
                        velocity = 0;
                    }

                    velocity = Math.max(-maxFlingVelocity, Math.min(velocity, maxFlingVelocity));

                    if (Math.abs(velocity) > 0) {
                        int duration = 0;
                        float deceleration = velocity > 0 ? flingDeceleration : -flingDeceleration;
                        // Time to stop under constant deceleration, capped at one second; for
                        // example, 2000 px/s at 2500 px/s² gives 800 ms.
                        duration = Math.abs(Math.round(velocity / deceleration * 1000));
                        duration = Math.min(duration, 1000);
                        flingAnimator = ValueAnimator.ofFloat(0f, 1f);
                        float startVal = 0;
                        float endVal = 0;
                        // Includes this up event's last movement, which applyDragDelta never
                        // received.
                        startVal = scrollOffset + event.getRawX() - lastX;
                        // Continuing the example, the fling travels 2000 * 800 / 1000 = 1600
                        // pixels, eased by the decelerating interpolator.
                        endVal = velocity * duration / 1000 + startVal;

                        flingAnimator.setInterpolator(new DecelerateInterpolator());

                        final float finalStartVal = startVal;
                        final float finalEndVal = endVal;
                        flingAnimator.addUpdateListener((animation) -> {
                            float fraction = (float)animation.getAnimatedValue();
                            scrollOffset = finalStartVal + Math.round((finalEndVal - finalStartVal) * fraction);
                            invalidate();

                            // Selection becomes possible again only once the fling reaches its
                            // end.
                            if (fraction == 1) {
                                selectable = true;
                            }
                        });

                        flingAnimator.setDuration(duration);
                        flingAnimator.start();
                    } else {

                        selectable = true;
                    }

                    // A real drag consumes the event and skips the superclass, so it can't
                    // register as a click; the -1 values mark that no tap is pending.
                    if (Math.abs(downX - event.getRawX()) > touchSlop) {

                        lastX = -1;
                        lastY = -1;
                        return true;
                    }
                }
            }
        }

        // Runs after every event that reaches it, including ACTION_DOWN, so with fewer than five
        // words nothing ever drags or flings.
        if (words.length < 5) {
            dragEnabled = false;
        }

        return super.onTouchEvent(event);
    }
}
