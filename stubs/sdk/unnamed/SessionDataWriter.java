// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: session data writer; writes nothing.
package unnamed;

public class SessionDataWriter {
    public static void writeAppInfo(SessionOutput output, String id, String name, String email) {}
}
