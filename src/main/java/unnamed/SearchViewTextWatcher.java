/*
 * Sends the new text to the search view on every edit; the before and after hooks do nothing.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards text changes to the search view.
 */
public class SearchViewTextWatcher implements TextWatcher {

    public final SearchView searchView;

    public SearchViewTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires once per change, with the full current text, not only the changed range.
        searchView.c(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
