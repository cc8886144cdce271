/*
 * Navigation and tutorial calls that SettingsPresenter makes on the settings page, on top of
 * CallPresentingView.
 */
package co._2cs.mojzagreb.gui.settings;

import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.mojzagreb.model.Step;

import java.util.List;

public interface SettingsView extends CallPresentingView {
    void navigateToNotificationSettings();

    void navigateToPrivacyPolicy();

    void showTutorial(List<Step> steps);
}
