// Stand-in for a Pangle ad SDK class that the fragments name unqualified, InteractionAdManager: plain, shows no ads.
package unnamed;

public class InteractionAdManager {
    public static com.bytedance.sdk.openadsdk.core.f.j getAdInfo(unnamed.InteractionAdManager p0) { return null; }

    public static unnamed.InteractionAdManager.AdListener getAdListener(unnamed.InteractionAdManager p0) { return null; }

    public static Object getAdView(unnamed.InteractionAdManager p0) { return null; }

    public static Object getContext(unnamed.InteractionAdManager p0) { return null; }

    public static android.app.Dialog getDialog(unnamed.InteractionAdManager p0) { return null; }

    public interface AdListener {
        void onAdShow();
    }
}
