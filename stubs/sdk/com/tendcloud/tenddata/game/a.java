// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.a: plain, sends no data.
package com.tendcloud.tenddata.game;

public enum a {
    GAME, ENV;
}
