/*
 * Turns DiffUtil's position-based questions into item-level ones. Each method looks up both
 * positions in the old and new lists of the shared DiffListsHolder, handles null entries itself,
 * and hands non-null pairs to the item callback from state.config.callbackHolder. Sizes and items
 * are read from those lists on every call, and this class keeps no copy of them.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

public class AdapterDiffCallback extends DiffUtil.Callback {

    /**
     * Holds the old list, the new list and the config. It is a shared reference, so replacing its
     * lists changes what later calls see.
     */
    public final DiffListsHolder state;

    public AdapterDiffCallback(DiffListsHolder state) {
        this.state = state;
    }

    @Override
    public int getOldListSize() {
        return state.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return state.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = state.oldList.get(oldItemPosition);
        Object newItem = state.newList.get(newItemPosition);
        // Two nulls at the same pair count as the same item, while a null against a non-null never
        // matches. The item callback therefore only ever receives non-null values.
        if (oldItem != null && newItem != null) {
            return state.config.callbackHolder.getDiffCallback().areItemsTheSame(oldItem, newItem);
        } else {
            return (oldItem == null) && (newItem == null);
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = state.oldList.get(oldItemPosition);
        Object newItem = state.newList.get(newItemPosition);
        if (oldItem != null && newItem != null) {
            return state.config.callbackHolder.getDiffCallback().areContentsTheSame(oldItem, newItem);
        }
        // DiffUtil asks about contents only for pairs that areItemsTheSame accepted, which here
        // means both null or both non-null. A mixed pair falls through to the AssertionError.
        if (oldItem == null && newItem == null) {
            return true;
        }
        throw new AssertionError();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = state.oldList.get(oldItemPosition);
        Object newItem = state.newList.get(newItemPosition);
        // DiffUtil asks for payloads only for matched pairs whose contents differ. Two nulls
        // always report equal contents, so only non-null pairs should arrive here.
        if (oldItem != null && newItem != null) {
            return state.config.callbackHolder.getDiffCallback().getChangePayload(oldItem, newItem);
        }
        throw new AssertionError();
    }
}
