// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.az: plain, sends no data.
package com.tendcloud.tenddata.game;

public class az {
    public static void getFileLock(String p0) {}

    public static void releaseFileLock(String p0) {}

    public enum b {
        AES_IV_LOCK, AES_SALT_LOCK;
    }
}
