package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/*
 Compares and orders Scope objects based on their Uris
 */
public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Scope; any other type throws ClassCastException.
        return ((Scope) obj).getScopeUri().compareTo(((Scope) obj2).getScopeUri());
    }
}
