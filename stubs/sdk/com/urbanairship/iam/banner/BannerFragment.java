// Stand-in for the not-served Urban Airship push SDK: in-app banner fragment; shows nothing.
package com.urbanairship.iam.banner;

import android.support.v4.app.Fragment;

public class BannerFragment extends Fragment {
    /** What a() hands back: the banner's display content. */
    public static class Content {
        public String getPlacement() { return "bottom"; }
    }

    public static Content a(BannerFragment fragment) { return new Content(); }
    public static boolean b(BannerFragment fragment) { return false; }
    public static boolean c(BannerFragment fragment) { return false; }
}
