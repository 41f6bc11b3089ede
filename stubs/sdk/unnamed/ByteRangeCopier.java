// Stands in for the protobuf runtime's byte array copier interface.
package unnamed;

public interface ByteRangeCopier {
    byte[] copyRange(byte[] original, int from, int length);
}
