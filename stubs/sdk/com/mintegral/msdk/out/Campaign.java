// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.out.Campaign: plain, shows no ads.
package com.mintegral.msdk.out;

public class Campaign {
}
