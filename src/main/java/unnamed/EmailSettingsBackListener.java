/*
 * Top-bar back handler for the email settings view that calls its presenter's popToMain.
 */
package unnamed;

import com.sydania.model.TopBarData;
import com.sydania.ui.settings.view.EmailSettingsView;

public final class EmailSettingsBackListener implements TopBarData.OnBackListener {
    public final EmailSettingsView emailSettingsView;

    @Override
    public final void onBackPressed() {
        // presenter is read at the time of the press, not at construction.
        emailSettingsView.presenter.popToMain();
    }

    public EmailSettingsBackListener(EmailSettingsView emailSettingsView) {
        this.emailSettingsView = emailSettingsView;
    }
}
