// Stands in for the crash-reporting SDK's stack trace trimming strategy (Crashlytics).
package unnamed;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
