/*
 * Builds objects from a Parcel for the Parcelable creator contract. Any Throwable from the
 * constructor or the array allocation is swallowed and null is returned, so callers may get null
 * for an item, or for the array when given a negative size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDataCreator
  implements Parcelable.Creator
{
  @Override
  public final com.tendcloud.tenddata.game.an createFromParcel(Parcel paramParcel)
  {
    try
    {
      return new com.tendcloud.tenddata.game.an(paramParcel);
    }
    catch (Throwable localThrowable) {}
    return null;
  }
  
  @Override
  public final com.tendcloud.tenddata.game.an[] newArray(int paramInt)
  {
    try
    {
      com.tendcloud.tenddata.game.an[] localArray = new com.tendcloud.tenddata.game.an[paramInt];
      return localArray;
    }
    catch (Throwable localThrowable) {}
    return null;
  }
}
