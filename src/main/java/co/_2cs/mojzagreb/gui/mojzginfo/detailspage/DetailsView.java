/*
 * Operations DetailsPresenter performs on its screen: filling notice or poll content, switching
 * the yes/no icons, showing progress dialogs and messages, and opening the poll result page.
 */
package co._2cs.mojzagreb.gui.mojzginfo.detailspage;

import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.mojzagreb.model.MojZGInfoNotice;
import co._2cs.mojzagreb.model.MojZGInfoPoll;

import java.util.Date;

/**
 * hideProgressDialog, which the presenter also calls, is inherited through CallPresentingView.
 */
public interface DetailsView extends CallPresentingView {

    void setMojZGInfoNotice(MojZGInfoNotice mojZGInfoNotice);

    void setMojZGInfoPoll(MojZGInfoPoll mojZGInfoPoll);

    void navigateToPollResultPage(boolean isPublic, long pollId, Date publishDate);

    void showSuccessfulPolledMessage();

    void showVotedPanel();

    void showGetPollProgressingDialog();

    void showPollProgressingDialog();

    void showEmptyWarningMessage();

    /**
     * true shows the checked drawable and false shows the unchecked one.
     */
    void setPollYesStatus(boolean selected);

    void setPollNoStatus(boolean selected);
}
