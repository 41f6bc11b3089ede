// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.t: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core;

public class t {
}
