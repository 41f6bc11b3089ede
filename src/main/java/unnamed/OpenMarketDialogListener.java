/*
 * Dialog listener whose secondary-button click asks the action manager's activity to run the
 * "open_market" action; other callbacks come from SimpleBaseDialogListener.
 */
package unnamed;

import com.sydania.ui.base.ActionManager;
import com.sydania.ui.base.dialog.SimpleBaseDialogListener;

public class OpenMarketDialogListener extends SimpleBaseDialogListener {
    public final ActionManager actionManager;

    public OpenMarketDialogListener(ActionManager manager) {
        actionManager = manager;
    }

    @Override
    public void onDialogSecondaryButtonClick() {
        ActionManager.getActivity(actionManager).callAction("open_market");
    }
}
