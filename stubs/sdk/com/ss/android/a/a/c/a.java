// Stand-in for the Pangle ad SDK class com.ss.android.a.a.c.a: plain, shows no ads.
package com.ss.android.a.a.c;

public class a {
}
