// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.zz: plain, sends no data.
package com.tendcloud.tenddata.game;

public class zz {
    public static android.os.Handler c() { return null; }

    public static class a {
        public java.util.Map<String,Object> paraMap;
    }
}
