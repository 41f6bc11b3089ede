// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: session report writer.
package unnamed;

public class ReportWriter {
    public interface WriteAction {
        void writeTo(SessionOutput output) throws Exception;
    }
}
