package com.sydania.ui.settings;


import android.widget.EditText;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackIsSentAndTheSuccessDialogShows() throws Exception {
        MainTabActivity main = SettingsTab.open("anna@acme.test");
        SettingsTab.tap(main, R.id.settingFeedback);
        ((EditText) main.findViewById(R.id.feedbackEditText)).setText("More coffee, please");
        main.findViewById(R.id.feedbackSend).performClick();

        String success = main.getString(R.string.cmn_olddesign_bug_reported_subtitle);
        Backend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> {
            TextView message = dialog.findViewById(android.R.id.message);
            return message != null && success.equals(message.getText().toString());
        }));
    }
}
