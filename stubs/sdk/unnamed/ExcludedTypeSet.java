// Stands in for an ad SDK's set of excluded ad response types; starts empty.
package unnamed;

import java.util.HashSet;

public class ExcludedTypeSet extends HashSet<AdResponse.Type> {
}
