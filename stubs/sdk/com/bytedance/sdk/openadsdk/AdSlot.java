// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.AdSlot: plain, shows no ads.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String getCodeId() { return null; }
}
