// Stands in for the protobuf runtime's lite message schema factory.
package unnamed;

public class LiteProtoSchema implements ProtoSchema {
}
