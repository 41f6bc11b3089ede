package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.sydania.ui.auth.fragment.login.LoginFragment;
import com.jalnorio.frankly.R;

public final class ScrollToTopListener implements View.OnClickListener {

    public final LoginFragment fragment;

    @Override
    public final void onClick(View it) {
        // The lookup gives null once the fragment's view is gone, and then the scroll is skipped.
        ScrollView scrollView = this.fragment.getView() == null ? null : (ScrollView)this.fragment.getView().findViewById(R.id.loginScroll);
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    public ScrollToTopListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
