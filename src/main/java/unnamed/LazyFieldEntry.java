/*
 * Map.Entry view over an entry whose stored value is a zzuy, typed as Object for callers. getKey
 * and getField read straight through to the wrapped entry. getValue returns null only when the
 * stored value is null, and setValue accepts only a zzvv, forwarding it to the stored zzuy's zzi.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzuy;
import com.google.android.gms.internal.measurement.zzvv;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, zzuy> entry;

    public LazyFieldEntry(Map.Entry<K, zzuy> entry) {
        this.entry = entry;
    }

    public final zzuy getField() {
        return this.entry.getValue();
    }

    @Override // java.util.Map.Entry
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        zzuy value = this.entry.getValue();
        if (value == null) {
            return null;
        }
        // For a non-null value, zzuy.zzwz() runs and then the throw follows, so this path never
        // returns a value.
        zzuy.zzwz();
        throw null;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        if (obj instanceof zzvv) {
            // The result is whatever zzi returns. Any other argument type raises
            // IllegalArgumentException below.
            return this.entry.getValue().zzi((zzvv) obj);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }

    /**
     * The second argument is not stored; this constructor only delegates to the one-argument form.
     */
    public LazyFieldEntry(Map.Entry entry, LazyFieldEntryAccess access) {
        this(entry);
    }
}
