package unnamed;

import com.sydania.preferences.UserPreferences;
import com.sydania.ui.base.ActionManager;
import com.sydania.ui.base.dialog.SimpleBaseDialogListener;

/**
 * The dialog shown while location is not granted although the user has a home or work place. Its
 * action button asks for the permission; the bottom button stops the question on later
 * validations.
 */
public class LocationDialogListener extends SimpleBaseDialogListener {
    public final ActionManager actionManager;

    public LocationDialogListener(ActionManager manager) {
        actionManager = manager;
    }

    @Override
    public void onDialogSecondaryButtonClick() {
        ActionManager.getActivity(actionManager).requestLocationPermission();
    }

    @Override
    public void onDialogCellarButtonClick() {
        UserPreferences.get().setIgnoreLocationPermission(true);
    }
}
