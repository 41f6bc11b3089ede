/*
 * Recreates ParcelableSparseArray objects from a Parcel; the ClassLoader variant passes its loader
 * through, while the plain variant passes null to the same constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.internal.ParcelableSparseArray;

public final class SparseArrayCreator implements Parcelable.ClassLoaderCreator<ParcelableSparseArray> {

    @Override
    public ParcelableSparseArray[] newArray(int size) {
        // Slots start null for the caller to fill.
        return new ParcelableSparseArray[size];
    }

    @Override
    public ParcelableSparseArray createFromParcel(Parcel in, ClassLoader loader) {
        return new ParcelableSparseArray(in, loader);
    }

    @Override
    public ParcelableSparseArray createFromParcel(Parcel in) {
        return new ParcelableSparseArray(in, null);
    }
}
