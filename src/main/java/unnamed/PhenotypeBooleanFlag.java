/*
 * Boolean flag that turns a stored value into a Boolean. A Boolean passes through; a string
 * matching zzru.zzbqo gives true and one matching zzru.zzbqp gives false. Anything else, such as
 * 7, logs "Invalid boolean value for <name>: 7" and returns null.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzsi;
import com.google.android.gms.internal.measurement.zzso;

public final class PhenotypeBooleanFlag extends zzsi {

    public PhenotypeBooleanFlag(zzso flags, String name, Boolean defaultValue) {
        super(flags, name, defaultValue, null);
    }

    @Override
    public final Object a(Object v) {

        if (v instanceof Boolean)
            return (Boolean)v;

        String str;
        if (v instanceof String) {
            str = (String)v;

            if (zzru.zzbqo.matcher(str).matches())
                return true;
            if (zzru.zzbqp.matcher(str).matches())
                return false;
        }

        str = super.zztr();
        String valueStr = String.valueOf(v);

        // The initial capacity of 28 is the length of the fixed text, 26 characters plus 2 for ":
        // ", added to the lengths of the name and the value.
        Log.e("PhenotypeFlag", new StringBuilder(28 + String.valueOf(str).length() + String.valueOf(valueStr).length()).append("Invalid boolean value for ").append(str).append(": ").append(valueStr).toString());
        return null;
    }
}
