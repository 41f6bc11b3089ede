// Stand-in for the Umeng analytics SDK class com.umeng.commonsdk.service.UMGlobalContext: plain, sends no data.
package com.umeng.commonsdk.service;

public class UMGlobalContext {
    public static android.content.Context getAppContext(android.content.Context p0) { return null; }
}
