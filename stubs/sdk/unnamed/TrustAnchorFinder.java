// Stands in for the crash-reporting SDK's trust anchor lookup (Crashlytics).
package unnamed;

import java.security.cert.X509Certificate;

public interface TrustAnchorFinder {
    boolean isTrustAnchor(X509Certificate certificate);

    X509Certificate findTrustAnchorByIssuer(X509Certificate certificate);
}
