package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system list of battery optimisations, where this app can be exempted so its
 * notifications are not held back.
 */
public final class OpenBatterySettingsClickListener implements View.OnClickListener {
    public final Context context;

    public OpenBatterySettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        context.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }
}
