/*
 * Presenter for the details page. It is built either with a ready item or with only an id; on
 * attach it shows the item or fetches it from the backend with retries, choosing a notice or a
 * poll by the type field. Showing an item also marks it read through MojZGInfoHandler. Yes and no
 * votes go through polled, which stores the answer in shared preferences on success and opens the
 * result page while the view is visible; on failure it reverts the icon that was set when the
 * button was clicked. Each backend call is added to backendCalls after it starts and removed in
 * every callback.
 */
package co._2cs.mojzagreb.gui.mojzginfo.detailspage;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.mojzginfo.mojzginfopage.MojZGInfoPresenter;
import co._2cs.mojzagreb.handlers.MojZGInfoHandler;
import co._2cs.mojzagreb.model.MojZGInfo;
import co._2cs.mojzagreb.model.MojZGInfoDTO;
import co._2cs.mojzagreb.model.MojZGInfoNotice;
import co._2cs.mojzagreb.model.MojZGInfoPoll;

public class DetailsPresenter extends BaseCallPresentingPresenter<DetailsView> {

    /**
     * Passed as the retry limit for the fetch; onRetry is empty, so retries give no feedback to
     * the user.
     */
    final static int GET_MOJZG_INFO_MAX_RETRIES = 6;

    /**
     * Read only when no item was supplied, to fetch it in attachView.
     */
    long mojZGId;
    /**
     * Set by the item constructor or by a successful fetch. polled reads its id, and voting is
     * only reachable after a poll has been shown, so it is set by then.
     */
    MojZGInfo mojZGInfo;
    MojZagrebSharedPreferences sharedPreferences;
    BackendCall getMojZGInfoBackendCall;
    MojZagrebDataSource mojZagrebDataSource;
    MojZGInfoHandler mojZGInfoHandler;
    Presenter.Logger log;

    BackendCall pollSurveyBackendCall;

    /**
     * With an item at hand, attachView shows it directly and makes no backend call.
     */
    public DetailsPresenter(MojZGInfo mojZGInfo, MojZagrebSharedPreferences sharedPreferences, MojZagrebDataSource mojZagrebDataSource, MojZGInfoHandler mojZGInfoHandler, Presenter.Logger log) {
        this(sharedPreferences, mojZagrebDataSource, log);
        this.mojZGInfo = mojZGInfo;
        this.mojZGInfoHandler = mojZGInfoHandler;
    }

    /**
     * With only an id, attachView fetches the item from the backend.
     */
    public DetailsPresenter(long mojZGId, MojZagrebSharedPreferences sharedPreferences, MojZagrebDataSource mojZagrebDataSource, MojZGInfoHandler mojZGInfoHandler, Presenter.Logger log) {
        this(sharedPreferences, mojZagrebDataSource, log);
        this.mojZGId = mojZGId;
        this.mojZGInfoHandler = mojZGInfoHandler;
    }

    /**
     * Shared setup for both public constructors; the handler is assigned by each caller.
     */
    private DetailsPresenter(MojZagrebSharedPreferences sharedPreferences, MojZagrebDataSource mojZagrebDataSource, Presenter.Logger log) {
        this.sharedPreferences = sharedPreferences;
        this.mojZagrebDataSource = mojZagrebDataSource;
        this.log = log;
    }

    @Override
    public void attachView(DetailsView mvpView) {
        super.attachView(mvpView);
        if (mojZGInfo != null) {
            showMojZGInfo(mojZGInfo);
        } else {
            getMojzgInfoFromBackendAndShow();
        }
    }

