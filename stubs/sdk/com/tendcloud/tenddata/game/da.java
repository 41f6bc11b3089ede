// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.da: plain, sends no data.
package com.tendcloud.tenddata.game;

public class da {
    public static void postSDKError(Exception p0) {}

    public static void postSDKError(Throwable p0) {}
}
