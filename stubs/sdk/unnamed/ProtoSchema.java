// Stands in for the protobuf runtime's message schema factory.
package unnamed;

public interface ProtoSchema {
}
