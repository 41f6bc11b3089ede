/*
 * Wraps a call to m() on one SearchView in a Runnable, so the call happens whenever the holder
 * runs it.
 */
package unnamed;

import android.support.v7.widget.SearchView;

public class SearchViewRunnable implements Runnable {
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        this.searchView.m();
    }
}
