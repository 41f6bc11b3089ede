// Stand-in for the not-served Urban Airship push SDK: remote data payload.
package com.urbanairship.remotedata;

public class RemoteDataPayload {
    public long getTimestamp() { return 0; }
}
