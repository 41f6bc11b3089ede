package com.sydania.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.andfrankly.app.R;
import com.google.gson.JsonObject;
import com.sydania.database.UserSettingsDao;
import com.sydania.model.question.QuestionItem;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.component.cta.CTA;
import com.sydania.ui.questions.QuestionTabFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(AppTestRunner.class)
public class OutOfOfficeTest {

    @Test
    public void absenceRangeFollowsTheDateRulesShowsTheCardAndIsClearedWhenOff() throws Exception {
        MainTabActivity main = SettingsTab.open("elsa@acme.test");
        SettingsTab.tap(main, R.id.settingsAbsenceContainer);

        // From: not before today, not after February 2030.
        DatePickerDialog from = picker(main, "from");
        assertEquals(inDays(0), day(from.getMinDate()));
        assertEquals("2030-02", day(from.getMaxDate()).substring(0, 7));
        // A from at or past the to moves the to to the end of the next day.
        choose(from, inDays(5));
        Backend.await(() -> stored("outOfTheOfficeFrom", inDays(5) + "T00:00") && stored("outOfTheOfficeTo", inDays(6) + "T23:59"));

        // To: not before from; it covers the whole chosen day.
        SettingsTab.tap(main, R.id.settingAbsenceToContainer);
        DatePickerDialog to = picker(main, "to");
        assertEquals(inDays(5), day(to.getMinDate()));
        choose(to, inDays(9));
        Backend.await(() -> stored("outOfTheOfficeTo", inDays(9) + "T23:59"));

        // From today: absent now, so the Questions tab shows the out-of-office card.
        SettingsTab.tap(main, R.id.settingAbsenceFromContainer);
        choose(picker(main, "from"), inDays(0));
        Backend.await(() -> stored("outOfTheOfficeFrom", inDays(0) + "T00:00") && UserSettingsDao.readUserSettings().getOutOfTheOfficeFrom().getTime() < System.currentTimeMillis());
        Backend.await(() -> outOfOfficeCard(main));

        // Off: both dates go back to the empty date (the epoch), on the stand-in too.
        SettingsTab.tap(main, R.id.settingsAbsenceContainer);
        Backend.await(() -> SettingsTab.stored().get("outOfTheOfficeFrom").getAsString().startsWith("1970-01-01")
                && SettingsTab.stored().get("outOfTheOfficeTo").getAsString().startsWith("1970-01-01"));
        assertFalse(UserSettingsDao.readUserSettings().isGetOutOfTheOfficeFromNotEmpty());
        assertFalse(UserSettingsDao.readUserSettings().isGetOutOfTheOfficeToNotEmpty());
    }

    private static boolean stored(String field, String value) {
        JsonObject settings = SettingsTab.stored();
        return settings.has(field) && value.equals(settings.get(field).getAsString());
    }

    private static String inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day(day);
    }

    private static String day(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    private static DatePickerDialog picker(MainTabActivity main, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) main.getFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        return dialog;
    }

    /** Picks the day ("yyyy-MM-dd") and taps OK. */
    private static void choose(DatePickerDialog dialog, String date) {
        String[] parts = date.split("-");
        dialog.onDayOfMonthSelected(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        dialog.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean outOfOfficeCard(MainTabActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionTabFragment && ((QuestionTabFragment) f).view != null) {
                for (QuestionItem item : ((QuestionTabFragment) f).view.adapter.getItems()) {
                    if (CTA.OUT_OF_OFFICE.equals(item.error) || item.errorBuilder != null && CTA.OUT_OF_OFFICE.equals(item.errorBuilder.type)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
