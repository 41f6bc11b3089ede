package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system settings page of this app, where its notifications can be turned on.
 */
public final class OpenSettingsClickListener implements View.OnClickListener {
    public final Context context;

    public OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}
