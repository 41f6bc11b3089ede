// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.webview.ProgressBar: plain, shows no ads.
package com.mintegral.msdk.base.webview;

public class ProgressBar extends android.view.View {
    public ProgressBar(android.content.Context p0) { super(p0); }

    public void setProgressState(int p0) {}
}
