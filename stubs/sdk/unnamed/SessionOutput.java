// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: session file output.
package unnamed;

public class SessionOutput {
}
