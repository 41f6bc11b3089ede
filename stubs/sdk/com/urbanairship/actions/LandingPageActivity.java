// Stand-in for the not-served Urban Airship push SDK: landing page screen; shows nothing.
package com.urbanairship.actions;

public class LandingPageActivity {
    public static int d(LandingPageActivity activity) { return 0; }
    public static int e(LandingPageActivity activity) { return 0; }
    public static boolean f(LandingPageActivity activity) { return false; }
}
