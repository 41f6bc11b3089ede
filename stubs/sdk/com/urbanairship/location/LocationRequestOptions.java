// Stand-in for the not-served Urban Airship push SDK: location request options.
package com.urbanairship.location;

public class LocationRequestOptions {
}
