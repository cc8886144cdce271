/*
 * Abstract, serializable base for e-service configurations that holds a name, id, category id and
 * favorite flag behind plain getters and setters. The fields are package-private, so same-package
 * code such as DynamicEServiceConfig$$Parcelable reads and writes them directly.
 */
package co._2cs.mojzagreb.model;

import java.io.Serializable;
import java.util.UUID;

public abstract class BaseEServiceConfig implements Serializable{

    private static final long serialVersionUID = 11L;

    String name;

    UUID categoryID;
    UUID id;
    boolean isFavorite;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UUID getCategoryId() {
        return categoryID;
    }

    public void setCategoryId(UUID categoryId) {
        this.categoryID = categoryId;
    }

    public boolean isFavorite(){
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite){
        this.isFavorite = isFavorite;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

}
