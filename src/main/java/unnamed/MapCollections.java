/*
 * Supplies Set and Collection views over an index-addressed map whose subclass implements the
 * abstract primitives. Every view and iterator reads and writes only through getElementAt,
 * indexOfKey, indexOfValue, removeAt, setValueAt, put, clear2 and getMap, so their behaviour
 * follows the subclass's storage. Views are created on first request and cached in the three
 * fields, so repeated calls return the same live object rather than a snapshot. Iterators keep a
 * cursor and a cached size and adjust both only on their own removals; a change made by other
 * means during iteration is not detected.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Provides entry, key and value views over a map whose data is accessed by index.
 */
public abstract class MapCollections<K, V> {
    /**
     * Created on the first getEntrySet call and reused after that; the view has no state of its
     * own.
     */
    @Nullable
    public MapCollections<K, V>.EntrySet entrySet;
    @Nullable
    public MapCollections<K, V>.KeySet keySet;
    @Nullable
    public MapCollections<K, V>.ValuesCollection values;

    /**
     * Must return a negative number for an absent key; every caller treats any index below zero as
     * not found.
     */
    public abstract int indexOfKey(Object key);

    /**
     * Same contract as indexOfKey, used by ValuesCollection for contains and remove.
     */
    public abstract int indexOfValue(Object value);

    public abstract void put(K key, V value);

    public abstract void removeAt(int index);

    /**
     * Its return value is what EntryIterator.setValue returns, which Map.Entry defines as the
     * previous value.
     */
    public abstract V setValueAt(int index, V value);

    /**
     * Offset 0 reads the key and offset 1 the value at the given index; every caller here passes
     * one of these two.
     */
    public abstract Object getElementAt(int index, int offset);

    /**
     * Only the KeySet bulk operations go through this Map, so it must be backed by the same data
     * for containsAll, removeAll and retainAll on the key view to act on it.
     */
    public abstract Map<K, V> getMap();

    public abstract void clear2();

    /**
     * Current entry count; views and iterators read it to bound their loops and to size arrays.
     */
    public abstract int size2();

