package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.sydania.preferences.UserPreferences;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.ActionManager;
import com.sydania.ui.base.dialog.SimpleBaseDialogListener;

/**
 * The dialog shown while the system blocks this app's notifications. Its action button opens the
 * app's system settings page; the bottom button stops the question on later validations.
 */
public class NotificationDialogListener extends SimpleBaseDialogListener {
    public final ActionManager actionManager;

    public NotificationDialogListener(ActionManager manager) {
        actionManager = manager;
    }

    @Override
    public void onDialogSecondaryButtonClick() {
        MainTabActivity activity = ActionManager.getActivity(actionManager);
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    @Override
    public void onDialogCellarButtonClick() {
        UserPreferences.get().setIgnoreNotifications(true);
    }
}
