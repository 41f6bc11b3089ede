/*
 * Handles a successful language update response by hiding the settings view's progress and then
 * applying the new language code to the given root view.
 */
package unnamed;

import android.view.ViewGroup;

import com.sydania.api.response.BaseDataResponse;
import com.sydania.ui.settings.SettingsPresenter;
import com.sydania.ui.settings.view.LanguageSettingsView;

import io.reactivex.functions.Consumer;

public final class LanguageUpdateConsumer implements Consumer<BaseDataResponse<Object>> {
	public final SettingsPresenter presenter;
	public final ViewGroup rootView;
	public final String languageCode;

	/**
	 * The response body is not inspected, so the response arriving is all that counts.
	 */
	@Override
	public final void accept(BaseDataResponse<Object> it) {
		// The presenter's view is read afresh before each step, and each step is skipped when the
		// view is null, as when no view is attached.
		LanguageSettingsView view = presenter.languageSettingsView;
		if (view != null) {
			view.hideProgress();
		}

		view = presenter.languageSettingsView;
		if (view != null) {
			view.setUpdatedSystemLanguage(rootView, languageCode);
		}

	}

	public LanguageUpdateConsumer(SettingsPresenter presenter, ViewGroup rootView, String languageCode) {
		this.presenter = presenter;
		this.rootView = rootView;
		this.languageCode = languageCode;
	}

}
