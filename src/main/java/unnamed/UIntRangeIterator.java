/*
 * Walks an unsigned int progression from first toward last by step, using unsigned order, so
 * values above Integer.MAX_VALUE sort after small ones. hasNext and next are the only changing
 * state. nextUInt hands out next, then either advances by step or, on reaching finalElement,
 * clears hasNext.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.UInt;
import kotlin.UnsignedKt;
import kotlin.collections.UIntIterator;

@ExperimentalUnsignedTypes
@SinceKotlin(version = "1.3")
public final class UIntRangeIterator extends UIntIterator {
    public final int finalElement;
    public boolean hasNext;
    public final int step;
    public int next;

    public UIntRangeIterator(int first, int last, int step) {
        this.finalElement = last;
        // The range is empty when the direction of first to last disagrees with the sign of step.
        // For example, first 0 and last -1 (0xFFFFFFFF unsigned) with step 1 is non-empty, which
        // signed order would not allow.
        hasNext = step > 0 ? UnsignedKt.uintCompare(first, last) <= 0 : UnsignedKt.uintCompare(first, last) >= 0;
        UInt.constructor_impl(step);
        this.step = step;
        // An empty range parks next on finalElement, so the first nextUInt call reaches the throw.
        next = !hasNext ? this.finalElement : first;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextUInt() {
        int value = this.next;
        // The end is detected by equality, so last must lie on the progression. For example, first
        // 1, last 5 and step 2 yield 1, 3 and 5, and the next call throws.
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            // Plain int addition wraps exactly like unsigned arithmetic, and a negative step moves
            // downward.
            int following = step + value;
            UInt.constructor_impl(following);
            this.next = following;
        }
        return value;
    }

    // Variant taking a marker argument, used by callers that pass unsigned values.
    public UIntRangeIterator(int first, int last, int step, ConstructorMarker marker) {
        this(first, last, step);
    }
}
