/*
 * List adapter that shows browser action items as menu rows, each with a title and an optional
 * icon. getView inflates a row only when it is given no recycled view. It keeps the row's icon and
 * text views in a ViewHolder tag and rebinds both on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.customtabs.R;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.browseractions.BrowserActionItem;

import java.util.List;

public class BrowserActionsAdapter extends BaseAdapter {
    public final Context context;
    public final List<BrowserActionItem> items;

    public BrowserActionsAdapter(List<BrowserActionItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so an id stays tied to its item only while the list
        // order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BrowserActionItem currentItem = items.get(i);
        ViewHolder playlistViewHolder;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Because the parent passed here is null, the row root's own layout parameters are
            // ignored.
            view = inflater.inflate(R.layout.browser_actions_context_menu_row, null);
            playlistViewHolder = new ViewHolder();
            playlistViewHolder.icon = (ImageView)
                    view.findViewById(R.id.browser_actions_menu_item_icon);
            playlistViewHolder.text =
                    (TextView) view.findViewById(R.id.browser_actions_menu_item_text);
            view.setTag(playlistViewHolder);
        } else {
            // A recycled row already carries the holder set in the inflation branch, so the view
            // lookups are not repeated.
            playlistViewHolder = (ViewHolder) view.getTag();
        }

        playlistViewHolder.text.setText(currentItem.getTitle());
        // An icon id of 0 means no icon, and clearing the image keeps a recycled row from showing
        // the previous item's icon.
        if (currentItem.getIconId() != 0) {
            Drawable drawable = ResourcesCompat.getDrawable(this.context.getResources(),
                    currentItem.getIconId(), null);
            playlistViewHolder.icon.setImageDrawable(drawable);
        } else {
            playlistViewHolder.icon.setImageDrawable(null);
        }

        return view;
    }

    static class ViewHolder {
        public ImageView icon;
        public TextView text;

        public ViewHolder() {}
    }
}
