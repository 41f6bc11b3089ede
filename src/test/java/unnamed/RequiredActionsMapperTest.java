package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.sydania.api.response.AuthLocationItem;
import com.sydania.api.response.AuthLocationResponse;
import com.sydania.api.response.AuthenticateDataResponse;
import com.sydania.model.user_settings.SupportLanguagesData;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.test.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class RequiredActionsMapperTest {

    private Application context;

    @Before
    public void languagesEnAndSv() {
        context = RuntimeEnvironment.getApplication();
        LinkedHashMap<String, String> languages = new LinkedHashMap<>();
        languages.put("en", "English");
        languages.put("sv", "Svenska");
        SupportLanguagesData supported = new SupportLanguagesData();
        supported.setSystemLanguages(languages);
        supported.setQuestionLanguages(languages);
        AppPreferences.get().setSupportedLanguages(supported);
        UserPreferences.get().setSystemLanguage("en");
        UserPreferences.get().setQuestionLanguage("en");
    }

    /** A validate reply for a user with a home place at the given latitude and both languages sv. */
    private static AuthenticateDataResponse reply(boolean acceptedToS, String recommendedVersion, double homeLat, String language) {
        AuthenticateDataResponse data = new AuthenticateDataResponse();
        data.acceptedToS = acceptedToS;
        data.recommendedAndroidVersion = recommendedVersion;
        data.location = new AuthLocationResponse();
        data.location.home = new AuthLocationItem();
        data.location.home.lat = homeLat;
        data.location.home.lng = 18.0;
        data.currentLocale = language;
        data.currentQsnLocale = language;
        return data;
    }

    @Test
    public void everyPendingActionGivesItsKeyInOrder() throws Exception {
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        assertEquals(Arrays.asList("show_tos", "show_notifications", "show_upgrade", "show_location_permission",
                "update_system_language", "update_question_language"),
                new RequiredActionsMapper(true, new ArrayList<>(), context).apply(reply(false, "99.0", 59.3, "sv")));
    }

    @Test
    public void nothingPendingOrDeclinedGivesNoKeys() throws Exception {
        assertEquals(Collections.emptyList(),
                new RequiredActionsMapper(true, new ArrayList<>(), context).apply(reply(true, "2.4.0", 0, "en")));

        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        UserPreferences.get().setIgnoreNotifications(true);
        UserPreferences.get().setIgnoreLocationPermission(true);
        assertEquals(Collections.emptyList(),
                new RequiredActionsMapper(true, new ArrayList<>(), context).apply(reply(true, "2.4.0", 59.3, "en")));
    }
}
