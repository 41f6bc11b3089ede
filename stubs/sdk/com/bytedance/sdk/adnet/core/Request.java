// Stand-in for the Pangle ad SDK class com.bytedance.sdk.adnet.core.Request: plain, shows no ads.
package com.bytedance.sdk.adnet.core;

public class Request {
    public static com.bytedance.sdk.adnet.core.Request.EventLog a(com.bytedance.sdk.adnet.core.Request p0) { return null; }

    public interface EventLog {
        void a(String p0);

        void a(String p0, long p1);
    }
}
