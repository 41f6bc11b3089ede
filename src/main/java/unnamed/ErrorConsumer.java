package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Keeps the bus subscription of the login screens alive: errors are dropped.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}
