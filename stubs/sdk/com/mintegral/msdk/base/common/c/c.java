// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.common.c.c: plain, shows no ads.
package com.mintegral.msdk.base.common.c;

public interface c {
    void onFailedLoad(String p0, String p1);

    void onSuccessLoad(android.graphics.Bitmap p0, String p1);
}
