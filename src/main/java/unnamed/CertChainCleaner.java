/*
 * Trims a certificate chain to its leading run of linked certificates and insists on a trust
 * anchor. It keeps chain[0], keeps each next certificate while it issued the previous one, then
 * appends the anchor that issued the last kept one when the finder has it; isIssuedBy checks both
 * the name link and the signature.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedList;

public final class CertChainCleaner {

  /**
   * chain must hold at least one certificate or chain[0] throws; the certificate that breaks the
   * run is still checked as an anchor before the loop stops, though it is not kept.
   */
  public static X509Certificate[] cleanChain(X509Certificate[] chain, TrustAnchorFinder anchorFinder) throws CertificateException {
    LinkedList clean = new LinkedList();
    boolean hasTrustAnchor = anchorFinder.isTrustAnchor(chain[0]);
    clean.add(chain[0]);
    int i;
    // Keep certificates while each one signs the one before it.
    for (i = 1; i < chain.length; ++i) {
      if (anchorFinder.isTrustAnchor(chain[i])) {
        hasTrustAnchor = true;
      }
      if (!isIssuedBy(chain[i], chain[i - 1])) {
        break;
      }

      clean.add(chain[i]);
    }
    // After a break i points at the first unlinked certificate, so chain[i - 1] is the last kept
    // one: for [A, B, C] where C did not sign B, i is 2 and the lookup uses B.
    X509Certificate trustAnchor = anchorFinder.findTrustAnchorByIssuer(chain[i - 1]);
    if (trustAnchor != null) {
      clean.add(trustAnchor);
      hasTrustAnchor = true;
    }
    if (!hasTrustAnchor) {
      throw new CertificateException("Didn\'t find a trust anchor in chain cleanup!");
    }

    return (X509Certificate[]) clean.toArray(new X509Certificate[clean.size()]);
  }

  /**
   * True only when from's subject equals to's issuer and to's signature verifies with from's
   * public key; any verification error counts as false.
   */
  public static boolean isIssuedBy(X509Certificate from, X509Certificate to) {
    if (!from.getSubjectX500Principal().equals(to.getIssuerX500Principal())) {
      return false;
    } else {
      try {
        to.verify(from.getPublicKey());
        return true;
      } catch (GeneralSecurityException e) {
        return false;
      }
    }
  }
}
