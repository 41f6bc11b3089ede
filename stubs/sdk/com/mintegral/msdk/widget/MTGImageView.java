// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.widget.MTGImageView: plain, shows no ads.
package com.mintegral.msdk.widget;

public class MTGImageView {
    public void setImageBitmap(android.graphics.Bitmap p0) {}
}
