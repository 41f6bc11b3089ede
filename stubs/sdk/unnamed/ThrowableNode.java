// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: one exception of a cause chain.
package unnamed;

public class ThrowableNode {
    public String className;
    public String message;
    public StackTraceElement[] stackTrace;
    public ThrowableNode cause;
}
