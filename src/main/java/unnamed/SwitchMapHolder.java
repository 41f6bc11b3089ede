/*
 * Lookup table for switching over zzuo.zze constants: each constant, taken as a 1-based index,
 * maps to a case number from 1 to 7. The array is sized from the length of zzwp(). Each entry is
 * filled in its own try, so a constant missing at run time (NoSuchFieldError) leaves its slot at 0
 * while the others are still filled.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzuo;

public final class SwitchMapHolder {
    // Maps each zzuo.zze constant to its switch case index
    public static final int[] switchMap = new int[zzuo.zze.zzwp().length];

    static {
        try {
            // The slot is the constant minus one; for example, a constant of 1 would put case 1 in
            // slot 0.
            switchMap[zzuo.zze.zzbyn - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[zzuo.zze.zzbyo - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[zzuo.zze.zzbym - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[zzuo.zze.zzbyp - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[zzuo.zze.zzbyq - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[zzuo.zze.zzbyk - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[zzuo.zze.zzbyl - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
