// Stands in for the protobuf runtime's per-class message binding.
package unnamed;

public class ClassBinding {
}
