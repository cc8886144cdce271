/*
 * Defines the callbacks MojZGInfoPresenter uses to update the list, show or hide loading and open
 * the details or poll result page.
 */
package co._2cs.mojzagreb.gui.mojzginfo.mojzginfopage;

import co._2cs.mojzagreb.gui.mainpage.tab.RootTabView;
import co._2cs.mojzagreb.model.MojZGInfo;
import co._2cs.mojzagreb.model.MojZGInfoPoll;

import java.util.List;

public interface MojZGInfoView extends RootTabView {
    void updateMojZGInfo(List<MojZGInfo> mojZGInfos);

    void updateMojZGInfo(int adapterPosition);

    /**
     * Unlike updateMojZGInfo(List), an implementation may ignore this call while it already shows
     * items.
     */
    void setMojZGInfos(List<MojZGInfo> mojZGInfo);

    void showMojZGInfoLoading();

    void hideMojZGInfoLoading();

    void navigateToDetailsPage(MojZGInfo mojZGInfo);

    void navigateToPollResultPage(MojZGInfoPoll mojZGInfoPoll);
}
