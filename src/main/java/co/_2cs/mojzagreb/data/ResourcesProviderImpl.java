/*
 * Turns string and array resources into app data: category UUIDs and localized Category objects,
 * category lists, e-service URLs, tutorial steps and notification topic names. A single instance
 * is created lazily with the application context and registers itself on the default EventBus. A
 * ContextUpdatedEvent replaces the stored context, so every later lookup resolves against the most
 * recently posted context. Id getters re-read and re-parse their resource on each call, and
 * getCategory and the list builders rely on them for every comparison.
 */
package co._2cs.mojzagreb.data;

import android.content.Context;

import co._2cs.mojzagreb.gui.committeecontacteservices.CommitteeContactEServiceFragment;
import co._2cs.mojzagreb.model.Category;
import co._2cs.mojzagreb.model.ContextUpdatedEvent;
import co._2cs.mojzagreb.model.NativeEServiceConfig;
import co._2cs.mojzagreb.model.Step;
import co.pelmelio.mojzagreb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResourcesProviderImpl implements ResourcesProvider {
    /**
     * Source of every resource lookup below; onContextUpdated can swap it at any time, so values
     * read at different moments may come from different contexts.
     */
    Context context;

    /**
     * Shared instance handed out by getInstance, created on the first call.
     */
    private static ResourcesProvider instance;
    /**
     * Compared with categoryId.toString() in getNativeEServices; only that category gets the
     * district contact e-service.
     */
    private static String contactEServiceMenu = "a26a2be9-b0ff-4a26-9342-d41e51fc7653";

    /**
     * Only the first call's context is used to build the instance; later calls ignore their
     * argument and return the same object.
     */
    public static ResourcesProvider getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the stored context is not bound to one screen's
            // lifetime.
            instance = new ResourcesProviderImpl(context.getApplicationContext());
        }

        return instance;
    }

    private ResourcesProviderImpl(Context c) {
        context = c;

        // After this, ContextUpdatedEvent posts on the default bus reach onContextUpdated for as
        // long as the instance lives.
        EventBus.getDefault().register(this);
    }

    /**
     * No thread mode is given, so EventBus uses its default and delivers on the posting thread.
     */
    @Subscribe()
    public void onContextUpdated(ContextUpdatedEvent event) {
        this.context = event.getContext();
    }

    /**
     * Checks the id against each getter in turn, and the first match picks the string and
     * drawable. Any id that matches none of the 13, the favorite id included, gets the favorite
     * name and icon but keeps its own id. Each check parses a resource string, so an unknown id
     * costs 13 parses. A null id throws NullPointerException at the first equals.
     */
    @Override
    public Category getCategory(UUID categoryId) {
        int res;
        int image;
        if (categoryId.equals(getCommitteeContactId())) {
            res = R.string.committee_contact;
            image = R.drawable.ic_committee_contact;
        } else if (categoryId.equals(getEconomyAndEcologyId())) {
            res = R.string.environment_and_energy;
            image = R.drawable.ic_category_economy_and_ecology;
        } else if (categoryId.equals(getEducationId())) {
            res = R.string.education;
            image = R.drawable.ic_category_education;
        } else if (categoryId.equals(getTransportId())) {
            res = R.string.transport;
            image = R.drawable.ic_category_transport;
        } else if (categoryId.equals(getCultureAndSportsId())) {
            res = R.string.culture_and_sports;
            image = R.drawable.ic_category_culture_and_sports;
        } else if (categoryId.equals(getHealthAndSocialCareId())) {
            res = R.string.health_and_social_care;
            image = R.drawable.ic_category_social_care;
        } else if (categoryId.equals(getTourismId())) {
            res = R.string.tourism_and_economy;
            image = R.drawable.ic_category_tourism;
        } else if (categoryId.equals(getContactsId())) {
            res = R.string.contacts;
            image = R.drawable.ic_category_contacts;
        } else if (categoryId.equals(getOtherServicesId())) {
            res = R.string.other_services;
            image = R.drawable.ic_category_other;
        } else if (categoryId.equals(getUtilitiesId())) {
            res = R.string.utilities;
            image = R.drawable.ic_category_utilities;
        } else if (categoryId.equals(getForignersInZagrebId())) {
            res = R.string.forigners_in_zagreb;
            // 0 is never a valid Android resource id, so this category has no drawable.
            image = 0;
        } else if (categoryId.equals(getEnergyId())) {
            res = R.string.energy_water_and_comunal;
            image = R.drawable.btn_energy;
        } else if (categoryId.equals(getSecurityId())) {
            res = R.string.security;
            image = R.drawable.ic_security;
        } else {
            res = R.string.favorite;
            image = R.drawable.ic_category_favorite;
        }

        // The display name is resolved now from the current context, so the same id can give
        // different names after a context update.
        return new Category(context.getString(res), image, categoryId);
    }

    /**
     * Like each id getter, this parses the resource on every call; a malformed string makes
     * UUID.fromString throw IllegalArgumentException.
     */
    @Override
    public UUID getFavoriteId() {
        return UUID.fromString(context.getString(R.string.favorite_uuid));
    }

    @Override
    public UUID getEnergyId() {
        return UUID.fromString(context.getResources().getString(R.string.energy_uuid));
    }

    @Override
    public UUID getCommitteeContactId() {
        return UUID.fromString(context.getString(R.string.committee_contact_uuid));
    }

    @Override
    public UUID getEconomyAndEcologyId() {
        return UUID.fromString(context.getString(R.string.economy_and_ecology_uuid));
    }

    @Override
    public UUID getEducationId() {
        return UUID.fromString(context.getString(R.string.education_uuid));
    }

    @Override
    public UUID getTransportId() {
        return UUID.fromString(context.getString(R.string.transport_uuid));
    }

    @Override
    public UUID getCultureAndSportsId() {
        return UUID.fromString(context.getString(R.string.culture_and_sports_uuid));
    }

    @Override
    public UUID getHealthAndSocialCareId() {
        return UUID.fromString(context.getString(R.string.health_and_social_care_uuid));
    }

    @Override
    public UUID getTourismId() {
        return UUID.fromString(context.getString(R.string.tourism_uuid));
    }

    @Override
    public UUID getContactsId() {
        return UUID.fromString(context.getString(R.string.contacts_uuid));
    }

    @Override
    public UUID getOtherServicesId() {
        return UUID.fromString(context.getString(R.string.other_services_uuid));
    }

    @Override
    public UUID getUtilitiesId() {
        return UUID.fromString(context.getString(R.string.utilities_uuid));
    }

    @Override
    public UUID getForignersInZagrebId() {
        return UUID.fromString(context.getString(R.string.forigners_in_zagreb_uuid));
    }

    @Override
    public UUID getSecurityId() {
        return UUID.fromString(context.getString(R.string.security_uuid));
    }

    /**
     * Plain concatenation with no separator, so the two resource values must carry any slash
     * between them.
     */
    @Override
    public String getIrregularityUrl() {
        return context.getString(R.string.eservices_url) + context.getString(R.string.irregularity_url);
    }

    /**
     * Keeps the array's order; each entry must be a UUID string, or UUID.fromString throws.
     */
    @Override
    public List<Category> getHomePageScrollableCategories() {
        String[] ids = context.getResources().getStringArray(R.array.home_page_scrollable_categories);

        List<Category> catList = new ArrayList<>();
        for (String id: ids) {
            catList.add(getCategory(UUID.fromString(id)));
        }

        return catList;
    }

    @Override
    public List<Category> provideCategories() {
       // The scrollable ids come first, then the searchable ones. An id present in both arrays
       // yields two equal Category entries.
       List<String> ids = getCategoryIds();

        List<Category> catList = new ArrayList<>(ids.size());
        for (String id: ids) {
            catList.add(getCategory(UUID.fromString(id)));
        }

        return catList;
    }

    /**
     * A new mutable list is built on each call from both resource arrays, in that order.
     */
    private List<String> getCategoryIds() {
        List<String> ids = new ArrayList<>();
        ids.addAll(Arrays.asList(context.getResources().getStringArray(R.array.home_page_scrollable_categories)));
        ids.addAll(Arrays.asList(context.getResources().getStringArray(R.array.searchable_categories)));
        return ids;
    }

    /**
     * Returns one config for the matching category and an empty list for any other. The config
     * gets a fresh random UUID, so its id differs on every call.
     */
    @Override
    public List<NativeEServiceConfig> getNativeEServices(UUID categoryId) {
        List<NativeEServiceConfig> configs = new ArrayList<>();

        if (categoryId.toString().equals(contactEServiceMenu)) {
            NativeEServiceConfig config = new NativeEServiceConfig(UUID.randomUUID(), categoryId, context.getString(R.string.city_district_title), CommitteeContactEServiceFragment.class);
            config.setImageResource(R.drawable.city_district_icon);
            configs.add(config);
        }

        return configs;
    }

    /**
     * Each call returns a new, empty, mutable list.
     */
    @Override
    public List<NativeEServiceConfig> getAllNativeEServices() {
        return new ArrayList<>();
    }

    @Override
    public String getCroatianLanguageCode() {
        return context.getString(R.string.language_hr);
    }

    @Override
    public String getReportNewsFeedImageUrl() {
        return context.getString(R.string.eservices_url) + context.getString(R.string.news_feed_image_url);
    }

    /**
     * Returns the base e-services URL alone, with no path appended.
     */
    @Override
    public String getResolveImageUrl() {
        return context.getString(R.string.eservices_url);
    }

    @Override
    public String[] getTopicDisplayNames() {
        return context.getResources().getStringArray(R.array.notification_topic_display_name);
    }

    /**
     * Builds three steps from the step 1, 2 and 4 resources, in that order. Each step's image path
     * comes from getLocalizedTutorialImage.
     */
    @Override
    public List<Step> provideGeneralTutorial() {
        List<Step> steps = new ArrayList<>();
        steps.add(new Step(context.getString(R.string.tutorial_step_1_title), context.getString(R.string.tutorial_step_1_description), getLocalizedTutorialImage(R.string.img_tutorial_step_1)));

        steps.add(new Step(context.getString(R.string.tutorial_step_2_title), context.getString(R.string.tutorial_step_2_description), getLocalizedTutorialImage(R.string.img_tutorial_step_2)));

        steps.add(new Step(context.getString(R.string.tutorial_step_4_title), context.getString(R.string.tutorial_step_4_description), getLocalizedTutorialImage(R.string.img_tutorial_step_4)));
        return steps;
    }

    /**
     * Joins the tutorial asset folder string and the per-step file name string. Both are string
     * resources, so alternative resource sets can change either part.
     */
    private String getLocalizedTutorialImage(int imageName) {
        return context.getString(R.string.assets_tutorial_image_path) + context.getString(imageName);
    }

    /**
     * Adds step 5 to the general list, giving four steps. This depends on provideGeneralTutorial
     * returning a new mutable ArrayList.
     */
    @Override
    public List<Step> provideFirstLaunchAppTutorial() {
        List<Step> steps = provideGeneralTutorial();

        steps.add(new Step(context.getString(R.string.tutorial_step_5_title), context.getString(R.string.tutorial_step_5_description), getLocalizedTutorialImage(R.string.img_tutorial_step_5)));

        return steps;
    }

    /**
     * Three steps from the step 5, 6 and 7 resources; step 5 is the same one that ends the
     * first-launch tutorial.
     */
    @Override
    public List<Step> provideCommunalTutorial() {
        List<Step> steps = new ArrayList<>();
        steps.add(new Step(context.getString(R.string.tutorial_step_5_title), context.getString(R.string.tutorial_step_5_description), getLocalizedTutorialImage(R.string.img_tutorial_step_5)));

        steps.add(new Step(context.getString(R.string.tutorial_step_6_title), context.getString(R.string.tutorial_step_6_description), getLocalizedTutorialImage(R.string.img_tutorial_step_6)));

        steps.add(new Step(context.getString(R.string.tutorial_step_7_title), context.getString(R.string.tutorial_step_7_description), getLocalizedTutorialImage(R.string.img_tutorial_step_7)));

        return steps;
    }

    /**
     * Order is: version_40 topics, topic names, English topic names, then the two emergency names
     * and the general topic. Nothing is deduplicated.
     */
    @Override
    public List<String> getAllTopicNames() {
        List<String> allTopics = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.version_40_topics)));
        allTopics.addAll(Arrays.asList(context.getResources().getStringArray(R.array.notification_topic_name)));
        allTopics.addAll(Arrays.asList(context.getResources().getStringArray(R.array.notification_topic_name_in_english)));
        allTopics.add(context.getString(R.string.emergency_topic_name));
        allTopics.add(context.getString(R.string.emergency_topic_name_in_english));
        allTopics.add(context.getString(R.string.notification_topic));
        return allTopics;
    }
}
