// Stand-in for the not-served Urban Airship push SDK: action arguments.
package com.urbanairship.actions;

public class ActionArguments {
}
