// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.ab: plain, sends no data.
package com.tendcloud.tenddata.game;

public class ab {
    public static java.util.concurrent.atomic.AtomicBoolean N;
    public static android.content.Context g;
    public static int n;
    public static boolean q;
}
