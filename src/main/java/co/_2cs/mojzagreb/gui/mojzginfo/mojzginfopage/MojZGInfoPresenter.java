/*
 * Loads the notice and poll list from MojZagrebDataSource and turns each DTO into a notice or a
 * poll. It sorts them newest first and hands them to MojZGInfoHandler, which then supplies the
 * per-language list the view shows. isLoadedInfos lets a reattached view reuse that handler data
 * instead of fetching again. After a row is opened, the selected position and any unanswered poll
 * are kept, so both can be refreshed when the view returns to the foreground. A sticky EventBus
 * event can request a reload the next time the view is in the foreground.
 */
package co._2cs.mojzagreb.gui.mojzginfo.mojzginfopage;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.mainpage.tab.RootTabPresenter;
import co._2cs.mojzagreb.handlers.MojZGInfoHandler;
import co._2cs.mojzagreb.model.MojZGInfo;
import co._2cs.mojzagreb.model.MojZGInfoDTO;
import co._2cs.mojzagreb.model.MojZGInfoNotice;
import co._2cs.mojzagreb.model.MojZGInfoPoll;
import co._2cs.mojzagreb.model.RequestRefreshMojZGInfoEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MojZGInfoPresenter extends RootTabPresenter<MojZGInfoView> {

    //
    // Fields
    //

    static final int GET_MOJZG_INFO_MAX_RETRIES = 6;

    @SuppressWarnings("WeakerAccess")
    MojZagrebSharedPreferences sharedPreferences;
    @SuppressWarnings("WeakerAccess")
    MojZagrebDataSource mojZagrebDataSource;
    @SuppressWarnings("WeakerAccess")
    MojZGInfoHandler mojZGInfoHandler;
    /**
     * Handle for the newest list request, also tracked in backendCalls until it completes, fails
     * or is replaced.
     */
    BackendCall getMojZGInfoBackendCall;
    @SuppressWarnings("WeakerAccess")
    boolean isLoadedInfos;
    @SuppressWarnings("WeakerAccess")
    Presenter.Logger log;
    /**
     * Set only for an unanswered poll that was opened on the details page, so its answered flag
     * can be re-read from preferences on return.
     */
    MojZGInfoPoll currentPoll;
    Integer selectedPosition;
    boolean isRequestRefreshMojZGInfo;

    /**
     * A DTO whose type equals this becomes a notice. Any other type value becomes a poll.
     */
    public static final int NOTICE_TYPE = 0;

    //
    // Ctor
    //

    public MojZGInfoPresenter(MojZagrebSharedPreferences sharedPreferences, MojZagrebDataSource mojZagrebDataSource, MojZGInfoHandler mojZGInfoHandler, Presenter.Logger log) {
        this.sharedPreferences = sharedPreferences;
        this.mojZagrebDataSource = mojZagrebDataSource;
        this.mojZGInfoHandler = mojZGInfoHandler;
        this.log = log;
    }

    //
    // Implementation
    //

    @Override
    public void attachView(MojZGInfoView view) {
        super.attachView(view);

        if (isLoadedInfos) {
            view.hideMojZGInfoLoading();
            // setMojZGInfos does nothing if the fragment still has rows, so this only fills a view
            // that came back empty.
            view.setMojZGInfos(mojZGInfoHandler.getMojZGInfos(sharedPreferences.getLocaleLanguage()));
        } else {
            getMojZGInfoAndUpdateToUI();
        }
    }

    private void getMojZGInfoAndUpdateToUI() {
        // A load still running is cancelled, so the handle field and backendCalls track only the
        // newest call.
        if (backendCalls.contains(getMojZGInfoBackendCall)) {
            getMojZGInfoBackendCall.cancel();
            backendCalls.remove(getMojZGInfoBackendCall);
        }
        // Uses view without a null check, so every caller must run while a view is attached.
        view.showMojZGInfoLoading();
        getMojZGInfoBackendCall = mojZagrebDataSource.getMojZGInfoList(new RetryingBackendCallback<List<MojZGInfoDTO>>() {
            @Override
            public void onSuccess(List<MojZGInfoDTO> mojZGInfos) {
                backendCalls.remove(getMojZGInfoBackendCall);

                List<MojZGInfo> mojZGInfoList = new LinkedList<>();
                for (MojZGInfoDTO mojZGInfoDTO : mojZGInfos) {
                    if (mojZGInfoDTO.getType() == NOTICE_TYPE) {
                        mojZGInfoList.add(new MojZGInfoNotice(mojZGInfoDTO));
                    } else {
                        MojZGInfoPoll poll = new MojZGInfoPoll(mojZGInfoDTO);
                        // The server data does not decide whether a poll counts as answered; the
                        // flag comes from preferences, keyed by the poll id.
                        poll.setAnswered(sharedPreferences.getPollAnswered(poll.getId()));
                        mojZGInfoList.add(poll);
                    }
                }
                sortLatestPublishedDateMojZGInfo(mojZGInfoList);
                mojZGInfoHandler.process(mojZGInfoList);

                // The flags are set before the view check, so results that arrive after detach are
                // still cached in the handler, and the next attachView uses them.
                isLoadedInfos = true;
                isRequestRefreshMojZGInfo = false;

                if (view == null) {
                    return;
                }
                view.hideMojZGInfoLoading();
                view.updateMojZGInfo(mojZGInfoHandler.getMojZGInfos(sharedPreferences.getLocaleLanguage()));
            }

            @Override
            public void onError(int code, String message) {
                log.e("getMojZGInfoList error: Code = " + code + ", Message = " + message);
                backendCalls.remove(getMojZGInfoBackendCall);

                presentBackendCallFailure();
                // Goes through the null-checked helper, because a failure can arrive after the
                // view has detached.
                hideMojZGInfoLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                log.e("getMojZGInfoList failed", t);
                backendCalls.remove(getMojZGInfoBackendCall);

                presentBackendCallFailure();
                hideMojZGInfoLoading();
            }

            // Retries happen without any change to the UI. The loading indicator stays on until
            // success or final failure, with up to GET_MOJZG_INFO_MAX_RETRIES retries.
            @Override
            public void onRetry(Throwable t, int retryCount, int retryMillis) {

            }
        }, GET_MOJZG_INFO_MAX_RETRIES);
        backendCalls.add(getMojZGInfoBackendCall);
    }

    /**
     * Sorts in place, latest publish date first, so dates 1000 and 2000 come out as 2000 then
     * 1000. Comparing rather than subtracting the longs avoids overflow of the int result.
     * Collections.sort is stable, so items with equal dates keep the server's order. Every item
     * needs a non-null published date.
     */
    private void sortLatestPublishedDateMojZGInfo(List<MojZGInfo> mojZGInfoList) {
        Collections.sort(mojZGInfoList, new Comparator<MojZGInfo>() {
            @Override
            public int compare(MojZGInfo o1, MojZGInfo o2) {
                long date1 = o1.getPublishedDate().getTime();
                long date2 = o2.getPublishedDate().getTime();
                if (date1 == date2) {
                    return 0;
                }
                return date1 > date2 ? -1 : 1;
            }
        });
    }

    public void onRefreshMojZGInfo() {
        getMojZGInfoAndUpdateToUI();
    }

    private void hideMojZGInfoLoading() {
        if (view == null) {
            return;
        }
        view.hideMojZGInfoLoading();
    }

    public void onMojZGInfoSelected(MojZGInfo mojZGInfo, int adapterPosition) {
        // Remembered for every kind of item, so the row is rebound when the view returns to the
        // foreground.
        selectedPosition = adapterPosition;
        if (mojZGInfo instanceof MojZGInfoNotice) {
            view.navigateToDetailsPage(mojZGInfo);
        } else {
            MojZGInfoPoll poll = (MojZGInfoPoll) mojZGInfo;
            if (poll.isAnswered()) {
                view.navigateToPollResultPage(poll);
            } else {
                view.navigateToDetailsPage(poll);
                currentPoll = poll;
            }
        }
    }

    @Override
    public void onViewStateChanged(Presenter.ViewState newViewState) {
        super.onViewStateChanged(newViewState);

        // Registering on the bus delivers any pending sticky refresh event at once, which sets
        // isRequestRefreshMojZGInfo. That is why the flag is checked only after register. Register
        // and unregister must alternate, because EventBus rejects registering the same subscriber
        // twice.
        if (newViewState == Presenter.ViewState.FOREGROUND) {
            if (currentPoll != null) {
                currentPoll.setAnswered(sharedPreferences.getPollAnswered(currentPoll.getId()));
                currentPoll = null;
            }
            if (selectedPosition != null) {
                view.updateMojZGInfo(selectedPosition.intValue());
                selectedPosition = null;
            }
            EventBus.getDefault().register(this);
            if (isRequestRefreshMojZGInfo) {
                getMojZGInfoAndUpdateToUI();
            }
        } else if (newViewState == Presenter.ViewState.BACKGROUND) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onMarkAllAsReadClick() {
        String languageCode = sharedPreferences.getLocaleLanguage();
        // The handler changes the read state, then the view gets the handler's updated list
        // through updateMojZGInfo, which also resyncs the mark-all icon.
        mojZGInfoHandler.markAllAsRead(languageCode);
        view.updateMojZGInfo(mojZGInfoHandler.getMojZGInfos(languageCode));
    }

    @Subscribe(sticky = true)
    public void onRequestRefreshInformation(RequestRefreshMojZGInfoEvent event) {
        // Removing the sticky event means it triggers one refresh only. The flag stays set until a
        // load succeeds, so a failed load is tried again on the next foreground.
        EventBus.getDefault().removeStickyEvent(event);
        isRequestRefreshMojZGInfo = true;
    }
}
