// Stand-in for an Alphab ad SDK class that the fragments name unqualified, AlphabResponseListener: plain, shows no ads.
package unnamed;

public class AlphabResponseListener {
    public AlphabResponseListener(unnamed.AlphabHandler p0) {}
}
