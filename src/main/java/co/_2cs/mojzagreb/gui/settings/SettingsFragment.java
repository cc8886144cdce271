/*
 * Drives the settings tab: it shows a flag for the saved language and wires each settings row to
 * an action. Notification settings, the privacy policy and both tutorials go through
 * SettingsPresenter, which calls back into the SettingsView methods here to navigate.
 * Accessibility and contact open their pages directly. A language tap is delayed and merged with
 * any further taps, then tells the presenter and the hosting ChangingLocaleActivity the new
 * language.
 */
package co._2cs.mojzagreb.gui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co._2cs.mojzagreb.ChangingLocaleActivity;
import co._2cs.mojzagreb.gui.mainpage.LocaleManager;
import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co._2cs.mojzagreb.gui.settingcontact.SettingContactFragment;
import co._2cs.mojzagreb.gui.subscriptiontopicpage.SubscriptionTopicFragment;
import co._2cs.mojzagreb.gui.tutorial.TutorialActivity;
import co._2cs.mojzagreb.gui.webpage.WebPageFragment;
import co._2cs.mojzagreb.model.Step;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentSettingsBinding;

import java.util.List;

import org.parceler.Parcels;

public class SettingsFragment extends TabFragment<SettingsPresenter> implements SettingsView {
    /**
     * Milliseconds a language tap waits; a further tap within this time restarts the wait.
     */
    static final int CHANGE_LANGUAGE_DELAY = 500;
    /**
     * Created on the first language tap; a Handler made with no Looper binds to the calling
     * thread, here the main thread that runs the click.
     */
    Handler deliverChangeLanguageHandler;
    private FragmentSettingsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        setupToolbar(binding.toolBar);
        checkLanguage();
        binding.settingsNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNotificationSettingsClick();
            }
        });
        binding.settingsLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps collapse into one switch, because each tap cancels the pending one
                // and schedules anew. Example: taps at 0 ms and 300 ms give a single switch at 800
                // ms, not two toggles.
                if (deliverChangeLanguageHandler != null) {
                    deliverChangeLanguageHandler.removeCallbacksAndMessages(null);
                } else {
                    deliverChangeLanguageHandler = new Handler();
                }
                deliverChangeLanguageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The activity hosting this page must be a ChangingLocaleActivity, or the
                        // cast below fails with a ClassCastException.
                        presenter.onChangeLanguage(getTargetLanguage());
                        ((ChangingLocaleActivity) getActivity())
                                .onLocalChanged(getActivity(),getTargetLanguage());
                    }
                }, CHANGE_LANGUAGE_DELAY);
            }
        });
        binding.settingsPrivaciPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPrivacyPolicyClick();
            }
        });
        binding.settingsHomeTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onHomeTutorialClick();
            }
        });
        binding.settingsCommunal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.OnCommunalTutorialClick();
            }
        });
        binding.settingsAccessibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the accessibility statement as a web page titled from resources, without
                // going through the presenter.
                replaceFragment(WebPageFragment.newInstance(getString(R.string.settings_accessibility),
                        getString(R.string.accessibility_url)));
            }
        });
        binding.settingsContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(SettingContactFragment.newInstance());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A switch still pending when the page goes is dropped, as it needs this page's activity.
        if (deliverChangeLanguageHandler != null) {
            deliverChangeLanguageHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Compares the saved language with the literal "hr" to pick the Croatian flag; any other
     * value, including English, shows the English flag.
     */
    private void checkLanguage() {
        String currentLanguage = LocaleManager.getSavedLanguage(getContext());
        if (currentLanguage.equals("hr")) {
            binding.languageImage.setImageResource(R.drawable.ic_croatian);
        } else {
            binding.languageImage.setImageResource(R.drawable.ic_enlish);
        }
    }

    /**
     * Toggles between the two languages named in string resources: when the saved language equals
     * language_hr it returns language_en, and in every other case it returns language_hr.
     */
    private String getTargetLanguage() {
        String currentLanguage = LocaleManager.getSavedLanguage(getContext());
        String targetEnglish = getString(R.string.language_en);
        String targetCroatian = getString(R.string.language_hr);

        if (currentLanguage.equals(targetCroatian)) {
            return targetEnglish;
        } else {
            return targetCroatian;
        }
    }

    @Override
    public void navigateToNotificationSettings() {
        replaceFragment(SubscriptionTopicFragment.newInstance(getContext()));
    }

    @Override
    public void navigateToPrivacyPolicy() {
        // The URL is the e-services base string followed by the privacy path string, joined with
        // no separator added.
        replaceFragment(WebPageFragment.newInstance(
                getString(R.string.privacy_policy),
                getString(R.string.eservices_url) + getString(R.string.privacy_policy_url)));
    }

    @Override
    public void showTutorial(List<Step> steps) {
        // The steps are wrapped with Parcels under the key "steps", which TutorialActivity has to
        // read back under the same key.
        Intent intent = new Intent(getContext(), TutorialActivity.class);
        intent.putExtra("steps", Parcels.wrap(steps));
        startActivity(intent);
    }
}
