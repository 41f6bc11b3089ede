/*
 * Forwards a click on whatever view it is attached to as a back-press to the fragment given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.auth.fragment.okta.OktaFragment;

public final class BackClickListener implements View.OnClickListener {
	public final OktaFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.onBackPressed();
	}

	public BackClickListener(OktaFragment fragment) {
		this.fragment = fragment;
	}
}
