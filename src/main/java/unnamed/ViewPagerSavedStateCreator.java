/*
 * Parcelable creator that rebuilds ViewPager.SavedState from a parcel. The two-argument form
 * passes the given class loader and the one-argument form passes null. newArray returns an array
 * of the requested size filled with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;

public final class ViewPagerSavedStateCreator implements Parcelable.ClassLoaderCreator<ViewPager.SavedState> {

    public ViewPagerSavedStateCreator() {
    }

    @Override
    public ViewPager.SavedState[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }

    @Override
    public ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ViewPager.SavedState(in, loader);
    }

    @Override
    public ViewPager.SavedState createFromParcel(Parcel in) {
        return new ViewPager.SavedState(in, null);
    }
}
