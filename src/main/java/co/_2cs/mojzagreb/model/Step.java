package co._2cs.mojzagreb.model;

import org.parceler.Parcel;

/**
 * One tutorial page. The image is an asset URI string. Fields stay package-private for
 * Step$$Parcelable.
 */
@Parcel
public class Step {

    String title;
    String description;
    String image;

    /**
     * Used by the parcel read, which sets every field directly afterwards.
     */
    public Step() {
    }

    public Step(String title, String description, String image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
