/*
 * Parcelable creator for DrawerLayout.SavedState. The variant that takes a loader passes its
 * ClassLoader on, while the plain createFromParcel passes null instead. newArray returns an array
 * of the requested size with null entries.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;

public final class SavedStateCreator2 implements Parcelable.ClassLoaderCreator<DrawerLayout.SavedState> {

    @Override
    public DrawerLayout.SavedState[] newArray(int size) {
        return new DrawerLayout.SavedState[size];
    }

    @Override
    public DrawerLayout.SavedState createFromParcel(Parcel parcel, ClassLoader cl) {
        return new DrawerLayout.SavedState(parcel, cl);
    }

    @Override
    public DrawerLayout.SavedState createFromParcel(Parcel parcel) {
        return new DrawerLayout.SavedState(parcel, null);
    }

}
