// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.cp: plain, sends no data.
package com.tendcloud.tenddata.game;

public class cp {
    public static boolean a(com.tendcloud.tenddata.game.cp p0) { return false; }

    public static void a(com.tendcloud.tenddata.game.cp p0, String p1, String p2, com.tendcloud.tenddata.game.a p3) {}
}
