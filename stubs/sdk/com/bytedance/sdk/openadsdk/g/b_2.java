// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.g.b_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.g;

public class b_2 extends unnamed.PreloadTask {
}
