package unnamed;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;
import com.sydania.ui.insight.view.graph_views.BaseInsView;

/**
 * Passes the loaded image through unchanged and records on the view that it has an image, which
 * moves the weeks label aside (setWeeksTextLeftMargin).
 */
public final class InsightImageTransformation implements Transformation {
    public final BaseInsView view;

    public InsightImageTransformation(BaseInsView view) {
        this.view = view;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        view.setIsImageExist(true);
        return source;
    }

    @Override
    public String key() {
        return "insight_image";
    }
}
