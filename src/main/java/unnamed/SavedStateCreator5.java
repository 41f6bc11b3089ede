/*
 * Parcelable creator that rebuilds Toolbar.SavedState from a Parcel, with or without a
 * ClassLoader, and allocates typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;

public final class SavedStateCreator5 implements Parcelable.ClassLoaderCreator<Toolbar.SavedState>
{
    @Override
    public final Toolbar.SavedState createFromParcel(Parcel source) {
        // The loader-less path passes null as the class loader.
        return new Toolbar.SavedState(source, null);
    }
    
    @Override
    public final Toolbar.SavedState[] newArray(int size) {
        return new Toolbar.SavedState[size];
    }
    
    /**
     * The framework calls this overload when it has a loader, so nested parcelables can be
     * resolved with that loader.
     */
    @Override
    public final Toolbar.SavedState createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        return new Toolbar.SavedState(parcel, classLoader);
    }
}
