package com.sydania.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sydania.api.domain.AuthInteractor;
import com.sydania.ui.base.StartActivity;
import com.sydania.ui.base.dialog.BaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The start command of the README (not one of the tests): starts the stand-in backend, then the app
 * from its launcher, and prints each screen a person would see, with a PNG of it.
 * -Dstart.login and -Dstart.password log that user in first, as an earlier login would have.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.use();
        String login = System.getProperty("start.login");
        if (login != null) {
            AtomicBoolean done = new AtomicBoolean();
            AuthInteractor.loginUserViaPassword(login, System.getProperty("start.password"))
                    .subscribe(response -> done.set(true), error -> {
                        System.out.println("Login failed: " + error.getMessage());
                        done.set(true);
                    });
            Backend.await(done::get);
        }

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) start.getSupportFragmentManager()
                .findFragmentByTag(BaseDialog.Companion.getTAG());
        show("1-start", start, dialog != null ? dialog.getDialog().getWindow().getDecorView() : start.getWindow().getDecorView());

        // Behind the rooted-device check: the screen StartActivity routes to, by its own routing.
        Method route = StartActivity.class.getDeclaredMethod("routeByUserState");
        route.setAccessible(true);
        route.invoke(start);
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        long settle = System.currentTimeMillis() + 3000;
        Backend.await(() -> System.currentTimeMillis() > settle);
        show("2-" + screen.getClass().getSimpleName(), screen, screen.getWindow().getDecorView());
    }

    private static void show(String name, Activity activity, View root) throws Exception {
        System.out.println("=== Screen: " + activity.getClass().getName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== Picture: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println("  [field] " + field.getText() + (field.getHint() != null ? " (" + field.getHint() + ")" : ""));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            boolean button = view instanceof Button || view.isClickable();
            System.out.println("  " + (button ? "[button] " : "") + ((TextView) view).getText());
        } else if (view.isClickable() && view.getContentDescription() != null) {
            System.out.println("  [button] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
