/*
 * Presents a poll's results. On attach it always passes the publication date to the view. Only for
 * a public poll does it show a progress dialog and start a retrying fetch by poll id, kept in
 * backendCalls while in flight. On success it hides the dialog, wraps the DTO in a MojZGInfoPoll
 * for its percentages, pairs them with the answer stored for this poll id in shared preferences,
 * and marks the poll read. Errors and failures are logged and passed to presentBackendCallFailure.
 */
package co._2cs.mojzagreb.gui.mojzginfo.pollresultpage;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.handlers.MojZGInfoHandler;
import co._2cs.mojzagreb.model.MojZGInfoDTO;
import co._2cs.mojzagreb.model.MojZGInfoPoll;

public class PollResultPresenter extends BaseCallPresentingPresenter<PollResultView> {

    /**
     * The retry limit handed to getMojZGInfo with the retrying callback.
     */
    static final int GET_MOJZG_INFO_RESULT_MAX_RETRIES = 6;

    /**
     * When false, attachView only sets the date and no results are fetched.
     */
    boolean publicPoll;
    long pollId;
    String publicDate;
    MojZagrebDataSource mojZagrebDataSource;
    MojZagrebSharedPreferences sharedPreferences;
    MojZGInfoHandler mojZGInfoHandler;
    Presenter.Logger log;

    /**
     * Handle of the in-flight fetch, which each terminal callback removes from backendCalls.
     */
    BackendCall getMojZGInfoBackendCall;

    public PollResultPresenter(boolean publicPoll,
                               long pollId,
                               String publicDate,
                               MojZagrebDataSource mojZagrebDataSource,
                               MojZGInfoHandler mojZGInfoHandler,
                               MojZagrebSharedPreferences sharedPreferences,
                               Presenter.Logger log) {
        this.publicPoll = publicPoll;
        this.pollId = pollId;
        this.publicDate = publicDate;
        this.mojZagrebDataSource = mojZagrebDataSource;
        this.mojZGInfoHandler = mojZGInfoHandler;
        this.sharedPreferences = sharedPreferences;
        this.log = log;
    }

    @Override
    public void attachView(PollResultView view) {
        super.attachView(view);

        // The date is set before the public check, so a page for a non-public poll still shows it.
        view.setPublicDate(publicDate);

        if (publicPoll) {
            view.showGettingPollResultProgressingDialog();
            // Each attach of a public poll starts a new fetch and overwrites this field with the
            // new handle.
            getMojZGInfoBackendCall = mojZagrebDataSource.getMojZGInfo(pollId, new RetryingBackendCallback<MojZGInfoDTO>() {
                @Override
                public void onSuccess(MojZGInfoDTO mojZGInfoDTO) {
                    // The finished call leaves backendCalls before the view check, so it is
                    // removed even after the view detached.
                    backendCalls.remove(getMojZGInfoBackendCall);

                    // With the view detached, the result is dropped and the poll is not marked
                    // read.
                    if (PollResultPresenter.this.view == null) {  return; }

                    PollResultPresenter.this.view.hideProgressDialog();
                    // A null DTO hides the dialog but leaves the result panel hidden and the poll
                    // unread.
                    if (mojZGInfoDTO != null) {
                        MojZGInfoPoll mojZGInfoPoll = new MojZGInfoPoll(mojZGInfoDTO);
                        // getPollAnswerResult yields a Boolean, so a null answer reaches the view,
                        // which then checks neither icon.
                        PollResultPresenter.this.view.showResultPanel(sharedPreferences.getPollAnswerResult(pollId), mojZGInfoPoll.getPositivePercent(), mojZGInfoPoll.getNegativePercent());
                        // mark the poll as read once its results are shown
                        mojZGInfoHandler.markAsRead(mojZGInfoPoll);
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    log.e("getMojZGInfo error: Code = " + errorCode + ", Message = " + message);

                    backendCalls.remove(getMojZGInfoBackendCall);
                    presentBackendCallFailure();
                }

                @Override
                public void onFailure(Throwable t) {
                    log.e("getMojZGInfo failed", t);

                    backendCalls.remove(getMojZGInfoBackendCall);
                    presentBackendCallFailure();
                }

                @Override
                public void onRetry(Throwable t, int retryIndex, int millisUntilNextRetry) { }
            }, GET_MOJZG_INFO_RESULT_MAX_RETRIES);

            backendCalls.add(getMojZGInfoBackendCall);
        }
    }
}
