// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.bq: plain, sends no data.
package com.tendcloud.tenddata.game;

public class bq {
    public static java.security.SecureRandom b() { return null; }

    public static boolean b(String p0) { return false; }

    public static boolean b(int p0) { return false; }
}
