/*
 * Loads report news pages from the data source and keeps them across view attaches. The first
 * attach fetches page 0 behind a progress dialog, and later attaches re-deliver the cached list.
 * loadMoreNewsFeeds appends the next page to the same list. Each request wraps a shared handler
 * from getNewsFeedsHandler, which appends the records, recomputes hasMore, records the page and
 * clears loading. The outer callback removes the call from backendCalls. The view's scroll
 * listener reads loading to avoid overlapping requests. The communal tutorial is offered on every
 * attach until its completion is saved.
 */
package co._2cs.mojzagreb.gui.newsfeed;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.gui.reportmenupage.ReportMenuPresenter;
import co._2cs.mojzagreb.model.ReportNewsFeed;
import co._2cs.mojzagreb.model.ReportNewsFeedResponse;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.data.UserStateDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReportNewsFeedPresenter extends ReportMenuPresenter<ReportNewsFeedView> {

    /**
     * A single list object, handed to the view by reference; it is only cleared when page 0 loads
     * successfully.
     */
    final List<ReportNewsFeed> reportNewsFeeds = new ArrayList<>();
    /**
     * loading is true from the moment a handler is built until that request succeeds or fails.
     */
    boolean initialized = false, loading = false;
    /**
     * The last page that loaded successfully; the next request asks for currentPage + 1.
     */
    int currentPage = 0;
    boolean hasMore = false;

    MojZagrebDataSource dataSource;
    ResourcesProvider resourcesProvider;
    MojZagrebSharedPreferences mojZagrebSharedPreferences;

    /**
     * Holds the latest request so its callbacks can remove it from backendCalls.
     */
    BackendCall getNewsFeedCall;

    public ReportNewsFeedPresenter(
            MojZagrebDataSource dataSource,
            ResourcesProvider resourcesProvider,
            UserStateDataSource userStateDataSource,
            MyCitySharedPreferences myCitySharedPreferences,
            MojZagrebSharedPreferences mojZagrebSharedPreferences) {
        super(userStateDataSource, myCitySharedPreferences);
        this.dataSource = dataSource;
        this.resourcesProvider = resourcesProvider;
        this.mojZagrebSharedPreferences = mojZagrebSharedPreferences;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void attachView(ReportNewsFeedView view) {
        super.attachView(view);
        // The image root is sent before the list so that holders created for the list already have
        // it.
        view.setReportNewsFeedImageUrl(resourcesProvider.getReportNewsFeedImageUrl());
        if (!initialized) {
            initNewsFeeds();
        } else {
            view.setReportNewsFeeds(reportNewsFeeds, hasMore);
        }
        if (!mojZagrebSharedPreferences.isShowCommunalTutorial()) {
            view.showCommunalTutorial(resourcesProvider.provideCommunalTutorial());
        }
        // Once set, later attaches re-deliver the cached list rather than fetching page 0 again,
        // unless that fetch fails.
        initialized = true;
    }

    private void initNewsFeeds() {
        view.showProgressDialog();
        final BackendCallback<ReportNewsFeedResponse> getNewsFeedsHandler = getNewsFeedsHandler(0);
        getNewsFeedCall = dataSource.getReportNewsFeed(0, new BackendCallback<ReportNewsFeedResponse>() {
            @Override
            public void onSuccess(ReportNewsFeedResponse response) {
                backendCalls.remove(getNewsFeedCall);
                // Clearing just before the shared handler appends makes page 0 replace the old
                // items instead of duplicating them; a failed fetch leaves the old items in place.
                reportNewsFeeds.clear();
                getNewsFeedsHandler.onSuccess(response);
                if (view != null) view.hideProgressDialog();
            }

            @Override
            public void onError(int responseCode, String message) {
                backendCalls.remove(getNewsFeedCall);
                // Without page 0 the next attach fetches it again.
                initialized = false;
                getNewsFeedsHandler.onError(responseCode, message);
            }

            @Override
            public void onFailure(Throwable throwable) {
                backendCalls.remove(getNewsFeedCall);
                initialized = false;
                getNewsFeedsHandler.onFailure(throwable);
            }
        });
        backendCalls.add(getNewsFeedCall);
    }

    private BackendCallback<ReportNewsFeedResponse> getNewsFeedsHandler(final int page) {
        loading = true;
        return new BackendCallback<ReportNewsFeedResponse>() {
            @Override
            public void onSuccess(ReportNewsFeedResponse response) {
                reportNewsFeeds.addAll(response.getRecords());
                // For example, with 45 in total, two pages of 20 give 40 < 45, so more remain; at
                // 45 hasMore becomes false.
                hasMore = (reportNewsFeeds.size() < response.getTotalCount());
                currentPage = page;
                loading = false;
                // State is updated even with no view attached, and attachView delivers it later.
                if (view == null) return;
                view.setReportNewsFeeds(reportNewsFeeds, hasMore);
            }

            @Override
            public void onError(int responseCode, String message) {
                presentBackendCallFailure();
                loading = false;
            }

            @Override
            public void onFailure(Throwable reason) {
                presentBackendCallFailure();
                loading = false;
            }
        };
    }

    public void loadMoreNewsFeeds() {

        // Requests the page after the last one that loaded; a failure leaves currentPage
        // unchanged, so the same page is asked for again.
        final int nextPage = currentPage + 1;
        final BackendCallback<ReportNewsFeedResponse> getNewsFeedsHandler = getNewsFeedsHandler(nextPage);
        getNewsFeedCall = dataSource.getReportNewsFeed(
                nextPage,
                new BackendCallback<ReportNewsFeedResponse>() {
                    @Override
                    public void onSuccess(ReportNewsFeedResponse response) {
                        backendCalls.remove(getNewsFeedCall);
                        getNewsFeedsHandler.onSuccess(response);
                    }

                    @Override
                    public void onError(int responseCode, String message) {
                        backendCalls.remove(getNewsFeedCall);
                        getNewsFeedsHandler.onError(responseCode, message);
                    }

                    @Override
                    public void onFailure(Throwable reason) {
                        backendCalls.remove(getNewsFeedCall);
                        getNewsFeedsHandler.onFailure(reason);
                    }
                }
        );
        backendCalls.add(getNewsFeedCall);
    }

    public void onInstructionsClick() {
        view.navigateToInstructionsPage();
    }

    public void onReportNewsFeedClick(ReportNewsFeed reportNewsFeed) {
        // The item id must be a valid UUID string, or UUID.fromString throws.
        view.navigateToViewReportPage(UUID.fromString(reportNewsFeed.getId()));
    }

    /**
     * Called by the view only after the tutorial activity returns RESULT_OK.
     */
    public void onShowCommunalTutorialCompleted() {
        mojZagrebSharedPreferences.setShowCommunalTutorial();
    }
}
