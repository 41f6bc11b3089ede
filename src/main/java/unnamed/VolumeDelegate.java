/*
 * Adapter that forwards the API 21 delegate's set-volume and adjust-volume callbacks unchanged to
 * the wrapped VolumeProviderCompat, so the compat provider handles requests arriving through the
 * platform provider.
 */
package unnamed;

import android.support.v4.media.VolumeProviderCompat;
import android.support.v4.media.VolumeProviderCompatApi21;

public class VolumeDelegate implements VolumeProviderCompatApi21.Delegate {

    public final VolumeProviderCompat volumeProvider;

    public VolumeDelegate(VolumeProviderCompat volumeProviderCompat) {
        this.volumeProvider = volumeProviderCompat;
    }

    @Override
    public void onSetVolumeTo(int i) {
        this.volumeProvider.onSetVolumeTo(i);
    }

    @Override
    public void onAdjustVolume(int i) {
        this.volumeProvider.onAdjustVolume(i);
    }
}
