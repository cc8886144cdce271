/*
 * Hosts SubscriptionTopicFragment with its own toolbar and Up button, and builds the page's
 * presenter from injected storage, the notification service, resources and preferences.
 */
package co._2cs.mojzagreb.gui.subscriptiontopicpage;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.MojZagrebSimpleMVPActivity;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.services.ServiceInjection;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.SubscriptionTopicActivityBinding;

public class SubscriptionTopicActivity
        extends MojZagrebSimpleMVPActivity<SubscriptionTopicPresenter, SubscriptionTopicFragment> {

    private SubscriptionTopicActivityBinding binding;

    @Override
    protected void setContentView() {
        binding = SubscriptionTopicActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Setting the toolbar as the support action bar first is what gives the next line a
        // non-null action bar to enable Up on.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected SubscriptionTopicFragment createView() {
        return new SubscriptionTopicFragment();
    }

    @Override
    protected SubscriptionTopicPresenter createPresenter() {
        // Arguments follow the constructor order used in SubscriptionTopicFragment.newInstance,
        // except that resources come from this activity rather than from the application context.
        return new SubscriptionTopicPresenter(
                Injection.provideMojZagrebInternalStorage(getApplicationContext()),
                ServiceInjection.provideNotificationService(getApplicationContext()),
                Injection.provideResourcesProvider(this),
                Injection.provideMojZagrebSharedPreferences(getApplicationContext()),
                new AndroidLogger("SubscriptionTopicPresenter"));
    }

    @Override
    protected int getViewId() {
        return R.id.subscription_topic_activity_frame;
    }
}
