// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.widget.a: plain, shows no ads.
package com.mintegral.msdk.widget;

public class a {
    public void a() {}
}
