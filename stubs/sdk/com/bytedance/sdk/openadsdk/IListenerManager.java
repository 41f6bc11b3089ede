// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.IListenerManager: plain, shows no ads.
package com.bytedance.sdk.openadsdk;

public interface IListenerManager {
    void executeFullVideoCallback(String p0);

    void registerFullVideoListener(com.bytedance.sdk.openadsdk.multipro.aidl.b.c p0) throws android.os.RemoteException;

    void registerTTAppDownloadListener(com.bytedance.sdk.openadsdk.multipro.aidl.b.e p0) throws android.os.RemoteException;

    public static class Stub {
        public static com.bytedance.sdk.openadsdk.IListenerManager asInterface(android.os.IBinder p0) { return null; }
    }
}
