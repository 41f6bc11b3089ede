// Stand-in for the Alphab ad SDK class com.alphab.a.b.b: plain, shows no ads.
package com.alphab.a.b;

public class b {
    public android.content.Context a_4;
    public String b;
    public int c_3;
    public int d_3;
    public Object f;
    public Object g_3;
}
