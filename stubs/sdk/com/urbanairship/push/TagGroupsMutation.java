// Stand-in for the not-served Urban Airship push SDK: tag group change.
package com.urbanairship.push;

public class TagGroupsMutation {
}
