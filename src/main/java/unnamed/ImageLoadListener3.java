package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalnorio.frankly.fragment.collectors.BinaryFragment;

/**
 * The picture of a binary statement card. Once it is there the card shows it with its caption and
 * zoom button; a failed load shows the error view. Either way the cards can be swiped again.
 */
public final class ImageLoadListener3 implements RequestListener<Drawable> {
    public final BinaryFragment fragment;
    public final ViewGroup progressView;
    public final ViewGroup errorView;
    public final TextView statementText;
    public final ImageView statementImage;
    public final View dialogButton;

    public ImageLoadListener3(BinaryFragment fragment, ViewGroup progressView, ViewGroup errorView,
                              TextView statementText, ImageView statementImage, View dialogButton) {
        this.fragment = fragment;
        this.progressView = progressView;
        this.errorView = errorView;
        this.statementText = statementText;
        this.statementImage = statementImage;
        this.dialogButton = dialogButton;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        statementText.setVisibility(View.VISIBLE);
        fragment.busy = false;
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressView.setVisibility(View.GONE);
        statementImage.setAlpha(1.0f);
        statementText.setVisibility(View.VISIBLE);
        dialogButton.setVisibility(View.VISIBLE);
        fragment.busy = false;
        return false;
    }
}
