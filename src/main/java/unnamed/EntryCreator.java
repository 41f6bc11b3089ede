/*
 * Parcelable creator for pie-chart Entry objects: it rebuilds one through Entry's Parcel
 * constructor and makes empty Entry arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydania.ui.insight.view.pie_chart.data.Entry;

public final class EntryCreator implements Parcelable.Creator<Entry> {
    @Override
    public Entry createFromParcel(Parcel parcel) {
        return new Entry(parcel);
    }

    @Override
    public Entry[] newArray(int i) {
        return new Entry[i];
    }
}
