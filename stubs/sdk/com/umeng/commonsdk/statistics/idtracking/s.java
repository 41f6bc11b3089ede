// Stand-in for the Umeng analytics SDK class com.umeng.commonsdk.statistics.idtracking.s: plain, sends no data.
package com.umeng.commonsdk.statistics.idtracking;

public class s {
}
