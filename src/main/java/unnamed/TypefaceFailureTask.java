/*
 * When run, tells the requester's callback that the typeface request failed, with code -3.
 */
package unnamed;

public class TypefaceFailureTask implements Runnable {
    public final TypefaceRequester owner;

    public TypefaceFailureTask(TypefaceRequester requester) {
        this.owner = requester;
    }

    @Override
    public void run() {
        owner.callback.onTypefaceRequestFailed(-3);
    }

}
