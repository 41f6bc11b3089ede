// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.TalkingDataGA: plain, sends no data.
package com.tendcloud.tenddata;

public class TalkingDataGA {
    public static void onEvent(String p0) {}
}