    /**
     * Not synchronised, so two threads can each create an EntrySet, but either instance behaves
     * the same since it holds no fields.
     */
    public Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet();
        }
        return entrySet;
    }

    public Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new KeySet();
        }
        return keySet;
    }

    public Collection<V> getValues() {
        if (values == null) {
            values = new ValuesCollection();
        }
        return values;
    }

    /**
     * Returns true for an empty collection and stops at the first key the map lacks.
     */
    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        for (Object aCollection : collection) {
            if (!map.containsKey(aCollection)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports a change by comparing sizes before and after. For example, a map of size 3 with keys
     * {a, z} to remove, where only a exists, drops to 2 and returns true; if only absent keys are
     * given, it returns false.
     */
    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        for (Object aCollection : collection) {
            map.remove(aCollection);
        }
        return oldSize != map.size();
    }

    /**
     * Removes through the key-set iterator, so the map is changed safely during the loop. Every
     * key not in the collection goes, and an empty collection clears the map.
     */
    public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        Iterator<K> it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return oldSize != map.size();
    }

    /**
     * Follows Collection.toArray(T[]): an array that is too small is replaced by a new one of
     * exactly size2 length. For size 2 and a given array of length 5, slots 0 and 1 are filled,
     * slot 2 becomes null, and slots 3 and 4 keep their old contents.
     */
    public <T> T[] copyToArray(T[] array, int offset) {
        final int N = size2();
        if (array.length < N) {
            // Array.newInstance keeps the runtime component type, so a String[] argument yields a
            // String[] result rather than an Object[].
            @SuppressWarnings("unchecked") T[] newArray =
                    (T[]) Array.newInstance(array.getClass().getComponentType(), N);
            array = newArray;
        }
        for (int i = 0; i < N; i++) {
            //noinspection unchecked
            array[i] = (T) getElementAt(i, offset);
        }
        if (array.length > N) {
            array[N] = null;
        }
        return array;
    }

    /**
     * Always allocates a fresh array of exactly size2 elements; offset 0 gives keys and 1 gives
     * values.
     */
    public Object[] toObjectArray(int offset) {
        final int N = size2();
        final Object[] result = new Object[N];
        for (int i = 0; i < N; i++) {
            result[i] = getElementAt(i, offset);
        }
        return result;
    }

    /**
     * {@link Iterator} over one column of the data, selected by its offset within each row.
     */
    final class IndexIterator<T> implements Iterator<T> {
        /**
         * Column offset handed to getElementAt: 0 when iterating keys, 1 when iterating values.
         */
        public final int mode;
        public int cursor;
        /**
         * Copied from size2 at construction and reduced only by this iterator's remove, so it no
         * longer matches if the map is changed by other means.
         */
        public int size;
        /**
         * True only between a next call and the following remove, which rejects a second remove
         * without a fresh next.
         */
        public boolean canRemove = false;

        public IndexIterator(int offset) {
            mode = offset;
            size = size2();
        }

        @Override
        public boolean hasNext() {
            return cursor < size;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Object res = getElementAt(cursor, mode);
            cursor++;
            canRemove = true;
            //noinspection unchecked
            return (T) res;
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // Steps back onto the element just returned and removes it. This relies on removeAt
            // moving later entries down one slot, so the following next reads the entry that came
            // after. With 3 entries and one next, cursor goes from 1 to 0 and size to 2, and the
            // next call reads index 0 again.
            cursor--;
            size--;
            canRemove = false;
            removeAt(cursor);
        }
    }

    /**
     * {@link Iterator} over all the key,value pairs.
     *
     * This class treats the data as a {@link Map.Entry}, in which the key is always located at
     * offset 0, and the value is always located at offset 1.
     */
    final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        /**
         * Starts at -1 so that the first nextEntry lands on index 0.
         */
        public int index = -1;
        /**
         * Last valid index, which is why hasNext tests index < endIndex. With 3 entries it is 2,
         * so exactly three next calls succeed; an empty map gives -1 and hasNext is false at once.
         */
        public int endIndex;
        public boolean canRemove = false;

        public EntryIterator() {
            endIndex = size2() - 1;
        }

        @Override
        public boolean hasNext() {
            return index < endIndex;
        }

        @Override
        public Map.Entry<K, V> next() {
            return nextEntry();
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // After the removal, index and endIndex both step back one, so the next call lands on
            // the entry that moved into this slot.
            removeAt(index);
            index--;
            endIndex--;
            canRemove = false;
        }

        @Override
        @SuppressWarnings("unchecked")
        public K getKey() {
            // Each returned entry is this iterator itself, so the getters read whatever index the
            // iterator is on now. An entry kept past the next call shows the later entry's data;
            // the guard only rejects use before the first next or after remove.
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            return (K) getElementAt(index, 0);
        }

        @Override
        @SuppressWarnings("unchecked")
        public V getValue() {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            return (V) getElementAt(index, 1);
        }

        @Override
        public V setValue(V object) {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            return setValueAt(index, object);
        }

        @Override
        public final boolean equals(Object o) {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            // Matches any Map.Entry, including entries from other Map classes, whose key and value
            // equal the current row's.
            return ObjectUtils.equal(e.getKey(), getElementAt(index, 0))
                    && ObjectUtils.equal(e.getValue(), getElementAt(index, 1));
        }

        @Override
        public final int hashCode() {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            final Object key = getElementAt(index, 0);
            final Object value = getElementAt(index, 1);
            // This is the Map.Entry hash formula, key hash XOR value hash with null counted as 0,
            // so equal entries from any Map hash alike.
            return (key == null ? 0 : key.hashCode())
                    ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public final String toString() {
            // getKey and getValue apply their own guard, so toString also throws before the first
            // next or right after remove.
            return getKey() + "=" + getValue();
        }

        /**
         * Advances to the next entry and returns this iterator as that entry.
         */
        public Map.Entry<K, V> nextEntry() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // The object returned is this iterator, now positioned on the new index.
            index++;
            canRemove = true;
            return this;
        }
    }



    /**
     * Values view: reads use column 1 and removals go through removeAt. Adds are unsupported,
     * since a value alone supplies no key.
     */
    final class ValuesCollection implements Collection<V> {
        @Override
        public boolean add(V object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            clear2();
        }

        @Override
        public boolean contains(Object object) {
            return indexOfValue(object) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            for (Object anY : collection) {
                if (!contains(anY)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return size2() == 0;
        }

        @Override
        public Iterator<V> iterator() {
            return new IndexIterator<V>(1);
        }

        /**
         * Removes only the entry at the index indexOfValue reports, even when several entries hold
         * equal values.
         */
        @Override
        public boolean remove(Object object) {
            final int index = indexOfValue(object);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            boolean result = false;
            // After a removal, i and N both step back, so index i is read again to check the entry
            // that moved into it. For values [a, a, b] and the collection {a}: at i=0 the first a
            // goes and N becomes 2, i=0 again removes the second a and N becomes 1, and then b at
            // i=0 is kept.
            for (int i = 0, N = size2(); i < N; i++) {
                final Object value = getElementAt(i, 1);
                if (collection.contains(value)) {
                    removeAt(i);
                    i--;
                    N--;
                    result = true;
                }
            }
            return result;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            boolean result = false;
            // Same index adjustment as removeAll with the test inverted. An empty collection
            // removes every entry and returns true if the map was not empty.
            for (int i = 0, N = size2(); i < N; i++) {
                final Object value = getElementAt(i, 1);
                if (!collection.contains(value)) {
                    removeAt(i);
                    i--;
                    N--;
                    result = true;
                }
            }
            return result;
        }

        @Override
        public int size() {
            return size2();
        }

        @Override
        public Object[] toArray() {
            return toObjectArray(1);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return copyToArray(array, 1);
        }
    }

    /**
     * Shared equals for the Set views: true for the same object, otherwise true only for a Set of
     * equal size all of whose elements this set contains. A NullPointerException or
     * ClassCastException from containsAll, which some sets throw for null or foreign elements,
     * counts as not equal.
     */
    public static <T> boolean equalsSet(Set<T> set, @Nullable Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> s = (Set<?>) object;
            try {
                return set.size() == s.size() && set.containsAll(s);
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    /**
     * Entry view: membership checks the key and then the value, and addAll inserts through put.
     * add, single and bulk removal, and both toArray forms throw UnsupportedOperationException.
     */
    final class EntrySet implements Set<Map.Entry<K, V>> {
        @Override
        public boolean add(Map.Entry<K, V> entry) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends Map.Entry<K, V>> collection) {
            // Compares sizes only, so overwriting existing keys returns false even though values
            // changed; size 2 plus an entry for a key already present stays 2 and returns false.
            int oldSize = size2();
            for (Map.Entry<K, V> entry : collection) {
                put(entry.getKey(), entry.getValue());
            }
            return oldSize != size2();
        }

        @Override
        public void clear() {
            clear2();
        }

        @Override
        public boolean contains(Object object) {
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            // An entry is contained only when its key is present and the stored value equals its
            // value; a non-entry object is never contained.
            int index = indexOfKey(entry.getKey());
            if (index < 0) {
                return false;
            }
            Object foundVal = getElementAt(index, 1);
            return ObjectUtils.equal(foundVal, entry.getValue());
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            for (Object aCollection : collection) {
                if (!contains(aCollection)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return size2() == 0;
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public boolean remove(Object object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int size() {
            return size2();
        }

        @Override
        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T[] toArray(T[] array) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean equals(@Nullable Object object) {
            return equalsSet(this, object);
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Sums each entry's hash with the same formula as EntryIterator.hashCode, which is
            // what Set.hashCode requires for a set of map entries.
            for (int i = size2() - 1; i >= 0; i--) {
                final Object key = getElementAt(i, 0);
                final Object value = getElementAt(i, 1);
                result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
            }
            return result;
        }
    }

    /**
     * Key view: lookups use indexOfKey and column 0, and single removal calls removeAt directly.
     * containsAll, removeAll and retainAll go through getMap instead.
     */
    final class KeySet implements Set<K> {
        @Override
        public boolean add(K key) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            clear2();
        }

        @Override
        public boolean contains(Object object) {
            return indexOfKey(object) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return containsAllKeys(getMap(), collection);
        }

        @Override
        public boolean isEmpty() {
            return size2() == 0;
        }

        @Override
        public Iterator<K> iterator() {
            return new IndexIterator<K>(0);
        }

        @Override
        public boolean remove(Object object) {
            final int index = indexOfKey(object);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return removeAllKeys(getMap(), collection);
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            return retainAllKeys(getMap(), collection);
        }

        @Override
        public int size() {
            return size2();
        }

        @Override
        public Object[] toArray() {
            return toObjectArray(0);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return copyToArray(array, 0);
        }

        @Override
        public boolean equals(@Nullable Object object) {
            return equalsSet(this, object);
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Sums the key hashes with null counted as 0, as Set.hashCode requires, so equal key
            // sets hash alike.
            for (int i = size2() - 1; i >= 0; i--) {
                final Object obj = getElementAt(i, 0);
                result += obj == null ? 0 : obj.hashCode();
            }
            return result;
        }
    }
}
