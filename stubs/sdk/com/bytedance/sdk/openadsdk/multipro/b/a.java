// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.multipro.b.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.multipro.b;

public class a {
}
