/*
 * Key-value settings contract covering font size, terms acceptance, notification count and token,
 * per-poll answers, tutorial flags, topic subscription state and the locale language.
 */
package co._2cs.mojzagreb.data;

import co._2cs.mojzagreb.model.FontSizeConfig;

public interface MojZagrebSharedPreferences {
    FontSizeConfig getFontSizeConfig();

    void setFontSizeConfig(FontSizeConfig fontSizeConfig);

    void setAcceptTermOfUse(boolean isAccepted);

    int getNotificationsCount();

    void setNotificationsCount(int notificationsCount);

    void saveNotificationToken(String token);

    String getNotificationToken();

    /**
     * Tracks whether the stored notification token has already been sent, separately from the
     * token itself.
     */
    boolean getIsPostedNotificationToken();

    void setIsPostedNotificationToken(boolean isPosted);

    /**
     * Returns a boxed Boolean, so callers must allow for a null result.
     */
    Boolean getPollAnswerResult(long pollId);

    void setPollAnswerResult(long pollId, boolean result);

    boolean getPollAnswered(long pollId);

    void setPollAnswered(long pollId, boolean isAnswered);

    void setStreetContactStorage(boolean isStorage);

    boolean isStreetContactStorage();

    boolean isShownTutorial();

    void setShownTutorial();

    boolean isShowCommunalTutorial();

    void setShowCommunalTutorial();

    void setShouldSubscribeNotificationTopics(boolean shouldSubscribeNotificationTopics);

    void setNotificationTopicsSubscribed(boolean topicsSubscribed);

    boolean isNotificationTopicsSubscribed();

    boolean shouldSubscribeNotificationTopics();

    void setEmergencyTopicSubscribed();

    boolean isEmergencyTopicSubscribed();

    String getLocaleLanguage();
}
