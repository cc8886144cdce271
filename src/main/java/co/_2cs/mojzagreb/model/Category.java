package co._2cs.mojzagreb.model;

import java.util.UUID;

import org.parceler.Parcel;

/**
 * A built-in e-service category. The icon is a local drawable (0 means none), so getIconUrl is
 * always null. Fields stay package-private for Category$$Parcelable.
 */
@Parcel
public class Category implements Searchable {

    String name;
    int iconResource;
    UUID id;

    /**
     * Used by the parcel read, which sets every field directly afterwards.
     */
    public Category() {
    }

    public Category(String name, int iconResource, UUID id) {
        this.name = name;
        this.iconResource = iconResource;
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getIconResource() {
        return iconResource;
    }

    public UUID getId() {
        return id;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public int getIconResourceId() {
        return iconResource;
    }
}
