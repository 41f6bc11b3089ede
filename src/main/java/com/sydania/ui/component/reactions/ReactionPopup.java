/*
 * Shows the reaction picker as a full-screen PopupWindow with four IconViews laid over anchorRect;
 * the constructor builds and shows it at once. Touch moves on the popup, or forwarded from
 * ReactionView, go to setCoordinates. It enlarges the icon under the finger and shrinks the rest,
 * or returns all to medium when the finger leaves the row. The slot is found from the x position
 * within anchorRect, numbered 1 to 4. A release or tap inside the row passes that slot to
 * ReactionView.selectItem, while a tap outside makes ReactionView clear the popup.
 */
package com.sydania.ui.component.reactions;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andfrankly.app.R;

import java.util.ArrayList;
import java.util.List;

public class ReactionPopup {

    public Context context;
    public ViewGroup textContainer;
    public TextView reactionText;
    public PopupWindow popupWindow;

    public ReactionView reactionView;
    public Rect anchorRect;
    public LinearLayout reactionLayout;
    /**
     * Index j holds reaction id j + 1, matching ReactionManager.getIconRes.
     */
    public List<Integer> iconResIds;
    public List<Integer> labelResIds;
    public int tintColor;
    public float maxHeight;

    /**
     * Non-zero while the label container counts as shown; hideText fades it only then.
     */
    public int textShown = 0;




    /**
     * anchorRect must already be computed, because setupViews sizes the icon row from it before
     * the constructor returns.
     */
    public ReactionPopup(Context context, ReactionView reactionView, Rect anchorRect, int tintColor) {
        this.context = context;
        this.anchorRect = anchorRect;
        this.reactionView = reactionView;
        this.tintColor = tintColor;
        maxHeight = context.getResources().getDimension(R.dimen.base_120dp);
        showPopup();

    }

    public final void showPopup() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        iconResIds = new ArrayList<>();
        iconResIds.add(R.drawable.ic_reaction_awesome);
        iconResIds.add(R.drawable.ic_reaction_ok);
        iconResIds.add(R.drawable.ic_reaction_comment);
        iconResIds.add(R.drawable.ic_reaction_sad);
        labelResIds = new ArrayList<>();
        labelResIds.add(R.string.cmn_insight_reaction_awesome);
        labelResIds.add(R.string.cmn_insight_reaction_ok);
        labelResIds.add(R.string.cmn_insight_reaction_comment);
        labelResIds.add(R.string.cmn_insight_reaction_sad);
        View customView = inflater.inflate(R.layout.view_reaction_layout,null);
        // MATCH_PARENT in both directions, so the popup covers the screen and touches anywhere
        // reach customView.
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setupViews(customView);

