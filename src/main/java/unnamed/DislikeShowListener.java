/*
 * When the dialog is shown, calls a() on the object returned by the dialog's static accessor.
 */
package unnamed;

import android.content.DialogInterface;

public class DislikeShowListener implements DialogInterface.OnShowListener {
	public final com.bytedance.sdk.openadsdk.dislike.c dislikeDialog;

	public DislikeShowListener(com.bytedance.sdk.openadsdk.dislike.c dialog) {
		dislikeDialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialogInterface) {
		// The accessor is called twice, and a null result means nothing is notified.
		if (com.bytedance.sdk.openadsdk.dislike.c.a(dislikeDialog) != null) {
			com.bytedance.sdk.openadsdk.dislike.c.a(dislikeDialog).a();
		}
	}
}
