// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.bt: plain, sends no data.
package com.tendcloud.tenddata.game;

public class bt {
    public static com.tendcloud.tenddata.game.bt a() { return null; }

    public void post(com.tendcloud.tenddata.game.dk p0) {}

    public void post(com.tendcloud.tenddata.game.dl p0) {}
}
