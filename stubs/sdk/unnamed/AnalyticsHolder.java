// Stand-in for a TalkingData analytics SDK class that the fragments name unqualified, AnalyticsHolder: plain, sends no data.
package unnamed;

public class AnalyticsHolder {
}
