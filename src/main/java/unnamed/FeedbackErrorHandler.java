package unnamed;

import com.sydania.ui.settings.SettingsPresenter;
import com.sydania.ui.settings.view.FeedbackSettingsView;

import io.reactivex.functions.Consumer;

/**
 * A failed feedback submission leaves the feedback screen open with its text and tells the user.
 */
public final class FeedbackErrorHandler implements Consumer<Throwable> {
  public final SettingsPresenter presenter;

  @Override
  public final void accept(Throwable throwable) {
    FeedbackSettingsView feedbackSettingsView = this.presenter.feedbackSettingsView;
    if (feedbackSettingsView != null) {
      feedbackSettingsView.showRequestError();
    }
  }

  public FeedbackErrorHandler(SettingsPresenter settingsPresenter) {
    this.presenter = settingsPresenter;
  }
}
