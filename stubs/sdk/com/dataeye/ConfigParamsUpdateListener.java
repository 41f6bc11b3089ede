// Stand-in for the DataEye analytics SDK class com.dataeye.ConfigParamsUpdateListener: plain, sends no data.
package com.dataeye;

public interface ConfigParamsUpdateListener {
    void callback();
}
