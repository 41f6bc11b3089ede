package unnamed;

import android.view.View;

import com.sydania.ui.auth.fragment.login.LoginView;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginView loginView;

    /**
     * Ignores which view was clicked; every click goes to nextClick.
     */
    @Override
    public final void onClick(View view) {
        loginView.nextClick();
    }

    public LoginClickListener(LoginView loginView) {
        this.loginView = loginView;
    }
}
