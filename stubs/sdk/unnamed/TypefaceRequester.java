// Stands in for the support library's font request holder.
package unnamed;

import android.support.v4.provider.FontsContractCompat;

public class TypefaceRequester {
    public FontsContractCompat.FontRequestCallback callback;
}
