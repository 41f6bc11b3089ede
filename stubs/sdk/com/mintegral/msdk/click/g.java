// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.click.g: plain, shows no ads.
package com.mintegral.msdk.click;

public class g {
    public static com.mintegral.msdk.click.g.Result g(com.mintegral.msdk.click.g p0) { return null; }

    public interface Result {
        void setContent(String p0);

        void setExceptionMsg(String p0);

        void setSuccess(boolean p0);
    }

    public static class a {
        public com.mintegral.msdk.click.g this$0;

        public static void a(com.mintegral.msdk.click.g.a p0) {}

        public static boolean a(com.mintegral.msdk.click.g.a p0, String p1) { return false; }

        public static void a(com.mintegral.msdk.click.g.a p0, boolean p1, boolean p2, String p3, String p4) {}
    }
}
