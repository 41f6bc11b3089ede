// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: protobuf byte string.
package unnamed;

public class ProtoBytes {
    public static ProtoBytes fromString(String value) { return new ProtoBytes(); }
}
