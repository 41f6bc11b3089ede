// Stand-in for the apptutti ad SDK class com.apptutti.getparameters.DataManager: plain, shows no ads.
package com.apptutti.getparameters;

public class DataManager {
    public void DeleteData(android.app.Activity p0) {}
}
