// Stand-in for the not-served Urban Airship push SDK: action run request; runs no action.
package com.urbanairship.actions;

public class ActionRunRequest {
    public abstract class a {
        public a(ActionArguments arguments) {}

        public abstract void a(ActionArguments arguments, ActionResult result);
    }
}
