// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.downloadnew.a.a.f: plain, shows no ads.
package com.bytedance.sdk.openadsdk.downloadnew.a.a;

public class f {
}
