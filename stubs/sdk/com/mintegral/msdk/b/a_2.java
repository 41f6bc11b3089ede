// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.b.a_2: plain, shows no ads.
package com.mintegral.msdk.b;

public class a_2 {
}
