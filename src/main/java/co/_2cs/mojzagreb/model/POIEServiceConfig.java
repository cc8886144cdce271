/*
 * A DynamicEServiceConfig extended with a point icon URL string, enabled for Parceler and for Java
 * serialization with version 10.
 */
package co._2cs.mojzagreb.model;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class POIEServiceConfig extends DynamicEServiceConfig implements Serializable {

    private static final long serialVersionUID = 10L;

    String pointIconUrl;


    public String getPointIconUrl() {
        return pointIconUrl;
    }

    public void setPointIconUrl(String pointIconUrl) {
        this.pointIconUrl = pointIconUrl;
    }
}
