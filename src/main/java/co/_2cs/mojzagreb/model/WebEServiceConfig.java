/*
 * A Parcelable and Serializable configuration entry that adds a web URL to the fields inherited
 * from DynamicEServiceConfig.
 */
package co._2cs.mojzagreb.model;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class WebEServiceConfig extends DynamicEServiceConfig implements Serializable {

    private static final long serialVersionUID = 11L;

    /**
     * Package-private, so the parcel wrapper reads and writes it directly.
     */
    String webUrl;

    public WebEServiceConfig() {}

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

}
