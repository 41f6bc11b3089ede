/*
 * Toggles the checked state of the row at a fixed position on each click, reading its current
 * state from the host's AbsListView and writing the opposite.
 */
package unnamed;

import android.view.View;

public class ListItemCheckListener implements View.OnClickListener {
    public final int position;
    public final CheckableItemHolder owner;

    public ListItemCheckListener(CheckableItemHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listHost.getAbsListView().setItemChecked(position, !owner.listHost.getAbsListView().isItemChecked(position));
    }

}
