// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.entity.m: plain, shows no ads.
package com.mintegral.msdk.base.entity;

public class m {
}
