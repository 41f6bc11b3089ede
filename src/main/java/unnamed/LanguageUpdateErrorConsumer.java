/*
 * Handles an error from a language update. It hides the progress indicator and then shows the
 * error's message on the presenter's language settings view, and each step runs only if that view
 * is set.
 */
package unnamed;

import com.sydania.ui.settings.SettingsPresenter;
import com.sydania.ui.settings.view.LanguageSettingsView;

import io.reactivex.functions.Consumer;

public final class LanguageUpdateErrorConsumer implements Consumer<Throwable> {
    public final SettingsPresenter presenter;

    public LanguageUpdateErrorConsumer(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        LanguageSettingsView view = this.presenter.languageSettingsView;
        if (view != null) {
            view.hideProgress();
        }
        // The field is read again instead of reusing the local, so if it became null during
        // hideProgress the error message is skipped.
        view = this.presenter.languageSettingsView;
        if (view != null) {
            view.showUpdateLangError(throwable.getMessage());
        }
    }
}
