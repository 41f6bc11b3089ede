// Stand-in for the Pangle ad SDK class com.bytedance.sdk.adnet.err.a: plain, shows no ads.
package com.bytedance.sdk.adnet.err;

public class a extends Exception {
}
