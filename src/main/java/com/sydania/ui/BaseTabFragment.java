/*
 * Base for tab fragments, with no-op hooks a subclass may override; onBackPressed returns false,
 * which leaves back handling to the host.
 */
package com.sydania.ui;

import android.support.v4.app.Fragment;

public abstract class BaseTabFragment extends Fragment {

    public void popToRoot() {
    }

    public void onTabScroll(float positionOffset) {
    }

    public void handleFailure() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onShow() {

    }

    public void updateProfileImage() {

    }
}
