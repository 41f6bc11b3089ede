/*
 * Shortens a stack trace to at most limit frames, keeping frames from both ends.
 */
package unnamed;

public class StackTraceLimiter implements StackTraceTrimmer {

    public final int limit;

    public StackTraceLimiter(int limit) {
        this.limit = limit;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stElements) {
        if (stElements.length <= limit) {
            return stElements;
        }

        // Consider the first and last stack frames to be important.
        int firstHalf = limit / 2;
        int secondHalf = limit - firstHalf;

        // Takes secondHalf frames from the top and then firstHalf from the bottom, so limit 5 on 8
        // frames keeps frames 0 to 2 and 6 to 7. A limit of 0 yields an empty array for any
        // non-empty trace.
        StackTraceElement[] trimmed = new StackTraceElement[limit];
        System.arraycopy(stElements, 0, trimmed, 0, secondHalf);
        System.arraycopy(stElements, stElements.length - firstHalf, trimmed, secondHalf, firstHalf);
        return trimmed;
    }

}
