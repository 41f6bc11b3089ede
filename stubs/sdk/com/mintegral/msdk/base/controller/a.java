// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.controller.a: plain, shows no ads.
package com.mintegral.msdk.base.controller;

public class a {
    public static com.mintegral.msdk.base.controller.a d() { return null; }

    public android.content.Context h() { return null; }

    public String j() { return null; }
}
