/*
 * Rx success consumer for a feedback submission: it shows the success dialog if the presenter's
 * feedback view is set, then switches the presenter to the "settings" view whatever the response
 * holds.
 */
package unnamed;

import com.sydania.api.response.BaseDataResponse;
import com.sydania.ui.settings.SettingsPresenter;
import com.sydania.ui.settings.view.FeedbackSettingsView;

import io.reactivex.functions.Consumer;

public final class FeedbackSubmitConsumer implements Consumer<BaseDataResponse<Object>> {
  public final SettingsPresenter presenter;

  @Override
  public final void accept(BaseDataResponse<Object> baseDataResponse) {
    FeedbackSettingsView feedbackSettingsView = this.presenter.feedbackSettingsView;
    if (feedbackSettingsView != null) {
      feedbackSettingsView.showSuccessDialog();
    }
    this.presenter.showView("settings");
  }

  public FeedbackSubmitConsumer(SettingsPresenter settingsPresenter) {
    this.presenter = settingsPresenter;
  }
}
