/*
 * Operations the subscription presenter invokes on its screen: listing topics, redrawing one topic
 * after a failed change, toggling the notification prompt and topic controls, opening settings and
 * applying font size.
 */
package co._2cs.mojzagreb.gui.subscriptiontopicpage;

import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.mojzagreb.model.FontSizeConfig;
import co._2cs.mojzagreb.model.Topic;

import java.util.List;

public interface SubscriptionTopicView extends CallPresentingView {
    void populateTopics(List<Topic> topics);

    void updateSubscriptionTopic(Topic topic);

    void showUpdateSubscriptionTopicFailure();

    void enableSubscriptionTopic(boolean enable);

    void showTurnOnAppNotificationPanel();

    void hideTurnOnAppNotificationPanel();

    void navigateToSetting();

    void setFontSizeConfig(FontSizeConfig fontSizeConfig);
}
