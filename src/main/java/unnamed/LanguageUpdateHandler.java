package unnamed;

import android.view.ViewGroup;

import com.sydania.api.event.RxBus;
import com.sydania.api.event.UITabEvent;
import com.sydania.api.response.BaseDataResponse;
import com.sydania.ui.settings.SettingsPresenter;
import com.sydania.ui.settings.view.LanguageSettingsView;
import com.sydania.utils.LanguageUtils;

import io.reactivex.functions.Consumer;

/**
 * Success of a question-language update: the new language is stored, the language screen redraws
 * its lists and the questions are fetched again in that language.
 */
public final class LanguageUpdateHandler implements Consumer<BaseDataResponse> {
	public final SettingsPresenter presenter;
	public final ViewGroup rootView;
	public final String languageCode;

	public LanguageUpdateHandler(SettingsPresenter presenter, ViewGroup rootView, String languageCode) {
		this.presenter = presenter;
		this.rootView = rootView;
		this.languageCode = languageCode;
	}

	@Override
	public final void accept(BaseDataResponse it) {
		LanguageSettingsView view = presenter.languageSettingsView;
		if (view != null) {
			view.hideProgress();
		}

		LanguageUtils.changeQuestionLanguageFromResponse(languageCode);
		view = presenter.languageSettingsView;
		if (view != null) {
			view.updateLangs();
		}
		RxBus.getInstance().send(new UITabEvent("refresh"));
	}
}
