/*
 * Contract the e-service menu presenter uses to show a category's services and to open a selected
 * one as a web page, another app, a POI map or a native screen.
 */
package co._2cs.mojzagreb.gui.baseeservicemenupage;

import co._2cs.mojzagreb.gui.mainpage.tab.RootTabView;
import co._2cs.mojzagreb.model.BaseEServiceConfig;

import java.util.List;
import java.util.UUID;

public interface BaseEServiceMenuView extends RootTabView {

    void setServices(List<BaseEServiceConfig> eServiceNodes);

    void navigateToWebviewEService(String webUrl, String title);

    void navigateToOtherApp(String packageName);

    void navigateToPOIEService(UUID eServiceId, String pointIconUrl, String title);

    void navigateToNativeEService(Class<?> eServiceClass);

    String getLanguage();

}
