// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.controller.b: plain, shows no ads.
package com.mintegral.msdk.base.controller;

public class b {
    public static com.mintegral.msdk.base.controller.b a() { return null; }

    public void c() {}
}
