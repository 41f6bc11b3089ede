/*
 * When run, it trims the stored string, lowercases it in the default locale and passes it to
 * NormalizedStringProcessor.process.
 */
package unnamed;

public final class LowercaseRunnable implements Runnable {

    public final String value;

    public LowercaseRunnable(final String value) {
        this.value = value;
    }

    @Override
    public void run() {
        NormalizedStringProcessor.process(value.trim().toLowerCase());
    }

}
