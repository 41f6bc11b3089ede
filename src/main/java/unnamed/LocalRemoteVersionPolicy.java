/*
 * Reads a local and a remote module version into a selection and records a choice value from
 * comparing them.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class LocalRemoteVersionPolicy
  implements DynamiteModule.VersionPolicy
{
  @Override
  public final DynamiteModule.VersionPolicy.zzb zza(Context paramContext, String paramString, DynamiteModule.VersionPolicy.zza paramVersions)
    throws DynamiteModule.LoadingException
  {
    DynamiteModule.VersionPolicy.zzb localSelection = new DynamiteModule.VersionPolicy.zzb();
    localSelection.zziq = paramVersions.getLocalVersion(paramContext, paramString);
    localSelection.zzir = paramVersions.zza(paramContext, paramString, true);
    int i = localSelection.zziq;
    int j = localSelection.zzir;
    // 0 when both versions are 0, -1 when the local version is at least the remote one, 1 otherwise
    if ((i != 0) || (j != 0)) {
      // Ties yield -1. For example, local 3 and remote 3 give -1, local 2 and remote 5 give 1, and
      // local 0 and remote 4 give 1.
      if ((localSelection.zziq >= localSelection.zzir)) {
        localSelection.zzis = -1;
      } else {
        localSelection.zzis = 1;
      }
    } else {
      localSelection.zzis = 0;
    }
    return localSelection;
  }
}
