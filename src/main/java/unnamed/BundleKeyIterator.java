/*
 * Iterates over the keys of the map that zzad.a returns for the wrapped zzad, giving each key back
 * as a plain Object.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzad;

import java.util.Iterator;

public final class BundleKeyIterator
  implements Iterator
{
  public final zzad bundle;
  public Iterator<String> keyIterator;
  
  public BundleKeyIterator(zzad bundle)
  {
    this.bundle = bundle;
    keyIterator = zzad.a(this.bundle).keySet().iterator();
  }
  
  @Override
  public final boolean hasNext()
  {
    return keyIterator.hasNext();
  }
  
  @Override
  public final Object next()
  {
    return keyIterator.next();
  }
  
  @Override
  public final void remove()
  {
    // Removal always fails, so the key set is never changed through this iterator.
    throw new UnsupportedOperationException("Remove not supported");
  }
}
