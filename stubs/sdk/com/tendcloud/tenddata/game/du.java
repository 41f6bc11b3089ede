// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.du: plain, sends no data.
package com.tendcloud.tenddata.game;

public class du {
    public static com.tendcloud.tenddata.game.du a() { return null; }

    public void setDeepLink(String p0) {}
}
