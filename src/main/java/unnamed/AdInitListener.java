package unnamed;

import com.apptutti.ad.ADListener;
import com.sydania.ui.MainTabActivity;

/**
 * The ad SDK's callbacks for the main screen. The app never asks for a video ad, so there is
 * nothing to do when one has loaded or finished.
 */
public final class AdInitListener implements ADListener {
    public final MainTabActivity activity;

    public AdInitListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void VideoAdsCallBack() {
    }

    @Override
    public void VideoAdsLoadSuccess() {
    }
}
