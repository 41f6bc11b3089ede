/*
 * A vertical LinearLayoutManager that reports onActionClose to its listener once the list keeps
 * being pulled toward its start without moving.
 */
package com.sydania.ui.insight.actions;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class InsightActionLayoutManager extends LinearLayoutManager {
    
    public InsightActionManager.OnActionChangeStateListener stateListener;
    public int idleScrollCount = 0;
    
    public InsightActionLayoutManager(Context context,
            InsightActionManager.OnActionChangeStateListener stateListener) {
        super(context);
        this.stateListener = stateListener;
    }
    
    @Override
    public int scrollVerticallyBy(int changedY, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(changedY, recycler, state);
        // idleScrollCount counts consecutive calls that scrolled nothing, and any call that moves
        // resets it. For example, at the top eleven calls of -60 each leave all 60 unconsumed; on
        // the eleventh the count of 11 passes 10 and -60 is below -50, so the panel is closed.
        if (scrolled == 0) {
            idleScrollCount++;
        } else {
            idleScrollCount = 0;
        }
        if (changedY - scrolled < -50) {
            if (idleScrollCount > 10) {
                if (stateListener != null) {
                    stateListener.onActionClose();
                }
            }
        }
        return scrolled;
    }
}
