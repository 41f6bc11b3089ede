// Stand-in for the apptutti ad SDK class com.apptutti.ad.ADManager: plain, shows no ads.
package com.apptutti.ad;

public class ADManager {
    private static final com.apptutti.ad.ADManager INSTANCE = new com.apptutti.ad.ADManager();
    public static int b;
    public static boolean c;
    public static String i;
    public static boolean p;
    public com.apptutti.ad.CSJ r;
    public com.apptutti.ad.Mintegral s;

    public void applicationOnCreate(android.app.Application p0) {}

    public void callBcakUnity() {}

    public static com.apptutti.ad.ADManager getInstance() { return INSTANCE; }

    public void init(android.app.Activity p0, com.apptutti.ad.ADListener p1) {}

    public void initWithUnity(android.app.Activity p0) {}

    public void videoCanShow() {}
}
