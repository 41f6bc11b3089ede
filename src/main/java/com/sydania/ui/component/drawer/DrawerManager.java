package com.sydania.ui.component.drawer;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.sydania.model.question.BoostedQuestion;

/**
 * Runs the question info drawer of the main screen. The drawer is locked closed unless a question
 * with info is picked: it then opens at the start side with that question's info and locks again
 * once closed. Tapping the drawer's pick area closes it, and sliding fades its content.
 */
public class DrawerManager implements DrawerLayout.DrawerListener, DrawerView.OnCloseListener {

    private final Context context;
    private final DrawerLayout drawerLayout;
    private final DrawerView drawerView;

    public DrawerManager(Context context, View drawerLayout) {
        this.context = context;
        this.drawerLayout = (DrawerLayout) drawerLayout;
        drawerView = new DrawerView(drawerLayout);
        drawerView.addOnCloseListener(this);
        this.drawerLayout.addDrawerListener(this);
        lock();
    }

    /**
     * Opens the drawer for a touch on the pick area (isMe) of a question that has info; link is
     * the pick area's y on screen, where the drawer's pick area is placed.
     */
    public void openIfAvailable(BoostedQuestion pick, boolean isMe, int link) {
        if (!isMe || !pick.isInfoEnabled()) {
            return;
        }
        drawerView.setY(link);
        drawerView.setContent(context, pick);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Closes the drawer and keeps it from being swiped open.
     */
    public void lock() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onClose() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        this.drawerView.updateShadow(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        lock();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
