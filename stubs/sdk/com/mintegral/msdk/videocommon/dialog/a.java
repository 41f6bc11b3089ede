// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.videocommon.dialog.a: plain, shows no ads.
package com.mintegral.msdk.videocommon.dialog;

public class a {
    public void b() {}
}
