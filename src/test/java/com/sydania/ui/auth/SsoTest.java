package com.sydania.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.andfrankly.app.R;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.auth.fragment.okta.OktaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(AppTestRunner.class)
public class SsoTest {

    @Test
    public void companyLoginInTheWebViewOpensTheMainTabs() throws Exception {
        AuthActivity activity = Auth.start();
        Auth.next(activity, R.id.loginActionEmailEditText, "erik@globex.test");
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.authСontainer)
                instanceof OktaFragment);

        // The WebView's part: the person signs in on the company page, which sets its cookie and
        // redirects to the landing page.
        HttpURLConnection login = (HttpURLConnection) new URL(Backend.ENDPOINT + "/sso/login").openConnection();
        login.setInstanceFollowRedirects(false);
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            out.write("username=erik%40globex.test&password=Password1".getBytes(StandardCharsets.UTF_8));
        }
        String landing = Backend.ENDPOINT + login.getHeaderField("Location");
        CookieManager.getInstance().setCookie(landing, login.getHeaderField("Set-Cookie"));
        WebView webView = activity.findViewById(R.id.oktaWebview);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, landing, null);

        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
