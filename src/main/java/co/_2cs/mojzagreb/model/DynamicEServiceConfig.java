/*
 * Parceler-annotated e-service configuration that adds an icon id, short name and sort order to
 * the base fields. For the Searchable contract it reports the icon id as the icon URL and 0 as the
 * icon resource id, and getName simply defers to the base class.
 */
package co._2cs.mojzagreb.model;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class DynamicEServiceConfig extends BaseEServiceConfig implements Serializable, Searchable {

    private static final long serialVersionUID = 11L;

    String iconId;
    String  shortName;
    int    sortOrder;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String getIconUrl() {
        return iconId;
    }

    @Override
    public int getIconResourceId() {
        return 0;
    }

    @Override
    public String getName() {
        return super.getName();
    }
}
