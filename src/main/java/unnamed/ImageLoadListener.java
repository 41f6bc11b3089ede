/*
 * Image-load callback for an MTGImageView. A loaded bitmap is set on the view, while a failure
 * only logs the id and message under the widget tag and leaves the view unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import com.mintegral.msdk.base.common.c.c;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.widget.MTGImageView;

public final class ImageLoadListener implements c {

    public final MTGImageView view;

    public ImageLoadListener(MTGImageView view) {
        this.view = view;
    }

    @Override
    public final void onFailedLoad(String message, String id) {
        g.d("mtg-widget-imageview", id + " load failed:" + message);
    }

    @Override
    public final void onSuccessLoad(Bitmap bitmap, String id) {
        this.view.setImageBitmap(bitmap);
    }
}
