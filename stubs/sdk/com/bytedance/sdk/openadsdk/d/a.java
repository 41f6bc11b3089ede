// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.d.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.d;

public class a {
}
