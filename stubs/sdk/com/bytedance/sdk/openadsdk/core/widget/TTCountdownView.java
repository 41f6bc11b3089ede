// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.widget.TTCountdownView: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.widget;

public class TTCountdownView {
    public void a() {}

    public void setCountdownListener(unnamed.SplashCountdownListener p0) {}
}
