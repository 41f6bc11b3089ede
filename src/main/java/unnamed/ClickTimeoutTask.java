/*
 * Runnable that, when run, makes four static calls on the click handler it holds, in a fixed
 * order. The third call logs a JavaScript timeout message.
 */
package unnamed;

public final class ClickTimeoutTask implements Runnable {

    public final com.mintegral.msdk.click.f clickHandler;

    public ClickTimeoutTask(com.mintegral.msdk.click.f handler) {
        clickHandler = handler;
    }

    @Override
    public final void run() {
        com.mintegral.msdk.click.f.n(clickHandler);
        com.mintegral.msdk.click.f.a(clickHandler, 1);
        // The message reads "JS timeout! Limit:" followed by the value o returns for this handler,
        // with "ms" appended.
        com.mintegral.msdk.base.utils.g.d(com.mintegral.msdk.click.f.a(),
                "js超时！超时上限：" + com.mintegral.msdk.click.f.o(clickHandler) + "ms");
        com.mintegral.msdk.click.f.p(clickHandler);
    }
}
