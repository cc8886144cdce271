/*
 * Returns a topic's Croatian name when the current language equals the given Croatian code, and
 * its English name otherwise.
 */
package co._2cs.mojzagreb.utils;

import co._2cs.mojzagreb.model.Topic;

public class TopicUtils {
    public static String getTopicName(Topic topic, String currentLanguage, String croatianLanguage) {
        return currentLanguage.equals(croatianLanguage) ? topic.getNameInCroatian() : topic.getNameInEnglish();
    }
}
