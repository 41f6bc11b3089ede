// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.out.IDownloadListener: plain, shows no ads.
package com.mintegral.msdk.out;

public interface IDownloadListener {
    void onEnd(int p0, int p1, String p2);

    void onProgressUpdate(int p0);

    void onStart();

    void onStatus(int p0);
}
