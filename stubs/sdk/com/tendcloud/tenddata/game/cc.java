// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.cc: plain, sends no data.
package com.tendcloud.tenddata.game;

public class cc {
    public static Object a() { return null; }
}
