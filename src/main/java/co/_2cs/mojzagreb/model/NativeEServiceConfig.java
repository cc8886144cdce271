/*
 * Describes an e-service that opens a Java class inside the app and is shown with a drawable
 * resource id instead of an image URL. It meets Searchable by answering getIconResourceId from
 * imageResource and getIconUrl with null.
 */
package co._2cs.mojzagreb.model;

import java.io.Serializable;
import java.util.UUID;

import org.parceler.Parcel;

@Parcel
public class NativeEServiceConfig extends BaseEServiceConfig implements Serializable, Searchable {

    private static final long serialVersionUID = 11L;

    int imageResource;

    Class<?> className;

    public NativeEServiceConfig() {

    }

    /**
     * This constructor sets id, category and name through the inherited setters; imageResource
     * stays 0 until setImageResource is called.
     */
    public NativeEServiceConfig(UUID id, UUID categoryID, String name, Class<?> className) {
        setId(id);
        setCategoryId(categoryID);
        setName(name);
        this.className = className;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }


    @Override
    public int getIconResourceId() {
        return getImageResource();
    }

    public Class<?> getClassName() {
        return className;
    }

    @Override
    public String getIconUrl() {
        return null;
    }
}
