// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.c.i: plain, shows no ads.
package com.bytedance.sdk.openadsdk.c;

public class i {
}
