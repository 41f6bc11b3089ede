// Stands in for the crash-reporting SDK's Unity version provider (Crashlytics).
package unnamed;

public interface VersionProvider {
    String getUnityVersion();
}
