// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.cd: plain, sends no data.
package com.tendcloud.tenddata.game;

public class cd {
    public cd(String p0, String p1, byte p2, byte p3, byte p4) {}
}
