// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.rover.b: plain, shows no ads.
package com.mintegral.msdk.rover;

public class b {
    public Object b_3;
}
