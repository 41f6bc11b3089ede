// Stand-in for the not-served Urban Airship push SDK: channel capture; captures nothing.
package com.urbanairship;

import java.util.concurrent.Executor;

public class ChannelCapture {
    public Executor k;
}
