// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.downloadnew.a.a.e: plain, shows no ads.
package com.bytedance.sdk.openadsdk.downloadnew.a.a;

public class e {
    public class a implements android.content.DialogInterface {
        public void cancel() {}

        public void dismiss() {}
    }
}
