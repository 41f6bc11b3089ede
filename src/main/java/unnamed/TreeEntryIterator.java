package unnamed;

import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Field;
import java.util.Map;

public class TreeEntryIterator extends LinkedTreeMap.c {
    public final LinkedTreeMap.a entrySet;

    /**
     * The qualified super call needs the entry set's enclosing map. If that field can't be read,
     * construction fails with IllegalStateException.
     */
    public TreeEntryIterator(LinkedTreeMap.a entrySet) {
        enclosingMap(entrySet).super();
        this.entrySet = entrySet;
    }

    // The entry set is an inner class of the map; its enclosing map is only reachable through the synthetic field.
    private static LinkedTreeMap enclosingMap(LinkedTreeMap.a entrySet) {
        try {
            Field outer = LinkedTreeMap.a.class.getDeclaredField("this$0");
            outer.setAccessible(true);
            return (LinkedTreeMap) outer.get(entrySet);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Map.Entry next() {
        return a();
    }
}
