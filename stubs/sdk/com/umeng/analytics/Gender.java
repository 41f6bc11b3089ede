// Stand-in for the Umeng analytics SDK class com.umeng.analytics.Gender: plain, sends no data.
package com.umeng.analytics;

public enum Gender {
    Male, Female, Unknown;
}
