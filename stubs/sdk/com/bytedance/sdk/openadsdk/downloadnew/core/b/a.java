// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.downloadnew.core.b.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.downloadnew.core.b;

public interface a {
}
