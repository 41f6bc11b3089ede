/*
 * Serves as the touch target on an insight card: it opens a ReactionPopup and reports the result
 * to a ReactionListener. A tap or long press opens the popup. A drag that goes past 200 ms after
 * ACTION_DOWN opens it too and drives its icon highlighting, and a release after that time selects
 * the icon under the finger, if any, and closes the popup. While the popup is open the anchor view
 * is dimmed to half opacity. setAnchor and setCardColors must run first, since the popup is built
 * from anchorRect and the first card colour.
 */
package com.sydania.ui.component.reactions;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.andfrankly.app.R;
import com.sydania.utils.Tuple;

public class ReactionView extends View implements View.OnTouchListener {

    public Context context;

    public ReactionPopup popup;
    public View anchorView;
    public Rect anchorRect;
    public Tuple<Integer, Integer> cardColors;
    public ReactionListener listener;

    /**
     * Time of the last ACTION_DOWN; onTouch compares it with 200 ms to tell a quick tap from a
     * press and drag.
     */
    public long pressTime = 0;

    /**
     * The user's current reaction id, set from ReactionManager.updateReaction; selectItem uses it
     * to toggle a repeated pick off.
     */
    public int reactionPos = 0;



    public ReactionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        setOnTouchListener(this);
    }

    public final void init() {
    }

    /**
     * A quick tap or a long press opens the popup without waiting for the 200 ms drag threshold.
     */
    public final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {


        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            showPopup(true);
            return super.onSingleTapUp(event);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            showPopup(true);
            super.onLongPress(e);
        }
    });


    public final void showPopup(boolean isClickEvent) {
        if(anchorView != null) {
            anchorView.animate().alpha(0.5f);
        }
        // A popup already open is reused, so ACTION_MOVE can call this on every event.
        if(popup == null)
            createPopup();
    }

    public void clearPopup() {
        dismissPopup(false);
        if(listener != null) {
            listener.onDismiss();
        }
    }

    public int getReactionPos() {
        return reactionPos;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Fed every event so taps and long presses are still detected alongside the manual
        // handling below.
        gestureDetector.onTouchEvent(event);
        switch(event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves in the first 200 ms are ignored, so a quick tap does not start
                // highlighting.
                if((System.currentTimeMillis() - pressTime) > 200) {
                    showPopup(true);
                    if (popup.checkBelongingCoordinates(event.getRawX(), event.getRawY()))
                        popup.setCoordinates(true, popup.checkPosition(event.getRawX()));
                    else
                        popup.setCoordinates(false, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release under 200 ms is left to the gesture detector's tap path, which opened
                // the popup and keeps it open.
                if ((System.currentTimeMillis() - pressTime) >= 200) {
                    if(popup != null && popup.checkBelongingCoordinates(event.getRawX(), event.getRawY()))
                        popup.select(popup.checkPosition(event.getRawX()));
                    dismissPopup(true);
                }

                break;
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                // Keeps a scrolling parent from taking over the gesture while the user drags
                // across the icons.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }

        return true;
    }

    public void selectItem(int position) {
        dismissPopup(false);
        // Picking the current reaction again sends 0; with reactionPos 2, selecting 2 reports 0.
        if(position == getReactionPos()) position = 0;
        if(listener != null) {
            listener.onReactionSelected(position);
        }

    }

    /**
     * Example: card height 300, screen padding 16, quarter padding 4, this view 40 by 40, anchor
     * width 360. posY is 316 and posX is 60, giving the rect (60, 156, 380, 316), four view
     * heights tall.
     */
    public void setAnchor(View view, int calculatedPosY) {
        anchorView = view;

        int posY = (int) (calculatedPosY + context.getResources().getDimension(R.dimen.base_screen_padding));
        int posX = (int) (context.getResources().getDimension(R.dimen.base_screen_padding) + getWidth() + context.getResources().getDimension(R.dimen.quarter_screen_padding));
        anchorRect = new Rect(posX, posY - 4 * getHeight(),
                posX + this.anchorView.getWidth() - getWidth(),
                posY);

    }

    public void setCardColors(Tuple<Integer, Integer> cardColors) {
        this.cardColors = cardColors;
    }

    public void setOnReactListener(ReactionListener listener) {
        this.listener = listener;
    }

    public void setReactionPos(int reactionPos) {
        this.reactionPos = reactionPos;
    }


    public final void dismissPopup(boolean isClickEvent) {
        if(anchorView != null) {
            // Restores the opacity dimmed by showPopup.
            anchorView.animate().alpha(1f);
        }
        if(popup != null) {
            popup.dismiss();
            // Dropping the reference lets the next showPopup build a fresh popup.
            popup = null;
        }
    }


    public final void createPopup() {
        // The first card colour tints each icon's circle.
        popup = new ReactionPopup(context, this, anchorRect, cardColors.first);
    }



}
