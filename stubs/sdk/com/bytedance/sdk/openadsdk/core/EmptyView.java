// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.EmptyView: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core;

public class EmptyView {
    public interface a {
        void a();

        void a(android.view.View p0);

        void a(boolean p0);

        void b();
    }
}
