/*
 * Source of the app's built-in content: categories, native e-service configs and tutorial step
 * lists. It also supplies fixed category UUIDs, the Croatian language code, image and report URLs,
 * and notification topic names.
 */
package co._2cs.mojzagreb.data;

import co._2cs.mojzagreb.model.Category;
import co._2cs.mojzagreb.model.NativeEServiceConfig;
import co._2cs.mojzagreb.model.Step;

import java.util.List;
import java.util.UUID;

public interface ResourcesProvider {
    List<Category> provideCategories();

    List<Category> getHomePageScrollableCategories();

    /**
     * Looks up one category by UUID, such as an id returned by the getters below.
     */
    Category getCategory(UUID id);

    List<NativeEServiceConfig> getAllNativeEServices();

    List<NativeEServiceConfig> getNativeEServices(UUID categoryId);

    List<Step> provideGeneralTutorial();

    List<Step> provideFirstLaunchAppTutorial();

    List<Step> provideCommunalTutorial();

    UUID getEconomyAndEcologyId();

    UUID getFavoriteId();

    UUID getTourismId();

    UUID getCultureAndSportsId();

    UUID getEducationId();

    UUID getTransportId();

    UUID getUtilitiesId();

    UUID getHealthAndSocialCareId();

    UUID getSecurityId();

    UUID getOtherServicesId();

    UUID getContactsId();

    UUID getEnergyId();

    String getCroatianLanguageCode();

    String getResolveImageUrl();

    String getIrregularityUrl();

    UUID getCommitteeContactId();

    /**
     * Display names come as an array, while getAllTopicNames returns a list.
     */
    String[] getTopicDisplayNames();

    List<String> getAllTopicNames();

    String getReportNewsFeedImageUrl();

    UUID getForignersInZagrebId();
}
