// Stand-in for the not-served Urban Airship push SDK: action completion callback type.
package com.urbanairship.actions;

public interface ActionCompletionCallback {
    void onFinish(ActionArguments arguments, ActionResult result);
}
