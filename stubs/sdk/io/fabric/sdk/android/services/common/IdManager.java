// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: device id manager; reads no id.
package io.fabric.sdk.android.services.common;

public class IdManager {
    public enum DeviceIdentifierType {
        ;
        public int protobufIndex;
    }
}
