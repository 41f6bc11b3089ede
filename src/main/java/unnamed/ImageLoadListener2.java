package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalnorio.frankly.fragment.collectors.AreaLabelingFragment;

/**
 * The picture of an area-labeling statement. Once it is there the popup shows it with its zoom
 * button and can be dragged; a failed load shows the error view and the popup stays locked, a
 * tap loads it again.
 */
public final class ImageLoadListener2 implements RequestListener<Drawable> {
    public final AreaLabelingFragment fragment;
    public final ViewGroup progressContainer;
    public final ViewGroup errorLoading;
    public final View errorImage;
    public final ImageView imageView;
    public final View buttons;

    public ImageLoadListener2(AreaLabelingFragment fragment, ViewGroup progressContainer, ViewGroup errorLoading,
                              View errorImage, ImageView imageView, View buttons) {
        this.fragment = fragment;
        this.progressContainer = progressContainer;
        this.errorLoading = errorLoading;
        this.errorImage = errorImage;
        this.imageView = imageView;
        this.buttons = buttons;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressContainer.setVisibility(View.GONE);
        errorLoading.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressContainer.setVisibility(View.GONE);
        errorImage.setVisibility(View.GONE);
        buttons.setVisibility(View.VISIBLE);
        imageView.setAlpha(1.0f);
        AreaLabelingFragment.setLocked(fragment, false);
        return false;
    }
}
