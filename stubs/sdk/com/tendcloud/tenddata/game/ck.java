// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.ck: plain, sends no data.
package com.tendcloud.tenddata.game;

public class ck {
}
