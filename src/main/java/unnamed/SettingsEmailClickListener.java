/*
 * Click handler that asks the SettingsView's presenter to show the "email" view, but only once the
 * view's setting field is non-null; earlier clicks are ignored.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.settings.view.SettingsView;

public final class SettingsEmailClickListener implements View.OnClickListener {

    public final SettingsView view;

    @Override
    public final void onClick(View v) {

        if (view.setting != null) {
            view.presenter.showView("email");
        }
    }

    public SettingsEmailClickListener(SettingsView view) {
        super();

        this.view = view;
    }
}
