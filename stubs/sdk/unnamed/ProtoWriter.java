// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: protobuf writer; writes nothing.
package unnamed;

public class ProtoWriter {
    public void writeTag(int fieldNumber, int wireType) {}
    public void writeRawVarint32(int value) {}
    public void writeBytes(int fieldNumber, ProtoBytes value) {}
    public void writeUInt32(int fieldNumber, int value) {}
    public void writeUInt64(int fieldNumber, long value) {}
    public void writeSInt32(int fieldNumber, int value) {}
    public void writeEnum(int fieldNumber, int value) {}
    public void writeBool(int fieldNumber, boolean value) {}
    public void writeFloat(int fieldNumber, float value) {}

    public static int computeTagSize(int fieldNumber) { return 0; }
    public static int computeRawVarint32Size(int value) { return 0; }
    public static int computeBytesSize(int fieldNumber, ProtoBytes value) { return 0; }
    public static int computeUInt32Size(int fieldNumber, int value) { return 0; }
    public static int computeUInt64Size(int fieldNumber, long value) { return 0; }
    public static int computeSInt32Size(int fieldNumber, int value) { return 0; }
    public static int computeEnumSize(int fieldNumber, int value) { return 0; }
    public static int computeBoolSize(int fieldNumber, boolean value) { return 0; }
    public static int computeFloatSize(int fieldNumber, float value) { return 0; }
}
