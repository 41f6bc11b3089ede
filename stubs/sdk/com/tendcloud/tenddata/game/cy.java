// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.cy: plain, sends no data.
package com.tendcloud.tenddata.game;

public class cy {
    public static android.os.Handler b;
}
