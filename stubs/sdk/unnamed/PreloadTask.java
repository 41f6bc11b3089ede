// Stand-in for a Pangle ad SDK class that the fragments name unqualified, PreloadTask: plain, shows no ads.
package unnamed;

public class PreloadTask {
    public void a() {}
}
