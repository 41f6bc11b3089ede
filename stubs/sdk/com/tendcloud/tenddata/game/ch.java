// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.ch: plain, sends no data.
package com.tendcloud.tenddata.game;

public class ch {
    public void setBsslist(java.util.List<com.tendcloud.tenddata.game.cd> p0) {}
}
