// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: advertising info store; reads and stores nothing.
package unnamed;

public class AdvertisingInfoStore {
    public static KeyFlagPair fetchAdvertisingInfo(AdvertisingInfoStore store) { return null; }

    public static void storeAdvertisingInfo(AdvertisingInfoStore store, KeyFlagPair advertisingInfo) {}
}
