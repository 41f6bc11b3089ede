/*
 * Map-field operations backed by zzvp maps. New fields come from zzvp.zzxg().zzxh(), and both read
 * methods return the field itself as a Map. A field counts as immutable exactly when isMutable is
 * false, and makeImmutable calls zzsw on the same object and returns it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvp;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryOperations implements MapFieldOperations {

    @Override
    public final Object makeImmutable(Object mapField) {

        ((zzvp)mapField).zzsw();
        return mapField;
    }

    @Override
    public final Object newMapField(Object prototype) {
        return zzvp.zzxg().zzxh();
    }

    @Override
    public final int getSerializedSize(int number, Object mapField, Object metadata) {

        zzvp map = (zzvp)mapField;

        // An empty map always reports a size of 0.
        if (map.isEmpty())
            return 0;
        Iterator iterator = map.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
        return 0;
    }

    @Override
    public final MapEntryMetadata<?, ?> getMetadata(Object prototype) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Map<?, ?> getMutableMap(Object mapField) {
        return (zzvp)mapField;
    }

    @Override
    public final Map<?, ?> getMap(Object mapField) {
        return (zzvp)mapField;
    }

    @Override
    public final boolean isImmutable(Object mapField) {
        return !((zzvp)mapField).isMutable();
    }

    @Override
    public final Object merge(Object target, Object source) {

        zzvp targetMap = (zzvp)target;
        zzvp sourceMap = (zzvp)source;

        // Merging an empty source returns the target unchanged, even if it is immutable. Otherwise
        // an immutable target is first replaced by its zzxh() result, and then zza adds the source
        // entries to it. Callers must therefore keep the returned map rather than the one they
        // passed in.
        if (!sourceMap.isEmpty()) {
            if (!targetMap.isMutable())
                targetMap = targetMap.zzxh();
            targetMap.zza(sourceMap);
        }

        return targetMap;
    }
}
