/*
 * Keeps the app's small flags, counters and strings in Android SharedPreferences. Almost every
 * value lives in the "mojzagreb" preference file, while poll answer results have their own file so
 * that a missing entry can be reported as null. Each method fetches the preferences from the
 * context again, and every write uses apply, which updates the in-memory values at once and saves
 * to disk in the background. Because state lives only in the preference files, separate instances
 * of this class always see the same values.
 */
package co._2cs.mojzagreb.data.localdatasource;

import android.content.Context;
import android.content.SharedPreferences;

import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.model.FontSizeConfig;
import co._2cs.mojzagreb.utils.AndroidUtils;

public class MojZagrebSharedPreferencesImpl implements MojZagrebSharedPreferences {

    static final String MOJZAGREB_PREFERENCE_FILE = "mojzagreb";

    static final String MOJZAGREB_INFO_ANSWER_RESULT_PREFERENCE_FILE = "mojzagreb_info_answer_result";

    static final String NOTIFICATION_TOKEN = "notification_token";

    static final String POSTED_NOTIFICATION_TOKEN = "posted_notification_token";

    static final String SUBSCRIBE_NOTIFICATION_TOPICS = "topics";

    static final String EMERGENCY_TOPIC_SUBSCRIBED = "Emergency_topic_subscribed";

    static final String ACCEPT_TERM_OF_USE = "accept_term_of_use";

    static final String SHOWN_HOME_TUTORIAL = "shown_home_tutorial";

    static final String SHOWN_COMMUNAL_TUTORIAL = "shown_communal_tutorial";

    public static final String NEW_MOJZG_INFO_COUNT = "new_mojzg_info_count";

    public static final String FONT_SIZE_CONFIG = "font_size_config";

    static final String SHOULD_SUBSCRIBE_TOPICS = "should_subscribe_topics";

    static final String STREET_CONTACT_STORAGE = "street_contact_storage";

    /**
     * Returns a new wrapper on every call with no caching, and state is still shared because every
     * instance reads the same preference files.
     */
    public static MojZagrebSharedPreferencesImpl getInstance(Context context) {
        return new MojZagrebSharedPreferencesImpl(context);
    }

    Context context;

    private MojZagrebSharedPreferencesImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean getPollAnswered(long infoId) {
        // The key is the id in decimal, so info id 42 uses key "42". The named constant keys all
        // contain letters, so these numeric keys cannot clash with them in the shared file.
        return context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getBoolean(String.valueOf(infoId), false);
    }

    @Override
    public void setPollAnswered(long infoId, boolean answered) {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(String.valueOf(infoId), answered).apply();
    }

    @Override
    public Boolean getPollAnswerResult(long infoId){
        // The separate file lets contains tell an unset result from a stored false. The result has
        // three states: never set gives null, and a stored false or true gives Boolean.FALSE or
        // Boolean.TRUE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOJZAGREB_INFO_ANSWER_RESULT_PREFERENCE_FILE, Context.MODE_PRIVATE);

        if(sharedPreferences.contains(String.valueOf(infoId))){
            return sharedPreferences.getBoolean(String.valueOf(infoId), false);
        }else{
            return null;
        }
    }

