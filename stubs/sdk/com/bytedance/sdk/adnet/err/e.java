// Stand-in for the Pangle ad SDK class com.bytedance.sdk.adnet.err.e: plain, shows no ads.
package com.bytedance.sdk.adnet.err;

public class e extends com.bytedance.sdk.adnet.err.a {
}
