/*
 * Loads the user's reports and profile for the my-reports page, caches them across view
 * attachments, and handles logout. attachView reuses the cached list and profile and fetches only
 * what is missing. A login success sets a flag, and on the next return to the foreground both are
 * fetched again. Results are cached before the view-null check, so a view that detached mid-call
 * still gets them on its next attach. Logout clears the logged state for the current city and
 * posts a sticky LoggedOutEvent, then the view shows success and leaves.
 */
package co._2cs.mojzagreb.gui.myreports;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.gui.reportmenupage.ReportMenuPresenter;
import co._2cs.mojzagreb.model.LoggedOutEvent;
import co._2cs.mojzagreb.model.UserProfile;
import co._2cs.mycity.android.data.MyCityDataSource;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.data.UserStateDataSource;
import co._2cs.mycity.android.model.MarkerDTO;
import co._2cs.mycity.android.model.Report;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyReportsPresenter extends ReportMenuPresenter<MyReportsView> {
    static String NIAS_EMAIL_DOMAIN = "@accounts.example";

    MyCityDataSource myCityDataSource;
    MojZagrebDataSource mojZagrebDataSource;
    MyCitySharedPreferences myCitySharedPreferences;
    UserStateDataSource userStateDataSource;

    BackendCall getMyReportsCall;
    BackendCall getUserProfileCall;
    BackendCall logoutCall;

    /**
     * Null means not loaded yet, which makes attachView fetch instead of reusing.
     */
    List<Report> myReports;
    UserProfile userProfile;
    /**
     * The email after suffix stripping, cached with userProfile for reattachment.
     */
    String displayUserEmail;

    /**
     * Set by onLoginSuccess and cleared once the next foreground refresh starts.
     */
    boolean shouldRefresh;

    public MyReportsPresenter(MyCityDataSource myCityDataSource,
                              MojZagrebDataSource mojZagrebDataSource,
                              MyCitySharedPreferences myCitySharedPreferences,
                              UserStateDataSource userStateDataSource) {
        super(userStateDataSource, myCitySharedPreferences);

        this.myCityDataSource = myCityDataSource;
        this.mojZagrebDataSource = mojZagrebDataSource;
        this.myCitySharedPreferences = myCitySharedPreferences;
        this.userStateDataSource = userStateDataSource;
    }

    @Override
    public void attachView(MyReportsView view) {
        super.attachView(view);

        // The URL goes to the view before any list, so rows bound later already have their image
        // base.
        view.setMyCityUrl(myCitySharedPreferences.getMyCityUrl());

        if (myReports == null) {
            getAndShowMyReports();
        } else {
            view.setMyReports(myReports);
        }

        if (userProfile == null) {
            getAndShowUser();
        } else {
            view.showUserProfile(userProfile.getUserName(), displayUserEmail);
        }
    }

    private void getAndShowMyReports() {
        view.showProgressDialog();
        getMyReportsCall = myCityDataSource.getMyReports(new BackendCallback<List<MarkerDTO>>() {
            @Override
            public void onSuccess(List<MarkerDTO> response) {
                backendCalls.remove(getMyReportsCall);
                List<Report> reports = new ArrayList<>();
                // Each marker becomes a Report, and an empty response gives an empty list, which
                // the view shows as no data.
                for (MarkerDTO marker : response) {
                    reports.add(new Report(marker));
                }

                // The list is cached before the view check, so a detached view still sees it on
                // reattachment.
                myReports = reports;
                if (view == null) { return; }
                view.setMyReports(reports);
                view.hideProgressDialog();
            }

            @Override
            public void onError(int errorCode, String message) {
                backendCalls.remove(getMyReportsCall);
                // Errors are dropped while the view is detached or invisible.
                if (view == null || viewState == Presenter.ViewState.INVISIBLE) { return; }
                switch (errorCode) {
                    // A 401 response hides the dialog and opens the login page instead of the
                    // generic failure.
                    case HttpURLConnection.HTTP_UNAUTHORIZED: {
                        view.hideProgressDialog();
                        view.navigateToLoginPage();
                        break;
                    }
                    default: {
                        presentBackendCallFailure();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                backendCalls.remove(getMyReportsCall);

                presentBackendCallFailure();
            }
        });
    }

    private void getAndShowUser() {
        getUserProfileCall = mojZagrebDataSource.getUserProfile(new BackendCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile response) {
                backendCalls.remove(getUserProfileCall);

                String email = response.getEmail().endsWith(NIAS_EMAIL_DOMAIN)
                     ? response.getEmail().substring(0, response.getEmail().length() - NIAS_EMAIL_DOMAIN.length())
                     : response.getEmail();
                userProfile = response;
                displayUserEmail = email;

                if (view == null) { return; }

                view.showUserProfile(response.getUserName(), displayUserEmail);
            }

            @Override
            public void onError(int errorCode, String message) {
                // Profile errors stay silent, and userProfile remains null, so the next attach
                // fetches it again.
                backendCalls.remove(getUserProfileCall);
            }

            @Override
            public void onFailure(Throwable t) {
                backendCalls.remove(getUserProfileCall);
            }
        });
        backendCalls.add(getUserProfileCall);
    }

    @Override
    public void onLoginSuccess() {
        shouldRefresh = true;
    }

    @Override
    public void onViewStateChanged(Presenter.ViewState newViewState) {
        super.onViewStateChanged(newViewState);

        // The refresh runs only on reaching the foreground with the flag set, and clearing the
        // flag keeps later foreground changes from fetching again.
        if (newViewState == Presenter.ViewState.FOREGROUND && shouldRefresh) {
            getAndShowMyReports();
            getAndShowUser();
            shouldRefresh = false;
        }
    }

    public void onMyReportClick(Report myReport) {
        // The adapter calls this overload with the tapped report, while the no-argument report
        // menu override below does nothing.
        view.navigateToViewReportPage(myReport);
    }

    @Override
    public void onMyReportClick() { }

    public void onLogoutClick() {
        view.showProgressDialog();
        logoutCall = mojZagrebDataSource.logout(new BackendCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                backendCalls.remove(logoutCall);
                // The logged state is cleared before the event is posted and before the view
                // navigates back, even if the view has detached meanwhile.
                userStateDataSource.setLogged(myCitySharedPreferences.getCity(), false);

                // A sticky event is kept on the bus, so subscribers that register later still
                // receive it.
                EventBus.getDefault().postSticky(new LoggedOutEvent(true));

                if (view == null) { return; }

                // The view shows success and navigates back before the dialog is hidden.
                view.logoutSuccess();
                view.hideProgressDialog();
            }

            @Override
            public void onError(int errorCode, String message) {
                backendCalls.remove(logoutCall);

                presentBackendCallFailure();
            }

            @Override
            public void onFailure(Throwable t) {
                backendCalls.remove(logoutCall);

                presentBackendCallFailure();
            }
        });
        backendCalls.add(logoutCall);
    }
}
