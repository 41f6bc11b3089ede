/*
 * Growable list of primitive ints behind the boxed List interface. values holds the elements in
 * slots 0 to size-1, and slots past size are spare capacity. get, set, add and remove box or unbox
 * through Integer, while getInt, addInt and insertInt work on raw ints. Every mutator first calls
 * ensureIsMutable, and structural changes increment modCount while set does not.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzuq;
import com.google.android.gms.internal.measurement.zzuu;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractProtoList implements zzuu, MutableProtoList, RandomAccess {
    /**
     * Shared instance, on which zzsw() is called once when the class loads.
     */
    public static final IntArrayList EMPTY = new IntArrayList();
    public int[] values;
    public int size;

    static {
        EMPTY.zzsw();
    }

    public IntArrayList() {
        // Starts with capacity 10 and no elements.
        this(new int[10], 0);
    }

    public IntArrayList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    public final String makeOutOfBoundsMessage(int index) {
        int i = this.size;
        // Builds, for example, "Index:5, Size:3".
        return new StringBuilder(35).append("Index:").append(index).append(", Size:").append(i).toString();
    }

    public final void addInt(int value) {
        int i = value;
        insertInt(this.size, i);
    }

    @Override
    public final void add(int i, Object obj) {
        insertInt(i, ((Integer) obj).intValue());
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        zzuq.a(collection);
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int i = intArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Rejects a combined size above Integer.MAX_VALUE, which would otherwise wrap negative.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        // Grows to exactly the combined size with no spare slots. An empty other list already
        // returned false above without touching modCount.
        if (i3 > this.values.length) {
            this.values = Arrays.copyOf(this.values, i3);
        }
        System.arraycopy(intArrayList.values, 0, this.values, this.size, intArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] iArr = intArrayList.values;
        // Only the first size slots are compared, because spare capacity may hold stale values.
        for (int i = 0; i < size; i++) {
            if (this.values[i] != iArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        return Integer.valueOf(getInt(i));
    }

    public final int getInt(int i) {
        ensureIndexInRange(i);
        return this.values[i];
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Uses the same 31-based formula as List.hashCode over Integer elements, so it matches
            // the hash of any List holding the same values.
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    public final void insertInt(int i, int i2) {
        ensureIsMutable();
        // The index may equal size, which appends.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
        }
        if (this.size < this.values.length) {
            System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
        } else {
            // When full, capacity grows to size*3/2+1 and the gap at i opens during the copy. For
            // example, inserting at 3 into 10 elements gives a 16-slot array with old 0-2 kept and
            // old 3-9 moved to 4-10.
            int[] newValues = new int[((this.size * 3) / 2) + 1];
            System.arraycopy(this.values, 0, newValues, 0, i);
            System.arraycopy(this.values, i, newValues, i + 1, this.size - i);
            this.values = newValues;
        }
        this.values[i] = i2;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean remove(Object obj) {
        ensureIsMutable();
        for (int i = 0; i < this.size; i++) {
            // Removes only the first element equal to obj, and obj must be non-null because equals
            // is called on it.
            if (obj.equals(Integer.valueOf(this.values[i]))) {
                System.arraycopy(this.values, i + 1, this.values, i, (this.size - i) - 1);
                this.size--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        ensureIndexInRange(i);
        Object valueOf = Integer.valueOf(this.values[i]);
        if (i < this.size - 1) {
            System.arraycopy(this.values, i + 1, this.values, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return valueOf;
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureIsMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        // Shifts the tail from i2 down to i, dropping i2-i elements. For example, size 6 with
        // range 1 to 3 leaves old elements 0, 3, 4 and 5.
        System.arraycopy(this.values, i2, this.values, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        int intValue = ((Integer) obj).intValue();
        ensureIsMutable();
        ensureIndexInRange(i);
        int i2 = this.values[i];
        this.values[i] = intValue;
        return Integer.valueOf(i2);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final zzuu zzal(int i) {
        // Returns a copy with capacity i and the same elements; an i below size throws
        // IllegalArgumentException.
        if (i >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.values, i), this.size);
        }
        throw new IllegalArgumentException();
    }

}
