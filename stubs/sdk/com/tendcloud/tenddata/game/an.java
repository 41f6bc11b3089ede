// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.an: plain, sends no data.
package com.tendcloud.tenddata.game;

public class an {
    public an(android.os.Parcel p0) {}
}
