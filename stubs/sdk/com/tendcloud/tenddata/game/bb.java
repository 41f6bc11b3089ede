// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.bb: plain, sends no data.
package com.tendcloud.tenddata.game;

public class bb {
    public static java.util.Map C(android.content.Context p0) { return null; }
}
