/*
 * Rebuilds StaggeredGridLayoutManager FullSpanItem instances from a Parcel for the Parcelable
 * machinery and makes typed arrays of them; reading the fields is left to the item's Parcel
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.StaggeredGridLayoutManager;

public final class FullSpanItemCreator implements Parcelable.Creator<StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem> {

  @Override
  public StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem createFromParcel(Parcel in) {
    return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem(in);
  }

  @Override
  public StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[] newArray(int size) {
    // Slots start null for the caller to fill.
    return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[size];
  }
}
