// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.dl: plain, sends no data.
package com.tendcloud.tenddata.game;

public class dl {
    public com.tendcloud.tenddata.game.a a;
    public String b;
    public String c;
    public java.util.Map d;
}
