/*
 * Builds a table indexed by enum ordinal that maps POOR, MODERATE, GOOD and EXCELLENT to the case
 * numbers 1 to 4. Any other constant keeps the slot value 0.
 */
package unnamed;

// Switch lookup table for the downloader's network quality values
public class NetworkQualityMap
{
  public static final int[] $SwitchMap$com$ss$android$socialbase$downloader$h$h = new int[com.ss.android.socialbase.downloader.h.h.values().length];
  
  static
  {
    try
    {
      // Each assignment has its own catch, so a constant missing at runtime leaves its slot at 0
      // without stopping the rest.
      $SwitchMap$com$ss$android$socialbase$downloader$h$h[com.ss.android.socialbase.downloader.h.h.POOR.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$ss$android$socialbase$downloader$h$h[com.ss.android.socialbase.downloader.h.h.MODERATE.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$ss$android$socialbase$downloader$h$h[com.ss.android.socialbase.downloader.h.h.GOOD.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$ss$android$socialbase$downloader$h$h[com.ss.android.socialbase.downloader.h.h.EXCELLENT.ordinal()] = 4;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
  }
}
