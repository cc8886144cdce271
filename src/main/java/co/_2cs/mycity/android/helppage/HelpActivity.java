/*
 * Help screen with two tabs, info and basic rules, each a web view fragment with its own
 * presenter. createPresenters builds both presenters from one shared preferences object.
 * obtainViewsAndBindPresenters attaches the pager adapter and tab strip, gets both fragments,
 * binds each one to its presenter and returns them. INFO and BASIC_RULES are used both as tab
 * positions and as indexes into the presenters array, so the order in createPresenters, in the
 * adapter and in the returned views must stay the same.
 */
package co._2cs.mycity.android.helppage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.android.base.mvp.platform.BaseView;
import co._2cs.mycity.android.MyCityMVPActivity;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.HelpActivityBinding;

public class HelpActivity extends MyCityMVPActivity {

    private HelpActivityBinding binding;

    /**
     * Changing either value moves both the tab and the presenter slot it is cast from.
     */
    static final int INFO = 0;
    static final int BASIC_RULES = 1;

    /**
     * Query parameter names that both presenters use when they build page addresses.
     */
    static final String LANGUAGE_KEY = "language";
    static final String CITY_KEY = "city";

    @Override
    protected void setContentView() {
        binding = HelpActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.helpActivityToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected BasePresenter[] createPresenters() {
        MyCitySharedPreferences sharedPreferences = Injection.provideMyCitySharedPreferences(getApplicationContext());
        return new BasePresenter[]{
            new InfoPresenter(sharedPreferences, new AndroidLogger(InfoPresenter.class.getSimpleName())),
                new BasicRulesPresenter(sharedPreferences, new AndroidLogger(BasicRulesPresenter.class.getSimpleName()))
        };
    }

    @Override
    protected BaseView[] obtainViewsAndBindPresenters() {
        HelpPagerAdapter pagerAdapter = new HelpPagerAdapter(getSupportFragmentManager());
        binding.helpViewPager.setAdapter(pagerAdapter);
        binding.helpPageTab.setupWithViewPager(binding.helpViewPager);

        // instantiateItem returns the fragment the FragmentManager already holds for this
        // position, for example after the activity is recreated, or else makes one through
        // getItem, so the fragment the pager shows is the one that gets the presenter.
        InfoFragment infoFragment = (InfoFragment) pagerAdapter.instantiateItem(binding.helpViewPager, INFO);
        infoFragment.bindPresenter((InfoPresenter) presenters[INFO]);
        BasicRulesFragment rulesFragment = (BasicRulesFragment) pagerAdapter.instantiateItem(binding.helpViewPager, BASIC_RULES);
        rulesFragment.bindPresenter((BasicRulesPresenter) presenters[BASIC_RULES]);
        // finishUpdate commits the fragment transaction that instantiateItem opened.
        pagerAdapter.finishUpdate(binding.helpViewPager);

        return new BaseView[] {infoFragment, rulesFragment};
    }

    class HelpPagerAdapter extends FragmentPagerAdapter {

        HelpPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles for the tab strip linked by setupWithViewPager; any other position gets an
            // empty title.
            if (position == INFO) return getString(R.string.help_page_info);
            if (position == BASIC_RULES) return getString(R.string.help_page_basic_rules);
            return "";
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == INFO) return new InfoFragment();
            if (position == BASIC_RULES) return new BasicRulesFragment();
            return null;
        }

        @Override
        public int getCount() {
            // Two pages, matching INFO and BASIC_RULES.
            return 2;
        }
    }

}
