// Stand-in for the Pangle ad SDK class com.bytedance.sdk.adnet.face.a.a_2: plain, shows no ads.
package com.bytedance.sdk.adnet.face.a;

public class a_2 {
    public int a;
}
