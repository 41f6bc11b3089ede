// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.ci: plain, sends no data.
package com.tendcloud.tenddata.game;

public class ci {
}
