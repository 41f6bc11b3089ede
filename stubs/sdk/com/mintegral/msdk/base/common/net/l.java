// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.common.net.l: plain, shows no ads.
package com.mintegral.msdk.base.common.net;

public class l {
    public Object b() { return null; }
}
