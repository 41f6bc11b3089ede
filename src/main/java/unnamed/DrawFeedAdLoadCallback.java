/*
 * Turns a loaded ad response into draw-feed ads for the listener, or reports an error instead.
 * Each entry passing M() is wrapped with the loader's context and the constant 9. Entries of type
 * 5 or 15 may also queue a request carrying o().g(). Load failures from the other callback are
 * passed through unchanged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.core.f_2;

import java.util.ArrayList;
import java.util.List;

public class DrawFeedAdLoadCallback implements com.bytedance.sdk.openadsdk.core.n.a {
	public final TTAdNative.DrawFeedAdListener listener;
	public final DrawFeedAdLoader adLoader;

	public DrawFeedAdLoadCallback(DrawFeedAdLoader loader, TTAdNative.DrawFeedAdListener listener) {
		adLoader = loader;
		this.listener = listener;
	}

	@Override
	public void a(com.bytedance.sdk.openadsdk.core.f.a data) {
		// A null or empty list is reported as error -3, with its message taken from f_2.a.
		if (data.c() != null && !data.c().isEmpty()) {
			List<com.bytedance.sdk.openadsdk.core.f.j> adData = data.c();
			List<TTDrawFeedAd> drawFeedAds = new ArrayList(adData.size());

			for (com.bytedance.sdk.openadsdk.core.f.j adInfo : adData) {
				// Only entries passing M() are delivered, but entries that fail it can still queue
				// the request below.
				if (adInfo.M()) {
					drawFeedAds.add(new com.bytedance.sdk.openadsdk.core.u(DrawFeedAdLoader.getContext(adLoader), adInfo, 9));
				}

				// When E() is 5 or 15 and o().g() is present, a request carrying that value is
				// queued if both config checks pass for the type derived from D().
				if ((adInfo.E() == 5 || adInfo.E() == 15) && adInfo.o() != null && adInfo.o().g() != null) {
					int adType = com.bytedance.sdk.openadsdk.i.y.d(adInfo.D());
					if (com.bytedance.sdk.openadsdk.core.m.f().a(String.valueOf(adType))
							&& com.bytedance.sdk.openadsdk.core.m.f().k(String.valueOf(adType))) {
						com.bytedance.sdk.openadsdk.g.f.b request = new com.bytedance.sdk.openadsdk.g.f.b();
						request.a = adInfo.o().g();
						com.bytedance.sdk.openadsdk.g.f.a.a().a(request);
					}
				}
			}

			// If no entry passed M(), error -4 is reported instead of delivering an empty list.
			if (!drawFeedAds.isEmpty()) {
				listener.onDrawFeedAdLoad(drawFeedAds);
			} else {
				listener.onError(-4, f_2.a(-4));
			}
		} else {
			listener.onError(-3, f_2.a(-3));
		}
	}

	@Override
	public void a(int errorCode, String errorMessage) {
		listener.onError(errorCode, errorMessage);
	}
}
