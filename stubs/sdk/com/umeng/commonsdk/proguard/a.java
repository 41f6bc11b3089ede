// Stand-in for the Umeng analytics SDK class com.umeng.commonsdk.proguard.a: plain, sends no data.
package com.umeng.commonsdk.proguard;

public class a {
    public a(android.content.Context p0) {}

    public void a(unnamed.LocationCacheCallback p0) {}
}
