package unnamed;

/**
 * Both overrides, a and b, pass the message to g.d, with com.mintegral.msdk.reward.d.a.a() as the
 * first argument, so the two calls are identical.
 */
public final class SdkLogPrinter extends com.mintegral.msdk.base.common.d.c.b {

    @Override
    public final void a(String message) {
        com.mintegral.msdk.base.utils.g.d(com.mintegral.msdk.reward.d.a.a(), message);
    }

    @Override
    public final void b(String message) {
        com.mintegral.msdk.base.utils.g.d(com.mintegral.msdk.reward.d.a.a(), message);
    }
}
