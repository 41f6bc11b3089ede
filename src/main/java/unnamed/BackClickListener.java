package unnamed;

import android.view.View;

import com.sydania.ui.auth.fragment.BaseAuthFragment;

/**
 * Routes a click on the attached view to the fragment's onBackPressed.
 */
public final class BackClickListener implements View.OnClickListener {
	public final BaseAuthFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.onBackPressed();
	}

	public BackClickListener(BaseAuthFragment fragment) {
		this.fragment = fragment;
	}
}
