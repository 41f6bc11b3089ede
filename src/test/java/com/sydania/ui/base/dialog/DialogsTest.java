package com.sydania.ui.base.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.andfrankly.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    private View show(BaseDialog dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    /** The upgrade dialog's button is the one that opens the store (ActionManager's listener). */
    @Test
    public void upgradeButtonReachesTheStoreListener() {
        boolean[] opened = {false};
        BaseDialog dialog = UpgradeDialog.Companion.prepare(new SimpleBaseDialogListener() {
            @Override
            public void onDialogSecondaryButtonClick() {
                opened[0] = true;
            }
        });
        show(dialog).findViewById(R.id.dialogBottomView).performClick();
        assertTrue(opened[0]);
    }

    /** On a rooted device the dialog's only button reaches StartActivity, which closes the app. */
    @Test
    public void rootedDeviceButtonReachesItsListener() {
        boolean[] closed = {false};
        BaseDialog dialog = RootedDeviceDialog.Companion.prepare().onSingleButtonClick(() -> closed[0] = true);
        show(dialog).findViewById(R.id.dialogBottomView).performClick();
        assertTrue(closed[0]);
    }
}
