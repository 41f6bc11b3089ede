// Stand-in for the not-served Urban Airship push SDK: result callback type.
package com.urbanairship;

public interface ResultCallback {
    void onResult(Object result);
}
