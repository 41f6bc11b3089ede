/*
 * Parcelable creator for FragmentTabHost.SavedState: createFromParcel rebuilds a state through its
 * Parcel constructor, and newArray returns an array of nulls of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v13.app.FragmentTabHost;

public final class SavedStateCreator3 implements Parcelable.Creator<FragmentTabHost.SavedState> {
    @Override
    public FragmentTabHost.SavedState createFromParcel(Parcel parcel) {
        return new FragmentTabHost.SavedState(parcel);
    }

    @Override
    public FragmentTabHost.SavedState[] newArray(int size) {
        return new FragmentTabHost.SavedState[size];
    }
}
