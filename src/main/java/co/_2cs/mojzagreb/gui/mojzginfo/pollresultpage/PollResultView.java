/*
 * The calls the poll result presenter uses to fill its page, added to the progress and failure
 * calls of CallPresentingView.
 */
package co._2cs.mojzagreb.gui.mojzginfo.pollresultpage;

import co._2cs.android.base.callpresentation.CallPresentingView;

public interface PollResultView extends CallPresentingView {
    void showResultPanel(Boolean answerResult, int yesPercent, int noPercent);
    void setPublicDate(String publicDate);
    void showGettingPollResultProgressingDialog();
}
