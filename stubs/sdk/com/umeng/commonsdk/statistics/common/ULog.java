// Stand-in for the Umeng analytics SDK class com.umeng.commonsdk.statistics.common.ULog: plain, sends no data.
package com.umeng.commonsdk.statistics.common;

public class ULog {
    public static void d(String p0) {}

    public static void i(String p0, String p1) {}
}
