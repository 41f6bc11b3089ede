package com.sydania.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.sydania.api.GsonProvider;
import com.sydania.api.response.AuthLocationItem;
import com.sydania.api.response.AuthLocationResponse;
import com.sydania.api.response.AuthenticateDataResponse;
import com.sydania.model.insight.InsightState;
import com.sydania.model.user_settings.UserSetting;
import com.sydania.utils.AESCrypt;
import com.sydania.utils.LanguageUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Singleton class for the user preferences:
 * user profile;
 * notification settings;
 * feature flags.
 */
public class UserPreferences {

    /**
     * Set once by initializeInstance and read by get. Both are synchronized on the class, so only
     * one instance is ever created through them.
     */
    public static UserPreferences instance;

    /**
     * Every accessor reads and writes the private "user_preferences" file. Instances made through
     * the public constructor share this file.
     */
    public SharedPreferences preferences;
    /**
     * One editor is created per instance and reused by every setter. Each write is pushed with
     * commit(), which blocks until the value is written.
     */
    public SharedPreferences.Editor editor;

    public static final String IGNORE_LOCATION_PERMISSION = "ignore_location_permission";
    public static final String IGNORE_DISABLED_NOTIFIACTIONS = "ignore_disabled_notifications";
    public static final String RECOMMEND_APP_TIME = "recommend_app_time";
    public static final String RECOMMEND_APP_VERSION = "recommend_app_version";

