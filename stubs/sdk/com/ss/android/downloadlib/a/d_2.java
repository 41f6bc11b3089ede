// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.a.d_2: plain, shows no ads.
package com.ss.android.downloadlib.a;

public class d_2 {
}