    private void getMojzgInfoFromBackendAndShow() {
        // The dialog opened here is closed in onSuccess; the failure callbacks hand off to
        // presentBackendCallFailure instead.
        view.showGetPollProgressingDialog();

        getMojZGInfoBackendCall = mojZagrebDataSource.getMojZGInfo(mojZGId, new RetryingBackendCallback<MojZGInfoDTO>() {
            @Override
            public void onSuccess(MojZGInfoDTO result) {
                // The call is removed before the view check, so a finished call never stays in the
                // list even when the view has detached.
                backendCalls.remove(getMojZGInfoBackendCall);
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();

                // A null result or an id of zero or below counts as an empty item: a warning is
                // shown and nothing is stored.
                if (result == null || result.getId() <= 0) {
                    view.showEmptyWarningMessage();
                    return;
                }

                // Only NOTICE_TYPE gives a notice; every other type value is treated as a poll.
                if (result.getType() == MojZGInfoPresenter.NOTICE_TYPE) {
                    mojZGInfo = new MojZGInfoNotice(result);
                } else {
                    mojZGInfo = new MojZGInfoPoll(result);
                }
                showMojZGInfo(mojZGInfo);
            }

            @Override
            public void onRetry(Throwable failure, int numberOfRetries, int millisecondsUntilNextRetry) {
            }

            @Override
            public void onError(int errorCode, String details) {
                log.e("getMojZGInfo error: Code = " + errorCode + ", Message = " + details);
                backendCalls.remove(getMojZGInfoBackendCall);
                presentBackendCallFailure();
            }

            @Override
            public void onFailure(Throwable reason) {
                log.e("getMojZGInfo failed", reason);
                backendCalls.remove(getMojZGInfoBackendCall);
                presentBackendCallFailure();
            }
        }, GET_MOJZG_INFO_MAX_RETRIES);
        // Added once the data source returns the call handle; each callback above removes it
        // again.
        backendCalls.add(getMojZGInfoBackendCall);
    }

    /**
     * Polls reveal the voting panel before their content is set. Either kind is then marked read
     * through the handler.
     */
    private void showMojZGInfo(MojZGInfo mojZGInfo) {
        if (mojZGInfo instanceof MojZGInfoNotice) {
            view.setMojZGInfoNotice((MojZGInfoNotice) mojZGInfo);
        } else {
            view.showVotedPanel();
            view.setMojZGInfoPoll((MojZGInfoPoll) mojZGInfo);
        }

        mojZGInfoHandler.markAsRead(mojZGInfo);
    }

    public void onPollYesClicked() {
        // The checked icon is shown before the request is sent; the listener reverts it only if
        // the request fails.
        view.setPollYesStatus(true);
        polled(true, new OnPolledFailureListener() {
            @Override
            public void onFailure() {
                view.setPollYesStatus(false);
            }
        });
    }

    public void onPollNoClicked() {
        view.setPollNoStatus(true);
        polled(false, new OnPolledFailureListener() {
            @Override
            public void onFailure() {
                view.setPollNoStatus(false);
            }
        });
    }

    interface OnPolledFailureListener {
        void onFailure();
    }

    /**
     * Sends the vote for the currently held item, with true meaning yes, while a progress dialog
     * is shown.
     */
    private void polled(final boolean pollResult, final OnPolledFailureListener listener) {
        view.showPollProgressingDialog();

        pollSurveyBackendCall = mojZagrebDataSource.poll(mojZGInfo.getId(), pollResult, new BackendCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                backendCalls.remove(pollSurveyBackendCall);
                // The answer is saved before the view check, so it is recorded even if the view
                // has detached in the meantime.
                sharedPreferences.setPollAnswered(mojZGInfo.getId(), true);
                sharedPreferences.setPollAnswerResult(mojZGInfo.getId(), pollResult);
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                // While the view is invisible, the dialog is still closed, but no message or
                // navigation happens.
                if (viewState == Presenter.ViewState.INVISIBLE) {
                    return;
                }
                view.showSuccessfulPolledMessage();
                view.navigateToPollResultPage(
                        ((MojZGInfoPoll) mojZGInfo).isPublic(),
                        mojZGInfo.getId(),
                        mojZGInfo.getPublishedDate()
                );
            }

            @Override
            public void onError(int errorCode, String details) {
                log.e("poll error: Code = " + errorCode + ", Message = " + details);
                backendCalls.remove(pollSurveyBackendCall);
                presentBackendCallFailure();
                // Lets the clicked button revert its icon after the failure has been presented.
                listener.onFailure();
            }

            @Override
            public void onFailure(Throwable reason) {
                log.e("poll failed", reason);
                backendCalls.remove(pollSurveyBackendCall);
                presentBackendCallFailure();
                listener.onFailure();
            }
        });
        backendCalls.add(pollSurveyBackendCall);
    }
}
