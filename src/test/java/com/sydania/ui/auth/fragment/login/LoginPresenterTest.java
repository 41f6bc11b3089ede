package com.sydania.ui.auth.fragment.login;

import static org.junit.Assert.assertEquals;

import com.sydania.api.domain.ApiException;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginPresenterTest {

    /** A backend error reaches the login screen by its code (which picks the dialog), any other by its text. */
    @Test
    public void apiErrorsReachTheScreenByCode() {
        List<Object> shown = new ArrayList<>();
        LoginContract.View view = (LoginContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showError")) {
                        shown.add(args[0]);
                    }
                    return null;
                });
        LoginContract.Host host = (LoginContract.Host) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginContract.Host.class}, (proxy, method, args) -> null);
        LoginPresenter presenter = new LoginPresenter(view, host);

        presenter.onLoginError(new ApiException(1410, "Too many incorrect logins"));
        presenter.onLoginError(new IOException("Network error"));

        assertEquals(Arrays.asList(1410, "Network error"), shown);
    }
}
