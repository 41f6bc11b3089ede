// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.dk: plain, sends no data.
package com.tendcloud.tenddata.game;

public class dk {
    public com.tendcloud.tenddata.game.a a_4;
    public com.tendcloud.tenddata.game.dk.a b;

    public enum a {
        IMMEDIATELY;
    }
}
