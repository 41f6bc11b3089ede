/*
 * Links a MenuBuilder to a NavigationView: a selected item goes to the listener stored in the
 * view's h, and its answer becomes the menu's result.
 */
package unnamed;

import android.support.design.widget.NavigationView;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;

public class NavigationMenuCallback implements MenuBuilder.Callback {

    public final NavigationView navigationView;

    public NavigationMenuCallback(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // With no listener set, selection returns false and the item counts as unhandled.
        NavigationView.OnNavigationItemSelectedListener listener = this.navigationView.h;
        return listener != null && listener.onNavigationItemSelected(item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {

    }
}
