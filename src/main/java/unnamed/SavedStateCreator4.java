/*
 * Parcelable creator for BottomNavigationPresenter.SavedState. createFromParcel rebuilds a state
 * through its Parcel constructor, and newArray returns an array of the given size with every
 * element null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.internal.BottomNavigationPresenter;

public final class SavedStateCreator4 implements Parcelable.Creator<BottomNavigationPresenter.SavedState> {
    @Override
    public BottomNavigationPresenter.SavedState createFromParcel(Parcel in) {
        return new BottomNavigationPresenter.SavedState(in);
    }

    @Override
    public BottomNavigationPresenter.SavedState[] newArray(int size) {
        return new BottomNavigationPresenter.SavedState[size];
    }
}
