// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: a kit that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
