/*
 * Orders KeyCycleOscillator.o entries ascending by their int field a; Integer.compare gives the
 * sign without overflow on large differences.
 */
package unnamed;

import android.support.constraint.motion.KeyCycleOscillator;

import java.util.Comparator;

public class KeyCycleComparator implements Comparator<KeyCycleOscillator.o> {
    public final KeyCycleOscillator oscillator;

    public KeyCycleComparator(KeyCycleOscillator keyCycleOscillator) {
        oscillator = keyCycleOscillator;
    }

    @Override
    public int compare(KeyCycleOscillator.o cycle1, KeyCycleOscillator.o cycle2) {
        return Integer.compare(cycle1.a, cycle2.a);
    }
}
