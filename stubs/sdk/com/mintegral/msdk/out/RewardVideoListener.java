// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.out.RewardVideoListener: plain, shows no ads.
package com.mintegral.msdk.out;

public interface RewardVideoListener {
    void onAdClose(boolean p0, String p1, float p2);

    void onAdShow();

    void onEndcardShow(String p0);

    void onLoadSuccess(String p0);

    void onShowFail(String p0);

    void onVideoAdClicked(String p0);

    void onVideoComplete(String p0);

    void onVideoLoadFail(String p0);

    void onVideoLoadSuccess(String p0);
}
