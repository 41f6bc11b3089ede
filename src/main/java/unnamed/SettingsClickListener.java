/*
 * Click listener that asks the settings presenter to show the "notification" view, but only when
 * settingsView.setting is non-null; otherwise a click does nothing.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.settings.view.SettingsView;

public final class SettingsClickListener implements View.OnClickListener {

  public final SettingsView settingsView;

  public SettingsClickListener(SettingsView settingsView) {
    this.settingsView = settingsView;
  }

  @Override
  public final void onClick(View it) {
    if (settingsView.setting != null) {
      settingsView.presenter.showView("notification");
    }
  }
}
