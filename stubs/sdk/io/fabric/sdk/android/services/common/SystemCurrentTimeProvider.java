// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: clock.
package io.fabric.sdk.android.services.common;

public class SystemCurrentTimeProvider {
}
