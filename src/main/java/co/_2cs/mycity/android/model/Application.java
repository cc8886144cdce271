/*
 * Describes one application entry linked to a city, as listed inside CityResponse. It holds an id,
 * name, category, version, publisher and title, an active flag, the owning city id, and root URL
 * and API endpoint strings. Fields are package-private with capitalized names and are exposed only
 * through plain getters and setters.
 */
package co._2cs.mycity.android.model;

import java.util.UUID;

public class Application {
    UUID ID;
    String Name;
    String Category;
    String Version;
    String Publisher;
    String Title;
    /**
     * Id of the city this entry belongs to; it can be matched against City.getID.
     */
    UUID CityID;
    /**
     * Exposed as isActive and setActive rather than under the field name.
     */
    boolean IsActive;
    String RootUrl;
    String ApiEndpoint;

    public UUID getID() {
        return ID;
    }

    public void setID(UUID ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getPublisher() {
        return Publisher;
    }

    public void setPublisher(String publisher) {
        Publisher = publisher;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public UUID getCityID() {
        return CityID;
    }

    public void setCityID(UUID cityID) {
        CityID = cityID;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public String getRootUrl() {
        return RootUrl;
    }

    public void setRootUrl(String rootUrl) {
        RootUrl = rootUrl;
    }

    public String getApiEndpoint() {
        return ApiEndpoint;
    }

    public void setApiEndpoint(String apiEndpoint) {
        ApiEndpoint = apiEndpoint;
    }
}
