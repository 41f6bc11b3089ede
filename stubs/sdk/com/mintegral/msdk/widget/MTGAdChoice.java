// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.widget.MTGAdChoice: plain, shows no ads.
package com.mintegral.msdk.widget;

public class MTGAdChoice {
    public static String a() { return null; }

    public void setImageBitmap(android.graphics.Bitmap p0) {}
}
