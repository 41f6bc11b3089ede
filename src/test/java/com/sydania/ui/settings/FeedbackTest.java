package com.sydania.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.google.gson.JsonObject;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.List;

import stubserver.StubServer;

@RunWith(AppTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackIsSentAndTheSuccessDialogShows() throws Exception {
        MainTabActivity main = SettingsTab.open("anna@acme.test");
        SettingsTab.tap(main, R.id.settingFeedback);
        SettingsTab.tap(main, R.id.feedbackDropdown);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        String category = main.getResources().getStringArray(R.array.feedback_items)[1];
        assertEquals(category, ((TextView) main.findViewById(R.id.feedbackDropdown)).getText().toString());
        ((EditText) main.findViewById(R.id.feedbackEditText)).setText("More coffee, please");
        assertEquals("19/1500", ((TextView) main.findViewById(R.id.feedbackWordCounter)).getText().toString());
        View send = main.findViewById(R.id.feedbackSend);
        assertTrue(send.isShown());
        send.performClick();

        String success = main.getString(R.string.cmn_olddesign_bug_reported_subtitle);
        Backend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> {
            TextView message = dialog.findViewById(android.R.id.message);
            return message != null && success.equals(message.getText().toString());
        }));
        List<JsonObject> sent = StubServer.current().store().feedback();
        assertEquals(category + ": More coffee, please", sent.get(sent.size() - 1).get("feedback").getAsString());
    }
}
