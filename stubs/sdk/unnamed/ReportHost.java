// Stand-in for a Pangle ad SDK class that the fragments name unqualified, ReportHost: plain, shows no ads.
package unnamed;

public class ReportHost {
    public com.bytedance.sdk.openadsdk.g.a.c reporter;
}
