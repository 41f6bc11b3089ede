/*
 * Click callback whose two handlers do nothing with the given state or URL.
 */
package unnamed;

public final class NoopClickCallback implements com.mintegral.msdk.click.d {
    @Override
    public final void a(Object state) {
    }

    @Override
    public final void a(Object state, String url) {
    }
}
