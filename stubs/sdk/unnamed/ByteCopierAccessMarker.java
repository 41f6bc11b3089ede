// Stands in for the protobuf runtime's synthetic constructor marker.
package unnamed;

public class ByteCopierAccessMarker {
}
