// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.widget.webview.b: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.widget.webview;

public class b {
    public b(com.bytedance.sdk.openadsdk.core.t p0, com.bytedance.sdk.openadsdk.c.i p1) {}

    public void onProgressChanged(android.webkit.WebView p0, int p1) {}
}
