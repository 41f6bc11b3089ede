/*
 * Accepts a response only when its type is in excludedTypes, its ad network is null and its ad id
 * hashes outside bucket zero.
 */
package unnamed;

import java.util.Set;

public class ExcludedTypeFilter implements ResponseFilter {

    public final static Set<AdResponse.Type> excludedTypes = new ExcludedTypeSet();
    public final int bucketCount;

    public ExcludedTypeFilter(int bucketCount) {
        this.bucketCount = bucketCount;
    }

    @Override
    public boolean accept(AdResponse response) {
        final boolean isExcludedType = excludedTypes.contains(response.type)
                && (response.ad.network == null);
        // The bucket is |hashCode % bucketCount|. For example, with 4 buckets, hash -9 gives 1 and
        // is accepted, while hash 8 gives 0 and is rejected.
        final boolean isExpCandidate =
                Math.abs(response.ad.id.hashCode() % bucketCount) != 0;
        return isExcludedType && isExpCandidate;
    }
}
