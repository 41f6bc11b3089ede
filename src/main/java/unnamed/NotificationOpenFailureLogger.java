package unnamed;

import com.onesignal.OneSignal;

public final class NotificationOpenFailureLogger extends RequestHelper.HttpCallback {

	@Override
	public void onFailure(int i, String s, Throwable throwable) {
		// A failure is only logged with the code, throwable and text. Nothing is retried.
		OneSignal.a(
				"sending Notification Opened Failed",
				i, throwable, s);
	}
}
