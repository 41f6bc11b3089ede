// Stand-in for the not-served Urban Airship push SDK: JSON value type.
package com.urbanairship.json;

public interface JsonSerializable {
}
