// Stand-in for the callback interface that the apptutti ad SDK takes in ADManager.init (named here com.apptutti.ad.ADListener): plain, shows no ads.
package com.apptutti.ad;

public interface ADListener {
    void VideoAdsCallBack();

    void VideoAdsLoadSuccess();
}
