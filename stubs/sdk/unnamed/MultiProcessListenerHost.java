// Stand-in for a Pangle ad SDK class that the fragments name unqualified, MultiProcessListenerHost: plain, shows no ads.
package unnamed;

public class MultiProcessListenerHost {
    public static Object getAppDownloadListener(unnamed.MultiProcessListenerHost p0) { return null; }

    public static android.content.Context getContext(unnamed.MultiProcessListenerHost p0) { return null; }

    public static Object getFullScreenVideoListener(unnamed.MultiProcessListenerHost p0) { return null; }
}
