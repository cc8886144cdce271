/*
 * Shows a page with three parts: a font-size slider with an apply button, a list of topics with
 * on/off switches, and a panel pointing to the system notification settings.
 * SubscriptionTopicPresenter pushes state in through the SubscriptionTopicView methods: topics,
 * the current font size, panel visibility and whether switches are enabled. User actions go back
 * to the presenter as calls. A switch change flows from TopicViewHolder through the
 * OnSubscribeTopicChange callback to the presenter, together with the device locale language.
 * Applying a font size hands the chosen size to the presenter and then recreates the activity.
 */
package co._2cs.mojzagreb.gui.subscriptiontopicpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co._2cs.mojzagreb.model.FontSizeConfig;
import co._2cs.mojzagreb.model.Topic;
import co._2cs.mojzagreb.services.ServiceInjection;
import co._2cs.mojzagreb.utils.AndroidUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.SubscriptionTopicFragmentBinding;
import co.pelmelio.mojzagreb.databinding.SubscriptionTopicItemBinding;

import com.google.android.material.slider.LabelFormatter;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionTopicFragment extends TabFragment<SubscriptionTopicPresenter>
        implements SubscriptionTopicView {
    /**
     * Format for the app-details URI; with a package name x.y it yields "package:x.y".
     */
    static final String APP_DETAILS_SETTINGS_DATA = "package:%1$s";

    private SubscriptionTopicFragmentBinding binding;
    TopicAdapter topicAdapter;
    /**
     * currentFontSizeConfig is the size the presenter reported; newFontSizeConfig is the last size
     * picked on the slider and stays null until the user moves it.
     */
    FontSizeConfig currentFontSizeConfig, newFontSizeConfig;

    /**
     * Builds the presenter from the application context of the given context, so each dependency
     * is given the application context rather than the caller's, then binds it to the new
     * fragment.
     */
    public static SubscriptionTopicFragment newInstance(Context context) {
        Context appContext = context.getApplicationContext();
        SubscriptionTopicPresenter presenter = new SubscriptionTopicPresenter(
                Injection.provideMojZagrebInternalStorage(appContext),
                ServiceInjection.provideNotificationService(appContext),
                Injection.provideResourcesProvider(appContext),
                Injection.provideMojZagrebSharedPreferences(appContext),
                new AndroidLogger("SubscriptionTopicPresenter"));
        SubscriptionTopicFragment fragment = new SubscriptionTopicFragment();
        fragment.bindPresenter(presenter);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = SubscriptionTopicFragmentBinding.inflate(inflater, container, false);
        setupToolbar(binding.toolbar);
        setupSlider();
        setupTopicRecyclerView();
        // The button is only visible when newFontSizeConfig is set and differs from the current
        // size, so the presenter receives an actual change; recreate then rebuilds the activity
        // and this page.
        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onApplyFontSizeClick(newFontSizeConfig);
                getActivity().recreate();
            }
        });
        binding.appNotificationSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAppNotificationSettingClicked();
            }
        });
        return binding.getRoot();
    }

    private void setupSlider() {
        // Only user drags count: setValue calls from setFontSizeConfig arrive with fromUser false
        // and leave newFontSizeConfig as it is. The value is rounded before lookup, so 1.6 becomes
        // 2.
        binding.slider.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                newFontSizeConfig = FontSizeConfig.fromValue(Math.round(value));
                binding.fontSizeName.setText(getFontSizeConfigName(newFontSizeConfig));
                syncStateForApplyButton();
            }
        });
        // Hides the floating value label above the thumb; the size name is shown in fontSizeName
        // instead.
        binding.slider.setLabelBehavior(LabelFormatter.LABEL_GONE);
    }

    /**
     * SMALL and LARGE have their own strings; every other value falls through to the normal
     * string.
     */
    private String getFontSizeConfigName(FontSizeConfig fontSizeConfig) {
        int stringID;
        switch (fontSizeConfig) {
            case SMALL:
                stringID = R.string.small;
                break;
            case LARGE:
                stringID = R.string.large;
                break;
            default:
                stringID = R.string.normal;
        }
        return getContext().getString(stringID);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when it
     * appears.
     */
    private void syncStateForApplyButton() {
        if (newFontSizeConfig != null && newFontSizeConfig != currentFontSizeConfig) {
            binding.applyButton.setVisibility(View.VISIBLE);
        } else {
            binding.applyButton.setVisibility(View.INVISIBLE);
        }
    }

    private void setupTopicRecyclerView() {
        // Each switch change is sent with the locale language read from the fragment's context at
        // that moment.
        topicAdapter = new TopicAdapter(new OnSubscribeTopicChange() {
            @Override
            public void onChanged(Topic topic) {
                presenter.onSubscribeToTopicChanged(
                        topic, AndroidUtils.getLocaleLanguage(getContext()));
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.subscriptionTopicRecyclerView.setLayoutManager(layoutManager);
        binding.subscriptionTopicRecyclerView.setAdapter(topicAdapter);
    }

    @Override
    public void populateTopics(List<Topic> topics) {
        topicAdapter.setTopics(topics);
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFontSizeConfig(FontSizeConfig fontSizeConfig) {
        // Stored for syncStateForApplyButton, which compares the slider choice against it.
        currentFontSizeConfig = fontSizeConfig;
        binding.fontSizeName.setText(getFontSizeConfigName(fontSizeConfig));
        // The slider value is set on the next main-loop pass.
        new Handler(Looper.getMainLooper()).post(() ->
                binding.slider.setValue(fontSizeConfig.getValue()));
    }

    @Override
    public void updateSubscriptionTopic(Topic topic) {
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUpdateSubscriptionTopicFailure() {
        Toast.makeText(getActivity().getApplicationContext(),
                R.string.update_subscription_topic_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTurnOnAppNotificationPanel() {
        binding.appNotificationSettingPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTurnOnAppNotificationPanel() {
        binding.appNotificationSettingPanel.setVisibility(View.GONE);
    }

    @Override
    public void enableSubscriptionTopic(boolean enable) {
        topicAdapter.setEnabled(enable);
    }

    @Override
    public void navigateToSetting() {
        Intent intent = new Intent();
        // From API 26 (above N_MR1) the per-app notification screen is opened with the package
        // extra. Older versions open the general app-details screen with a package: URI, since
        // that notification action does not exist there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(String.format(APP_DETAILS_SETTINGS_DATA, getContext().getPackageName())));
        }
        startActivity(intent);
    }

    /**
     * Row for one topic: an icon and name, and a switch whose changes update the bound Topic and
     * report it through the callback.
     */
    static class TopicViewHolder extends RecyclerView.ViewHolder {
        Topic topic;
        private SubscriptionTopicItemBinding subItemBinding;
        OnSubscribeTopicChange onSubscribeTopicChange;

        TopicViewHolder(View itemView, OnSubscribeTopicChange callback) {
            super(itemView);
            this.onSubscribeTopicChange = callback;
            subItemBinding = SubscriptionTopicItemBinding.bind(itemView);
        }

        public void setData(Topic topic, boolean enabled) {
            this.topic = topic;

            Drawable leftDrawable = ContextCompat.getDrawable(
                    subItemBinding.subscriptionTopicItemName.getContext(),
                    topic.getIconResource()
            );
            subItemBinding.subscriptionTopicItemName.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            subItemBinding.subscriptionTopicItemName.setText(topic.getDisplayName());
            // The old listener is removed before setChecked, so binding a recycled row to a
            // different topic does not fire a change and send a false update to the presenter.
            subItemBinding.subscriptionTopicItemStatus.setOnCheckedChangeListener(null);
            subItemBinding.subscriptionTopicItemStatus.setChecked(topic.isSubscribed());
            subItemBinding.subscriptionTopicItemStatus.setEnabled(enabled);
            subItemBinding.subscriptionTopicItemName.setSelected(topic.isSubscribed());
            subItemBinding.subscriptionTopicItemStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    subItemBinding.subscriptionTopicItemName.setSelected(isChecked);
                    // Uses the holder's current topic field, which each bind replaces, so the
                    // change goes to the topic the row now shows.
                    TopicViewHolder.this.topic.setSubscribed(isChecked);
                    onSubscribeTopicChange.onChanged(TopicViewHolder.this.topic);
                }
            });
        }
    }

    /**
     * Holds the topic list and a single enabled flag for all switches; rows read both on every
     * bind.
     */
    static class TopicAdapter extends RecyclerView.Adapter<TopicViewHolder> {
        List<Topic> topics = new ArrayList<>();
        boolean isEnabled = true;
        OnSubscribeTopicChange onSubscribeTopicChange;

        TopicAdapter(OnSubscribeTopicChange callback) {
            this.onSubscribeTopicChange = callback;
        }

        public void setTopics(List<Topic> topics) {
            this.topics.addAll(topics);
        }

        @Override
        public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.subscription_topic_item, parent, false), onSubscribeTopicChange);
        }

        @Override
        public void onBindViewHolder(TopicViewHolder holder, int position) {
            holder.setData(topics.get(position), isEnabled);
        }

        private void setEnabled(boolean isEnabled) {
            // With the same value nothing changes and no redraw is done; otherwise every row is
            // rebound with the new flag.
            if (this.isEnabled == isEnabled) {
                return;
            }
            this.isEnabled = isEnabled;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }

    /**
     * Callback from a row's switch to the fragment, which forwards the changed topic to the
     * presenter.
     */
    interface OnSubscribeTopicChange {
        void onChanged(Topic topic);
    }
}
