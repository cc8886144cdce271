package co._2cs.mojzagreb.gui.reportmenupage;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.data.UserStateDataSource;

import java.util.UUID;

/**
 * Login and create-report results are stored as flags and acted on only when the view next reaches
 * FOREGROUND. They arrive through onActivityResult before that point.
 */
public abstract class ReportMenuPresenter<V extends ReportMenuView> extends BaseCallPresentingPresenter<V> {

    UserStateDataSource userStateDataSource;
    MyCitySharedPreferences myCitySharedPreferences;

    /**
     * Store state if the login page returned successfully
     */
    boolean isLoginSuccess;

    /**
     * Store state if myReport is selected from menu
     * If it's selected but Moj Zagreb user is not logged in, present login page
     * Login page will return to this screen
     */
    boolean isMyReportSelected;

    /**
     * ID of the report which has just been created
     * This presenter will present this newly created report
     */
    UUID createdReportId;

    public ReportMenuPresenter(UserStateDataSource userStateDataSource, MyCitySharedPreferences myCitySharedPreferences) {
        this.userStateDataSource = userStateDataSource;
        this.myCitySharedPreferences = myCitySharedPreferences;
    }

    public void onCreateReportClick() {
        view.navigateToObtainPhoto();
    }

    public void onNearReportIrregularitiesClick() {
        view.navigateToNearReports();
    }

    /**
     * If the user is not logged in for the current city, the choice is remembered so that a
     * successful login can open my reports later.
     */
    public void onMyReportClick() {
        if(userStateDataSource.getLogged(myCitySharedPreferences.getCity())) {
            view.navigateToMyReport();
        } else {
            isMyReportSelected = true;
            view.navigateToLoginPage();
        }
    }

    /**
     * Only records the outcome; navigation waits for onViewStateChanged.
     */
    public void onLoginSuccess() {
        isLoginSuccess = true;
    }

    public void onLoginFailure() {
        clearLoginStage();
    }

    private void clearLoginStage() {
        // Resets both flags in one chained assignment.
        isLoginSuccess = isMyReportSelected = false;
    }

    @Override
    public void onViewStateChanged(Presenter.ViewState newViewState) {
        super.onViewStateChanged(newViewState);
        // Background and other states never trigger navigation.
        if (newViewState != Presenter.ViewState.FOREGROUND) {
            return;
        }
        // A completed login-then-my-reports flow wins. A pending createdReportId then waits for
        // the next FOREGROUND.
        if(isLoginSuccess && isMyReportSelected) {
            view.navigateToMyReport();
            clearLoginStage();
        } else if(createdReportId != null) {
            view.navigateToViewReportPage(createdReportId);
            // Set created report ID to null so the same action will not be executed twice
            createdReportId = null;
        }
    }

    public void onCreateReportSuccess(UUID createdReportId) {
        this.createdReportId = createdReportId;
    }
}
