// Stand-in for the Pangle ad SDK class com.ss.android.a.a.a.e: plain, shows no ads.
package com.ss.android.a.a.a;

public class e {
}
