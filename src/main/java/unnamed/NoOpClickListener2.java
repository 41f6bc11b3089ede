/*
 * Implements both a overloads with empty bodies, so both data and messages are discarded.
 */
package unnamed;

/**
 * Ignores all callbacks.
 */
public final class NoOpClickListener2 implements com.mintegral.msdk.click.d {
    @Override
    public final void a(Object data) {
    }

    @Override
    public final void a(Object data, String message) {
    }
}
