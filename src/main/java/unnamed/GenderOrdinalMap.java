/*
 * A static int array filled once when the class loads, read by the ordinals of Male, Female and
 * Unknown.
 */
package unnamed;

import com.umeng.analytics.Gender;

// Switch table mapping Gender constants to their case numbers.
public class GenderOrdinalMap {

    /**
     * Its size comes from Gender.values(), and any slot not assigned below stays 0.
     */
    public static final int[] $SwitchMap$com$umeng$analytics$Gender = new int[Gender.values().length];

    static {
        // Each assignment has its own try block, so a constant missing from the Gender enum at run
        // time throws NoSuchFieldError only for that entry, leaving its slot at 0 and the other
        // entries filled.
        try {
            $SwitchMap$com$umeng$analytics$Gender[Gender.Male.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$umeng$analytics$Gender[Gender.Female.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$umeng$analytics$Gender[Gender.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }

}
