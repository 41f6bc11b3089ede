package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.sydania.ui.insight.view.graph_views.MapInsView;

/**
 * An axis icon of the map graph: shown once it has loaded, hidden when it cannot be loaded, as
 * loadIcon does for a missing URL.
 */
public final class IconLoadCallback implements Callback {
    public final MapInsView view;
    public final ImageView imageView;

    public IconLoadCallback(MapInsView view, ImageView imageView) {
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        imageView.setVisibility(View.GONE);
    }
}
