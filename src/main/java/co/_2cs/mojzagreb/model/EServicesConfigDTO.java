/*
 * Serializable container that groups e-service configurations into three separately typed lists:
 * web-view, native-app and POI configurations. The setters store the given list references and the
 * getters return them as they are, so a list that was never set or deserialized stays null.
 */
package co._2cs.mojzagreb.model;

import java.io.Serializable;
import java.util.List;

public class EServicesConfigDTO implements Serializable {

    private static final long serialVersionUID = 10L;

    List<WebEServiceConfig> webViewConfigs;
    List<NativeAppEServiceConfig> mobileAppConfigs;
    List<POIEServiceConfig> poiConfigs;

    public List<WebEServiceConfig> getWebViewConfigs() {
        return webViewConfigs;
    }

    public void setWebViewConfigs(List<WebEServiceConfig> webViewConfigs) {
        this.webViewConfigs = webViewConfigs;
    }

    public List<NativeAppEServiceConfig> getMobileAppConfigs() {
        return mobileAppConfigs;
    }

    public void setMobileAppConfigs(List<NativeAppEServiceConfig> mobileAppConfigs) {
        this.mobileAppConfigs = mobileAppConfigs;
    }

    public List<POIEServiceConfig> getPoiConfigs() {
        return poiConfigs;
    }

    public void setPoiConfigs(List<POIEServiceConfig> poiConfigs) {
        this.poiConfigs = poiConfigs;
    }
}
