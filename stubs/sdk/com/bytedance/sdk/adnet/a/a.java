// Stand-in for the Pangle ad SDK class com.bytedance.sdk.adnet.a.a: plain, shows no ads.
package com.bytedance.sdk.adnet.a;

public class a {
}
