package unnamed;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.fragment.collectors.DistanceCollectorFragment;

/**
 * The user's picture on the distance indicator. Without one, the plain white circle is shown.
 */
public final class ImageLoadCallback implements Callback {
    public final DistanceCollectorFragment fragment;

    public ImageLoadCallback(DistanceCollectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        ((ImageView) fragment.dragView.findViewById(R.id.drag_image)).setImageResource(R.drawable.white_circle_bg);
    }
}
