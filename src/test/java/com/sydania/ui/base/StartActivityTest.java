package com.sydania.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.test.AppTestRunner;
import com.sydania.ui.base.dialog.BaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class StartActivityTest {

    @Test
    public void rootedDeviceDialogShowsAndItsButtonClosesTheApp() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BaseDialog.Companion.getTAG());
        TextView message = dialog.getView().findViewById(R.id.generalErrorTextMessage);
        assertEquals(activity.getString(R.string.and_dialogs_rooted_device), message.getText().toString());

        dialog.getView().findViewById(R.id.dialogBottomView).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
