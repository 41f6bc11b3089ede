// Stand-in for the not-served Urban Airship push SDK: in-app message.
package com.urbanairship.iam;

public class InAppMessage {
}