        // Returns true so the popup keeps the whole gesture. The gesture detector sees each event
        // first; ACTION_UP calls handleTouch only when onSingleTapUp has not already done so.
        customView.setOnTouchListener((v, event) -> {
            // Runs first so a tap is handled in onSingleTapUp; its result stops ACTION_UP from
            // handling the same tap a second time.
            boolean tapped = gestureDetector.onTouchEvent(event);
            switch(event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if(checkBelongingCoordinates(event.getRawX(), event.getRawY()))
                        setCoordinates(true, checkPosition(event.getRawX()));
                    else
                        setCoordinates(false, 0);
                    break;
                case MotionEvent.ACTION_UP:
                    if (!tapped)
                        handleTouch(event);
                    customView.performClick();
                    break;
                case MotionEvent.ACTION_DOWN:
                    if(checkBelongingCoordinates(event.getRawX(), event.getRawY()))
                        setCoordinates(true, checkPosition(event.getRawX()));
                    else
                        setCoordinates(false, 0);
                    break;
            }

            // Claiming every event keeps the rest of the gesture on the popup.
            return true;
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // No gravity and no offset; the row's place comes only from the margins set in setupViews.
        popupWindow.showAtLocation(reactionView, 0, 0, 0);
    }

    /**
     * 24 dp converted to pixels (density 2 gives 48 px); widens the vertical hit area above and
     * below anchorRect.
     */
    public final int getIconPadding() {
        return (int) (context.getResources().getDisplayMetrics().density * 24f);
    }

    /**
     * Handles a tap inside the popup; returning true marks the tap as consumed for the touch
     * listener above.
     */
    public final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            handleTouch(event);
            return true;
        }

    });

    /**
     * x must lie strictly between left and right; y may reach getIconPadding beyond the top and
     * bottom.
     */
    public boolean checkBelongingCoordinates(float posX, float posY) {
        return posX > anchorRect.left && posX < anchorRect.right && posY > anchorRect.top - getIconPadding() && posY < anchorRect.bottom + getIconPadding();
    }

    /**
     * Returns the 1-based quarter of anchorRect's width under posX, ceil(4 * (posX - left) /
     * (width + 1)). Example: left 100, right 499, posX 350 gives 4 * 250 / 400 = 2.5, so 3. An x
     * at or left of left gives 0 or less, which matches no icon.
     */
    public int checkPosition(float posX) {

        int position = 0;
        try {
            position = (int) Math.ceil((4f / (((float)(anchorRect.right - anchorRect.left + 1)) / (posX - anchorRect.left))));
        } catch (Exception ex){}


        return position;
    }

    public void dismiss() {
        if (popupWindow != null) {
            // Clearing the reference makes a second call do nothing.
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void select(int position) {
        // ReactionView.selectItem dismisses this popup and reports the pick.
        reactionView.selectItem(position);
    }


    /**
     * Over the row, the child whose index + 1 equals iconPosition goes large and the others go
     * small, so position 0 shrinks them all. Off the row, each IconView returns to medium and the
     * label fades.
     */
    public void setCoordinates(boolean isMoving, int iconPosition) {
        if(isMoving) {
            for (int i = 0; i < reactionLayout.getChildCount(); i++) {
                if (reactionLayout.getChildAt(i) instanceof IconView && i + 1 == iconPosition) {
                    ((IconView) reactionLayout.getChildAt(i)).setSize(IconView.MODE_LARGE);
                } else {
                    ((IconView)reactionLayout.getChildAt(i)).setSize(IconView.MODE_SMALL);
                }
            }
        } else {
            for(int i = 0; i < reactionLayout.getChildCount(); i ++) {
                if(reactionLayout.getChildAt(i) instanceof IconView) {
                    hideText();
                    ((IconView)reactionLayout.getChildAt(i)).setSize(IconView.MODE_MEDIUM);
                }

            }
        }

    }

    /**
     * Same hit test as the move handling; inside selects the slot under x, outside clears the
     * popup.
     */
    public final void handleTouch(MotionEvent event) {
        if(checkBelongingCoordinates(event.getRawX(), event.getRawY()))
            select(checkPosition(event.getRawX()));
        else
            reactionView.clearPopup();
    }


    public final void setupViews(View customView) {
        reactionLayout = customView.findViewById(R.id.reaction_layout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) reactionLayout.getLayoutParams();
        // The row takes anchorRect's position and size, so its equal-weight icons line up with the
        // four slots checkPosition computes from the same rectangle.
        layoutParams.setMargins((int) anchorRect.left, (int) anchorRect.top, 0, 0);
        layoutParams.width = anchorRect.right - anchorRect.left;
        layoutParams.height = anchorRect.bottom - anchorRect.top;
        textContainer = customView.findViewById(R.id.reaction_text_container);
        // The label starts fully transparent.
        textContainer.setAlpha(0f);
        ImageView textBg = customView.findViewById(R.id.reaction_text_bg);
        textBg.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
        reactionText = customView.findViewById(R.id.reaction_text);
        reactionLayout.setLayoutParams(layoutParams);
        // Four icons, one per reaction id 1 to 4.
        for(int i = 0; i < 4; i++) {
            addIcon(reactionLayout, i);
        }
    }

    /**
     * The tag holds the 1-based reaction id. Each icon has equal weight, the reaction_height_max
     * height and bottom gravity. appear is staggered 100 ms per index, so the fourth icon starts
     * 300 ms in.
     */
    public final void addIcon(ViewGroup reactionLayout, int j) {
        IconView iconView = new IconView(context, iconResIds.get(j), tintColor);
        iconView.setTag(j + 1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int) context.getResources().getDimension(R.dimen.reaction_height_max), 1f);
        layoutParams.gravity = Gravity.BOTTOM;
        iconView.setLayoutParams(layoutParams);
        reactionLayout.addView(iconView);
        iconView.appear(j * 100);
    }


    public final void hideText() {
        if (textShown != 0) {
            textShown = 0;
            textContainer.animate().alpha(0f).start();
        }
    }
}
