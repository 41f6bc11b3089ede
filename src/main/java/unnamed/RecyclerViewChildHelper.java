/*
 * Adapts a RecyclerView to the ChildViewHelper.Callback interface, so the helper can add, remove,
 * attach and detach children through one object. Queries forward straight to the matching
 * ViewGroup call. The add, remove, attach, detach and bind paths also call RecyclerView or
 * ViewHolder hooks around each change. Attach and detach check the holder's state flags first. If
 * the child is in the wrong state, they throw IllegalArgumentException with the holder and
 * RecyclerView details.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerViewChildHelper implements ChildViewHelper.Callback {
    public final RecyclerView recyclerView;

    public RecyclerViewChildHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getChildCount() {
        return this.recyclerView.getChildCount();
    }

    @Override
    public void removeAllViews() {
        // The count is read once, and every child gets b() and a cleared animation before all
        // views are removed in one call.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            this.recyclerView.b(child);
            child.clearAnimation();
        }
        this.recyclerView.removeAllViews();
    }

    @Override
    public int indexOfChild(View child) {
        return this.recyclerView.indexOfChild(child);
    }

    @Override
    public void unbindHolderFromParent(View view) {
        RecyclerView.ViewHolder vh = RecyclerView.d(view);
        // Views without a holder are skipped.
        if (vh != null) {
            vh.b(this.recyclerView);
        }
    }

    @Override
    public void addView(View child, int index) {
        this.recyclerView.addView(child, index);
        // a(child) runs only after the view is added, so the child is already in place.
        this.recyclerView.a(child);
    }

    @Override
    public void removeViewAt(int offset) {
        View view = this.recyclerView.getChildAt(offset);
        // A null child at the offset skips the hooks, but removeViewAt is still called.
        if (view != null) {
            this.recyclerView.b(view);
            view.clearAnimation();
        }
        this.recyclerView.removeViewAt(offset);
    }

    @Override
    public View getChildAt(int offset) {
        return this.recyclerView.getChildAt(offset);
    }

    @Override
    public void attachViewToParent(View child, int index, ViewGroup.LayoutParams layoutParams) {
        RecyclerView.ViewHolder vh = RecyclerView.d(child);
        if (vh != null) {
            // Attach is allowed only when m() or s() is true, and d() then runs before the child
            // is reattached. Example: m() true and s() false passes here.
            if (vh.m() || vh.s()) {
                vh.d();
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Called attach on a child which is not detached: ");
                stringBuilder.append(vh);
                stringBuilder.append(this.recyclerView.n());
                throw new IllegalArgumentException(stringBuilder.toString());
            }
        }
        RecyclerView.a(this.recyclerView, child, index, layoutParams);
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View view) {
        return RecyclerView.d(view);
    }

    @Override
    public void detachViewFromParent(int offset) {
        View view = getChildAt(offset);
        if (view != null) {
            RecyclerView.ViewHolder vh = RecyclerView.d(view);
            if (vh != null) {
                // The check is the complement of attach when s() is false. So m() true and s()
                // false, which attach accepts, throws here, while m() false sets flag 256 before
                // detaching.
                if (!vh.m() || vh.s()) {
                    vh.a(256);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("called detach on an already detached child ");
                    stringBuilder.append(vh);
                    stringBuilder.append(this.recyclerView.n());
                    throw new IllegalArgumentException(stringBuilder.toString());
                }
            }
        }
        // The detach through RecyclerView.a runs even when no view or holder was found.
        RecyclerView.a(this.recyclerView, offset);
    }

    @Override
    public void bindHolderToParent(View view) {
        RecyclerView.ViewHolder vh = RecyclerView.d(view);
        if (vh != null) {
            vh.a(this.recyclerView);
        }
    }
}
