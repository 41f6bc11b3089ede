// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.webview.BrowserView: plain, shows no ads.
package com.mintegral.msdk.base.webview;

public class BrowserView {
    public static com.mintegral.msdk.base.webview.ProgressBar e(com.mintegral.msdk.base.webview.BrowserView p0) { return null; }
}