    /**
     * The lint check is suppressed because the editor is kept open on purpose and committed later
     * by each setter, not here.
     */
    @SuppressLint("CommitPrefEdits")
    public UserPreferences(Context context) {
        preferences = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Get {@link UserPreferences} instance. {@link #initializeInstance(Context)} should be called before this method
     * @return {@link UserPreferences} instance
     */
    public synchronized static UserPreferences get() {
        // Fails fast instead of returning null, so callers never need a null check.
        if (instance == null) {
            throw new IllegalStateException(UserPreferences.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * Should be called for creating a instance of the {@link UserPreferences}. Must be called before {@link #get()}
     */
    public synchronized static void initializeInstance(Context context) {
        // Later calls are ignored, including the Context they pass. The first Context decides
        // which preferences file is opened.
        if (instance == null) {
            instance = new UserPreferences(context);
        }
    }

    /**
     * Clear all user preferences
     */
    public void clearUserPrefs() {
        // Removes every key in this file, including user_id, so isUserExist() returns false
        // afterwards.
        editor.clear().commit();
    }

    /**
     * User endpoint to store in preferences
     *
     * @param endpoint
     *            user endpoint
     */
    public void setEndpoint(String endpoint){
        editor.putString("endpoint", endpoint).commit();
    }

    /**
     * @return user endpoint, or null if not set
     */
    public String getEndpoint(){
        return preferences.getString("endpoint", null);
    }

    /**
     * Email to store in preferences
     *
     * @param email
     *            user email
     */
    public void setEmail(String email){
        // The value is stored encrypted and only getEmail() returns the plain text. Reading the
        // key directly gives the encrypted form.
        editor.putString("email", AESCrypt.encrypt(email)).commit();
    }

    /**
     * @return user email
     */
    public String getEmail(){
        // When the key is unset, the empty string default goes through decrypt.
        return AESCrypt.decrypt(preferences.getString("email", ""));
    }

    /**
     * First name to store in preferences
     *
     * @param firstName
     *            user first name
     */
    public void setFirstName(String firstName){
        editor.putString("first_name", AESCrypt.encrypt(firstName)).commit();
    }

    /**
     * @return first name of the current user
     */
    public String getFirstName(){
        return AESCrypt.decrypt(preferences.getString("first_name", ""));
    }

    /**
     * Last name to store in preferences
     *
     * @param lastName
     *            user last name
     */
    public void setLastName(String lastName){
        editor.putString("last_name", AESCrypt.encrypt(lastName)).commit();
    }

    /**
     * @return last name of the current user
     */
    public String getLastName(){
        return AESCrypt.decrypt(preferences.getString("last_name", ""));
    }

    /**
     * User id to store in preferences
     *
     * @param userId
     *            user id
     */
    public void setUserId(int userId){
        editor.putInt("user_id", userId).commit();
    }

    /**
     * @return id of the current user
     */
    public int getUserId(){
        // Returns -1 when no id is stored. Use isUserExist() to tell "unset" from a stored value.
        return preferences.getInt("user_id", -1);
    }


    /**
     * Save user info
     *
     * @param user
     *            response of the (re)-authentication
     */
    public void saveUserInfo(AuthenticateDataResponse user) {
        // A null response leaves all stored values untouched.
        if (user == null) return;

        // Each of these setters commits on its own, so a crash partway through leaves some fields
        // updated and others not.
        setUserId(user.id);
        setEmail(user.email);
        setFirstName(user.firstName);
        setLastName(user.lastName);

        // Home and work coordinates are only overwritten when the response carries them. Otherwise
        // the previous values stay.
        AuthLocationResponse location = user.location;
        if (location != null) {
            AuthLocationItem home = location.home;
            if (home != null) {
                setHomeLocation(home.lat, user.location.home.lng);
            }
            AuthLocationItem work = user.location.work;
            if (work != null) {
                setWorkLocation(work.lat, user.location.work.lng);
            }
        }

        setCompanyLogo(user.companyLogo);
        setCompanyName(user.companyName);
        setTermsUrl(user.owntermsUrl);
        setTosAccepted(user.acceptedToS);

        // The token goes to AppPreferences, a separate store. clearUserPrefs() does not remove it.
        AppPreferences.get().setAppToken(user.token);
        // A flag is true only when the feature value is exactly "1". Any other value, or null,
        // stores false. These puts are batched into the single commit below.
        editor.putBoolean("feature_disable_map", "1".equals(user.getFeatureByKey("app_disablemap")));
        editor.putBoolean("feature_disable_upload", "1".equals(user.getFeatureByKey("app_disableprofileupload")));
        editor.putBoolean("feature_disable_sharing", "1".equals(user.getFeatureByKey("app_disable_sharing")));
        editor.putBoolean("feature_disable_reaction", "1".equals(user.getFeatureByKey("app_disable_reactions")));
        editor.putBoolean("feature_disable_recommendation", "1".equals(user.getFeatureByKey("app_disable_recommendations")));
        editor.putBoolean("feature_disable_content", "1".equals(user.getFeatureByKey("app_disable_content")));
        editor.putBoolean("enable_webresult", "1".equals(user.getFeatureByKey("app_enable_webresults")));
        // Writes all the feature flags at once.
        editor.commit();
    }

    /**
     * @return first name + last name of the current user
     */
    public String getFullName(){
        // The space is always inserted. With no names stored the result is just " ".
        return getFirstName() + " " + getLastName();
    }

    /**
     * Work location to store in preferences
     *
     * @param lat
     *            work latitude
     * @param lng
     *            work longitude
     */
    public void setWorkLocation(double lat, double lng){
        // Coordinates are stored as decimal strings, for example 52.37 becomes "52.37", and parsed
        // back by the getters.
        editor.putString("work_lat", String.valueOf(lat));
        editor.putString("work_lng", String.valueOf(lng));
        editor.commit();
    }

    /**
     * @return user's work latitude
     */
    public Double getWorkLat(){
        // Returns 0.0 when unset, which cannot be told apart from a stored 0.0.
        return Double.valueOf(preferences.getString("work_lat", "0"));
    }

    /**
     * @return user's work longitude
     */
    public Double getWorkLng(){
        return Double.valueOf(preferences.getString("work_lng", "0"));
    }

    /**
     * Home location to store in preferences
     *
     * @param lat
     *            home latitude
     * @param lng
     *            home longitude
     */
    public void setHomeLocation(double lat, double lng){
        editor.putString("home_lat", String.valueOf(lat));
        editor.putString("home_lng", String.valueOf(lng));
        editor.commit();
    }

    /**
     * @return user's home latitude
     */
    public Double getHomeLat(){
        return Double.valueOf(preferences.getString("home_lat", "0"));
    }

    /**
     * @return user's home longitude
     */
    public Double getHomeLng(){
        return Double.valueOf(preferences.getString("home_lng", "0"));
    }

    /**
     * Checks only that the key is present. A stored id of -1 still counts as an existing user.
     */
    public boolean isUserExist(){
        return preferences.contains("user_id");
    }

    /**
     * Set home address
     *
     * @param homeAddress
     *            user's home address
     */
    public void setHomeAddress(String homeAddress){
        editor.putString("home_address", homeAddress).commit();
    }

    /**
     * Get user's home address
     *
     * @return user's home address
     */
    public String getHomeAddress(){
        return preferences.getString("home_address", "");
    }

    /**
     * Set work address
     *
     * @param workAddress
     *            user's work address
     */
    public void setWorkAddress(String workAddress){
        editor.putString("work_address", workAddress).commit();
    }

    /**
     * Get user's work address
     *
     * @return user's work address
     */
    public String getWorkAddress(){
        return preferences.getString("work_address", "");
    }

    /**
     * Set home or work address
     *
     * @param isHome
     *            true if home, false is work
     * @param address
     *            user's address of the home or work
     */
    public void setHomeOrWorkAddress(boolean isHome, String address){
        if (isHome){
            // Writes the same keys as setHomeAddress and setWorkAddress.
            editor.putString("home_address", address).commit();
        } else {
            editor.putString("work_address", address).commit();
        }
    }

    /**
     * Set company logo
     *
     * @param companyLogo
     *            company logo
     */
    public void setCompanyLogo(String companyLogo){
        editor.putString("company_logo", companyLogo).commit();
    }

    /**
     * @return company logo
     */
    public String getCompanyLogo(){
        return preferences.getString("company_logo", "");
    }

    /**
     * Set company name
     *
     * @param companyName
     *            company name
     */
    public void setCompanyName(String companyName){
        editor.putString("company_name", companyName).commit();
    }

    /**
     * @return company name
     */
    public String getCompanyName(){
        // Falls back to the literal "Company" when no name has been stored.
        return preferences.getString("company_name", "Company");
    }

    /**
     * Set terms url
     *
     * @param termsUrl
     *            terms url
     */
    public void setTermsUrl(String termsUrl){
        editor.putString("terms_url", termsUrl).commit();
    }

    /**
     * @return terms url
     */
    public String getTermsUrl(){
        return preferences.getString("terms_url", "");
    }

    /**
     * Set whether geofences have been migrated
     *
     * @param hasGeofenceBeenMigrated
     *            migrated or no
     */
    public void setMigratedGeofence(boolean hasGeofenceBeenMigrated){
        editor.putBoolean("is_migrated_geofence", hasGeofenceBeenMigrated).commit();
    }

    /**
     * Is already geofence migrated
     *
     * @return migrated or no
     */
    public boolean isMigratedGeofence(){
        return preferences.getBoolean("is_migrated_geofence", false);
    }

    /**
     * Set whether the missing location permission should be ignored
     *
     * @param ignoreLocation ignore or not
     */
    public void setIgnoreLocationPermission(boolean ignoreLocation){
        editor.putBoolean(IGNORE_LOCATION_PERMISSION, ignoreLocation).commit();
    }

    /**
     * Whether the missing location permission should be ignored
     *
     * @return ignore or not
     */
    public boolean isIgnoreLocationPermission(){
        return preferences.getBoolean(IGNORE_LOCATION_PERMISSION, false);
    }

    /**
     * Set whether disabled notifications should be ignored
     *
     * @param ignoreLocation
     *            ignore or not
     */
    public void setIgnoreNotifications(boolean ignoreLocation){
        editor.putBoolean(IGNORE_DISABLED_NOTIFIACTIONS, ignoreLocation).commit();
    }

    /**
     * Whether disabled notifications should be ignored
     *
     * @return ignore or not
     */
    public boolean isIgnoreNotifications(){
        return preferences.getBoolean(IGNORE_DISABLED_NOTIFIACTIONS, false);
    }

    /**
     * Set a question language
     *
     * @param questionLanguage question language
     */
    public void setQuestionLanguage(String questionLanguage){
        editor.putString("question_language", questionLanguage).commit();
    }

    /**
     * @return User selected question language
     */
    public String getQuestionLanguage(){
        return preferences.getString("question_language", "");
    }

    /**
     * Set a system language
     *
     * @param systemLanguage system language
     */
    public void setSystemLanguage(String systemLanguage){
        editor.putString("system_language", systemLanguage).commit();
    }

    /**
     * Get user's from OOO date
     *
     * @return from date
     */
    public String getOooFrom(){
        return preferences.getString("ooo_from", "");
    }

    /**
     * Set user's OOO date "from"
     *
     * @param oooFrom date from for ooo
     */
    public void setOooFrom(String oooFrom){
        editor.putString("ooo_from", oooFrom).commit();
    }

    /**
     * Get user's OOO date "to"
     *
     * @return to date
     */
    public String getOooTo(){
        return preferences.getString("ooo_to", "");
    }

    /**
     * Set user's OOO date "to"
     *
     * @param oooTo date to for ooo
     */
    public void setOooTo(String oooTo){
        editor.putString("ooo_to", oooTo).commit();
    }

    /**
     * Get user setting "sharing of the answer" was disabled or not
     *
     * @return sharing of the answer disabled or not
     */
    public boolean getSharingDisabled() {
        return preferences.getBoolean("feature_disable_sharing", false);
    }

    /**
     * Get user setting "reaction of the answer" was disabled or not
     *
     * @return reactions of the answer disabled or not
     */
    public boolean getReactionDisabled() {
        return preferences.getBoolean("feature_disable_reaction", false);
    }

    /**
     * Get user setting "recommendation of the answer" was disabled or not
     *
     * @return recommendation of the answer disabled or not
     */
    public boolean getRecommendationDisabled() {
        return preferences.getBoolean("feature_disable_recommendation", false);
    }

    /**
     * Get whether the map was disabled or not
     *
     * @return map was disabled or not
     */
    public boolean getMapDisabled() {
        return preferences.getBoolean("feature_disable_map", false);
    }

    /**
     * Save the user settings
     *
     * @param userSettings
     *            user settings
     */
    public void setUserSettings(UserSetting userSettings) {
        Gson gson = GsonProvider.createGson();
        String jsonSettings = gson.toJson(userSettings);
        editor.putString("user_settings", jsonSettings).commit();
    }

    /**
     * Get the user settings
     *
     * @return user settings, or null if not stored
     */
    public UserSetting getUserSettings() {
        // The empty-string default makes Gson return null, hence the null return documented above.
        String strSettings = preferences.getString("user_settings", "");
        Gson gson = GsonProvider.createGson();
        return gson.fromJson(strSettings, UserSetting.class);
    }

    public String getSystemLanguageWithDef(Context context) {
        // The default language is computed on every call, even when a stored value exists.
        return preferences.getString("system_language",
                LanguageUtils.getCurrentAppLanguage(context));
    }

    public String getSystemLanguage() {
        return preferences.getString("system_language",
                "");
    }

    /**
     * Save the user insight state
     *
     * @param insightState
     *            user insight state
     */
    public void setInsightState(InsightState insightState) {
        Gson gson = GsonProvider.createGson();
        String jsonInsightState = gson.toJson(insightState);
        editor.putString("insight_state", jsonInsightState).commit();
    }

    /**
     * Get the user insight state
     *
     * @return user user insight state
     */
    public InsightState getInsightState() {
        String jsonInsightState = preferences.getString("insight_state",
                "");
        Gson gson = GsonProvider.createGson();
        InsightState insightState = gson.fromJson(jsonInsightState, InsightState.class);
        // This method never returns null. A missing or empty stored state yields a fresh
        // InsightState.
        if (insightState == null) {
            insightState = new InsightState();
        }
        return insightState;
    }

    /**
     * Add new knowledge article to user prefs
     *
     * @param article article has the format => url|timstamp
     */
    public synchronized void addKnowledgeArticle(String article) {
        // The set returned by getStringSet must not be modified, so a copy is changed and written
        // back; the articles download on several threads, so one copy at a time. Adding an
        // identical string leaves the set unchanged.
        Set<String> knowledgeArticles =
                new HashSet<>(preferences.getStringSet("knowledge_articles",
                        new HashSet<>()));
        knowledgeArticles.add(article);
        editor.putStringSet("knowledge_articles", knowledgeArticles);
        editor.commit();
    }

    /**
     * Returns the timestamp stored for the URL, or 0 when the URL is not found or nothing is
     * stored.
     */
    public long getKnowledgeArticleTimestampByUrl(String url) {
        Set<String> knowledgeArticles = preferences.getStringSet("knowledge_articles",
                new HashSet<>());

        if (knowledgeArticles.isEmpty()) {
            return 0;
        }

        Map<String, String> knowledgeArticlesMap = new HashMap<>();

        for (String article : knowledgeArticles) {
            // Every entry must have the form url|timestamp. Index 1 is read and parsed as a long,
            // for example "a.html|1500" gives 1500.
            String[] articleData = article.split("\\|");
            knowledgeArticlesMap.put(articleData[0], articleData[1]);
        }
        // If one URL was added with several timestamps, the one kept depends on set iteration
        // order.
        if (knowledgeArticlesMap.containsKey(url)) {
            return Long.valueOf(knowledgeArticlesMap.get(url));
        }
        return 0;
    }

    /**
     * Get user's content disabled feature
     *
     * @return is content disabled
     */
    public boolean getContentDisabled() {
        return preferences.getBoolean("feature_disable_content", false);
    }

    /**
     * Get user's location updates count
     *
     * @return updates count
     */
    public int getLocationUpdatesCount() {
        return preferences.getInt("location_updates_in_time_period", 0);
    }

    /**
     * Set user's location updates count
     *
     * @param locationUpdatesCount  user's location updates count
     */
    public void setLocationUpdatesCount(int locationUpdatesCount) {
        editor.putInt("location_updates_in_time_period", locationUpdatesCount).commit();
    }

    /**
     * Get user's upload disabled feature
     * @return is upload disabled
     */
    public boolean getUploadDisabled() {
        return preferences.getBoolean("feature_disable_upload", false);
    }

    /**
     * Get whether the user is enabled webresults
     * @return boolean value
     */
    public boolean getWebResultEnabled() {
        return preferences.getBoolean("enable_webresult", false);
    }

    /**
     * Set user's reward status
     * @param disabled is reward disabled
     */
    public void setRewardDisabled(boolean disabled) {
        editor.putBoolean("reward_disabled", disabled).commit();
    }

    /**
     * Get user's reward status
     * @return is reward disabled
     */
    public boolean getRevardDisabled() {
        return preferences.getBoolean("reward_disabled", false);
    }

    public long getRecommendAppTime() {
        // Returns 0 when no time has been stored yet.
        return preferences.getLong(RECOMMEND_APP_TIME, 0L);
    }

    public void setRecommendAppTime(long recommendAppTime) {
        editor.putLong(RECOMMEND_APP_TIME, recommendAppTime).commit();
    }

    public String getRecommendAppVersion() {
        return preferences.getString(RECOMMEND_APP_VERSION, "");
    }

    public void setRecommendAppVersion(String version) {
        editor.putString(RECOMMEND_APP_VERSION, version).commit();
    }

    /**
     * Get user's terms of services status
     *
     * @return has accepted terms of services
     */
    public boolean getTosAccepted() {
        return preferences.getBoolean("tos_accepted", false);
    }

    /**
     * Set user's terms of services status
     *
     * @param tosAccepted has accepted terms of services
     */
    public void setTosAccepted(boolean tosAccepted) {
        editor.putBoolean("tos_accepted", tosAccepted).commit();
    }

    /**
     * Save the user login field
     *
     * @param loginField
     *            user login field
     */
    public void setLoginField(String loginField) {
        editor.putString("login_field", AESCrypt.encrypt(loginField)).commit();
    }

    /**
     * Get the user login field
     *
     * @return login field of the user
     */
    public String getLoginField() {
        return AESCrypt.decrypt(preferences.getString("login_field",
                ""));
    }
}
