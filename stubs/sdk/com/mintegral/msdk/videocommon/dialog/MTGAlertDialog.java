// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.videocommon.dialog.MTGAlertDialog: plain, shows no ads.
package com.mintegral.msdk.videocommon.dialog;

public class MTGAlertDialog {
    public void cancel() {}

    public void clear() {}
}
