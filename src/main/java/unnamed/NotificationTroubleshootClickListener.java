/*
 * Click listener that ignores which view was clicked and asks the settings view's presenter to
 * show "notification_troubleshooting".
 */
package unnamed;

import android.view.View;

import com.sydania.ui.settings.view.NotificationSettingsView;

public final class NotificationTroubleshootClickListener implements View.OnClickListener {

  public final NotificationSettingsView settingsView;

  @Override
  public final void onClick(View view) {
    settingsView.presenter.showView("notification_troubleshooting");
  }

  public NotificationTroubleshootClickListener(NotificationSettingsView settingsView) {
    this.settingsView = settingsView;
  }
}
