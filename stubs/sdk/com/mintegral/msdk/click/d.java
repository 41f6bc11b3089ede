// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.click.d: plain, shows no ads.
package com.mintegral.msdk.click;

public interface d {
    void a(Object p0);

    void a(Object p0, String p1);
}
