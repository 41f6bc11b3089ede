// Stand-in for the not-served Urban Airship push SDK: action result; holds nothing.
package com.urbanairship.actions;

public class ActionResult {
    public int getStatus() { return 0; }

    public Exception getException() { return null; }

    public Object getValue() { return null; }
}
