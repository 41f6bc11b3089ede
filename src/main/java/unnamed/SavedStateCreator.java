/*
 * Creator that rebuilds BottomNavigationView.SavedState from a parcel. The overload without a
 * ClassLoader passes null to the SavedState constructor. newArray returns an array of the
 * requested size, with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.BottomNavigationView;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<BottomNavigationView.SavedState> {

    @Override
    public BottomNavigationView.SavedState[] newArray(int size) {
        return new BottomNavigationView.SavedState[size];
    }

    @Override
    public BottomNavigationView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new BottomNavigationView.SavedState(in, loader);
    }

    @Override
    public BottomNavigationView.SavedState createFromParcel(Parcel in) {
        return new BottomNavigationView.SavedState(in, null);
    }
}