    @Override
    public void setPollAnswerResult(long infoId, boolean result){
        context.getSharedPreferences(MOJZAGREB_INFO_ANSWER_RESULT_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(String.valueOf(infoId), result).apply();
    }

    @Override
    public void saveNotificationToken(String token) {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putString(NOTIFICATION_TOKEN, token).apply();
    }

    @Override
    public String getNotificationToken() {
        // Returns an empty string, not null, when no token has been saved.
        return context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getString(NOTIFICATION_TOKEN, "");
    }

    @Override
    public void setIsPostedNotificationToken(boolean isPosted) {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(POSTED_NOTIFICATION_TOKEN, isPosted).apply();
    }

    @Override
    public boolean getIsPostedNotificationToken() {
        // Defaults to true, so until setIsPostedNotificationToken is called the token counts as
        // already posted.
        return context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getBoolean(POSTED_NOTIFICATION_TOKEN, true);
    }

    @Override
    public boolean isNotificationTopicsSubscribed() {
        // Defaults to false until setNotificationTopicsSubscribed stores a value.
        return context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getBoolean(SUBSCRIBE_NOTIFICATION_TOPICS, false);
    }

    @Override
    public void setNotificationTopicsSubscribed(boolean isSubscribed) {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(SUBSCRIBE_NOTIFICATION_TOPICS, isSubscribed).apply();
    }

    @Override
    public boolean isEmergencyTopicSubscribed() {
        return context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getBoolean(EMERGENCY_TOPIC_SUBSCRIBED, false);
    }

    /**
     * Only ever writes true, and nothing in this class resets the flag.
     */
    @Override
    public void setEmergencyTopicSubscribed() {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(EMERGENCY_TOPIC_SUBSCRIBED, true).apply();
    }

    @Override
    public void setAcceptTermOfUse(boolean isAccept) {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(ACCEPT_TERM_OF_USE, isAccept).apply();
    }

    @Override
    public boolean isShownTutorial() {
        return context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getBoolean(SHOWN_HOME_TUTORIAL, false);
    }

    /**
     * Writes true only, so once the home tutorial has been marked as shown it stays shown.
     */
    @Override
    public void setShownTutorial() {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(SHOWN_HOME_TUTORIAL, true).apply();
    }

    @Override
    public boolean isShowCommunalTutorial() {
        return context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getBoolean(SHOWN_COMMUNAL_TUTORIAL, false);
    }

    @Override
    public void setShowCommunalTutorial() {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(SHOWN_COMMUNAL_TUTORIAL, true).apply();
    }

    @Override
    public int getNotificationsCount() {
        // Stored under NEW_MOJZG_INFO_COUNT and defaults to 0 when never set.
        return context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getInt(NEW_MOJZG_INFO_COUNT, 0);
    }

    @Override
    public void setNotificationsCount(int count) {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .edit().putInt(NEW_MOJZG_INFO_COUNT, count).apply();
    }

    @Override
    public boolean shouldSubscribeNotificationTopics() {
        // Defaults to true, so topics are meant to be subscribed until a false value is stored.
        return context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getBoolean(SHOULD_SUBSCRIBE_TOPICS, true);
    }

    @Override
    public void setShouldSubscribeNotificationTopics(boolean shouldSubscribeNotificationTopics) {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(SHOULD_SUBSCRIBE_TOPICS, shouldSubscribeNotificationTopics).apply();
    }

    @Override
    public String getLocaleLanguage() {
        // Not read from preferences; the value comes directly from AndroidUtils on each call.
        return AndroidUtils.getLocaleLanguage(context);
    }

    @Override
    public boolean isStreetContactStorage() {
        return context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getBoolean(STREET_CONTACT_STORAGE, false);
    }

    @Override
    public void setStreetContactStorage(boolean isStorage) {
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(STREET_CONTACT_STORAGE, isStorage).apply();
    }

    @Override
    public void setFontSizeConfig(FontSizeConfig config) {
        // The enum is stored as the decimal text of getValue, so a value n is saved as the string
        // of n and read back through Integer.valueOf and FontSizeConfig.fromValue.
        context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putString(FONT_SIZE_CONFIG, String.valueOf(config.getValue())).apply();
    }

    @Override
    public FontSizeConfig getFontSizeConfig() {
        String fontSizeConfig = context.getSharedPreferences(MOJZAGREB_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getString(FONT_SIZE_CONFIG, null);

        // When no size has been saved, the default is NORMAL. Stored text that is not numeric
        // would make Integer.valueOf throw NumberFormatException.
        if(fontSizeConfig == null) {
            return FontSizeConfig.NORMAL;
        }

        return FontSizeConfig.fromValue(Integer.valueOf(fontSizeConfig));
    }
}
