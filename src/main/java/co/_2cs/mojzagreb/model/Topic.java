/*
 * A topic a user can subscribe to, with an id, a display name, names in Croatian and English, an
 * icon resource id and a subscription flag. Its Java serialization version is 10, so older
 * serialized topics no longer match if that number changes.
 */
package co._2cs.mojzagreb.model;

import java.io.Serializable;

public class Topic implements Serializable {

    private static final long serialVersionUID = 10L;

    String id;

    String displayName;

    int iconResource;

    String nameInCroatian;

    String nameInEnglish;

    /**
     * Defaults to false; neither constructor sets it, so only setSubscribed changes it.
     */
    boolean isSubscribed;

    /**
     * Leaves every string null and the icon resource at 0.
     */
    public Topic() {

    }

    /**
     * Sets five fields; the Croatian and English names are kept apart from displayName, and
     * nothing here picks one of them for display.
     */
    public Topic(String id, String displayName, int iconResource, String nameInCroatian, String nameInEnglish) {
        this.id = id;
        this.displayName = displayName;
        this.iconResource = iconResource;
        this.nameInCroatian = nameInCroatian;
        this.nameInEnglish = nameInEnglish;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameInCroatian() {
        return nameInCroatian;
    }

    public void setNameInCroatian(String nameInCroatian) {
        this.nameInCroatian = nameInCroatian;
    }

    public String getNameInEnglish() {
        return nameInEnglish;
    }

    public void setNameInEnglish(String nameInEnglish) {
        this.nameInEnglish = nameInEnglish;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }
}
