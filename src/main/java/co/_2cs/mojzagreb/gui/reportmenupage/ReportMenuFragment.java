/*
 * Tab screen base that places a report button in the bottom end corner of a given ConstraintLayout
 * and attaches a floating action menu with three items: create a report, nearby reports and my
 * reports. Item clicks go to the presenter, which calls back into the navigate methods. Each of
 * those builds the next screen's presenter and fragment and swaps it in. Screens opened with a
 * target request code report back through onActivityResult, whose outcome is stored in the
 * presenter. While the menu is open an overlay view is shown, and back presses, hiding the tab and
 * view destruction close the menu first.
 */
package co._2cs.mojzagreb.gui.reportmenupage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.gui.irregularities.loginpage.MojZagrebLoginFragment;
import co._2cs.mojzagreb.gui.irregularities.obtainphotopage.MojZagrebObtainPhotoFragment;
import co._2cs.mojzagreb.gui.irregularities.reportmappage.MojZagrebReportMapFragment;
import co._2cs.mojzagreb.gui.irregularities.viewreportpage.MojZagrebViewReportFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co._2cs.mojzagreb.gui.myreports.MyReportsFragment;
import co._2cs.mojzagreb.gui.myreports.MyReportsPresenter;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.obtainphotopage.ObtainPhotoPresenter;
import co._2cs.mycity.android.reportmappage.ReportMapPresenter;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.ReportMenuItemBinding;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReportMenuFragment<P extends ReportMenuPresenter> extends TabFragment<P> implements ReportMenuView {

    /**
     * Request code used for the login page result
     */
    final static int LOGIN_REQUEST_CODE = 1;
    /**
     * Request code used for the create report result, to show the created report
     */
    final static int CREATE_REPORT_REQUEST_CODE = 2;
    /**
     * Default animation time set for FloatingActionMenu.
     */
    static final long FLOATING_ACTION_MENU_ANIMATION_TIME = 500;

    /**
     * Both are raw pixel values: one goes to setTranslationZ and the other is the ConstraintSet
     * margin, and neither is converted from dp.
     */
    private int ELEVATION_SMALL = 4;
    private int MARGIN_DEFAULT = 16;

    /**
     * Button that opens the report menu
     */
    ImageView floatingMenuButton;
    /**
     * Item menu for presenting sub menu items
     */
    FloatingActionMenu floatingActionMenu;

    /**
     * Callers pass their root layout and an overlay view that covers the content while the menu is
     * open. On any failed check this logs and returns before floatingActionMenu is assigned, so
     * the back, tab and destroy handlers see no open menu.
     */
    protected void setupReportMenu(ConstraintLayout contentView, final View contentViewOverlay) {
        if(contentView == null || getActivity() == null) {
            Log.e("ReportMenuFragment", "Parent view or activity is null");
            return;
        }

        addFloatingMenuButton(contentView);
        if(floatingMenuButton == null) {
            Log.e("ReportMenuFragment", "Floating menu button is null");
            return;
        }

        // createMenuItem returns null when it can't build an item, so the list may hold nulls. The
        // loop below aborts the whole setup on the first one rather than show a partial menu.
        final List<ReportMenuItemViewHolder> menuItems = obtainMenuItems();

        if(menuItems == null || menuItems.isEmpty()) {
            Log.e("ReportMenuFragment", "Menu items list is null or empty");
            return;
        }

        // Check if menu items are properly initialized
        for(ReportMenuItemViewHolder menuItem : menuItems) {
            if(menuItem == null || menuItem.itemView == null || menuItem.binding == null) {
                Log.e("ReportMenuFragment", "Some menu items are not properly initialized");
                return;
            }
        }

        try {
            FloatingActionMenu.Builder builder = new FloatingActionMenu.Builder(getActivity())
                    .attachTo(floatingMenuButton);

            // add menu items
            for(ReportMenuItemViewHolder menuItem : menuItems) {
                // Sub-actions are added in list order: create, nearby, then my reports.
                builder.addSubActionView(menuItem.itemView);
            }

            floatingActionMenu = builder.build();

            if(floatingActionMenu == null) {
                Log.e("ReportMenuFragment", "Failed to build floating action menu");
                return;
            }

            floatingActionMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
                @Override
                public void onMenuOpened(FloatingActionMenu floatingActionMenu) {
                    contentViewOverlay.setVisibility(View.VISIBLE);
                    floatingMenuButton.setImageResource(R.drawable.ic_report_menu_opened);

                    // Delay showing menu item titles until after animation has ended.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Set titles to visible.
                            for(ReportMenuItemViewHolder menuItem : menuItems) {
                                menuItem.binding.title.setVisibility(View.VISIBLE);
                            }
                        }
                    }, FLOATING_ACTION_MENU_ANIMATION_TIME);
                }

                @Override
                public void onMenuClosed(FloatingActionMenu floatingActionMenu) {
                    // Hide content view overlay
                    floatingMenuButton.setImageResource(R.drawable.ic_report_menu);
                    contentViewOverlay.setVisibility(View.GONE);
                    // Hidden again, so the next opening reveals them after its animation.
                    for(ReportMenuItemViewHolder menuItem : menuItems) {
                        menuItem.binding.title.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("ReportMenuFragment", "Error building floating action menu", e);
        }
    }

    // Adds the floating menu button to the bottom end corner of the ConstraintLayout
    private void addFloatingMenuButton(ConstraintLayout contentView) {
        if(contentView == null)
            return;

        // Created with the activity as context; this is the anchor the floating menu is attached
        // to.
        floatingMenuButton = new ImageView(getActivity());
        // ConstraintSet addresses views by id, so the button needs a generated unique id before it
        // can be constrained.
        floatingMenuButton.setId(ViewCompat.generateViewId());
        floatingMenuButton.setImageResource(R.drawable.ic_report_menu);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        floatingMenuButton.setLayoutParams(layoutParams);
        // Raised on the Z axis so it draws above its siblings in the layout.
        floatingMenuButton.setTranslationZ(ELEVATION_SMALL);

        // The button must already be a child when the set is cloned, or the set has no entry for
        // it. Cloning copies every current child's constraints, so applyTo changes only the two
        // connections added below.
        contentView.addView(floatingMenuButton);

        ConstraintSet set = new ConstraintSet();
        set.clone(contentView);
        // Pins the button 16 px from the parent's bottom and end edges, for example the lower
        // right in a left-to-right layout.
        set.connect(floatingMenuButton.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, MARGIN_DEFAULT);
        set.connect(floatingMenuButton.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, MARGIN_DEFAULT);
        set.applyTo(contentView);
    }

    private List<ReportMenuItemViewHolder> obtainMenuItems() {
        final List<ReportMenuItemViewHolder> menuItems = new ArrayList<>();

        // Each listener only forwards to the presenter, which decides where to navigate.
        menuItems.add(createMenuItem(R.string.create_repport, R.drawable.ic_create_report, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onCreateReportClick();
            }
        }));

        menuItems.add(createMenuItem(R.string.near_report, R.drawable.ic_near_report, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onNearReportIrregularitiesClick();
            }
        }));

        menuItems.add(createMenuItem(R.string.my_report, R.drawable.ic_my_report, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onMyReportClick();
            }
        }));

        return menuItems;
    }

    /**
     * Returns null when there is no context, inflation yields nothing or the binding is missing;
     * setupReportMenu checks for these nulls.
     */
    private ReportMenuItemViewHolder createMenuItem(int titleIdRes, int iconIdRes, View.OnClickListener iconClickListener) {
        if(getContext() == null) {
            Log.e("ReportMenuFragment", "Context is null");
            return null;
        }

        // Inflated with no parent because the view is handed to FloatingActionMenu rather than
        // added here; the lint warning about a null root is suppressed for this reason.
        @SuppressLint("InflateParams")
        View menuItemView = LayoutInflater.from(getContext()).inflate(R.layout.report_menu_item, null);
        if(menuItemView == null) {
            Log.e("ReportMenuFragment", "Failed to inflate menu item view");
            return null;
        }

        ReportMenuItemViewHolder viewHolder = new ReportMenuItemViewHolder(menuItemView);
        if(viewHolder.binding == null) {
            Log.e("ReportMenuFragment", "View binding is null");
            return null;
        }

        viewHolder.binding.icon.setImageResource(iconIdRes);
        viewHolder.binding.title.setText(titleIdRes);
        // The listener is set on the icon only, not on the title or the whole item.
        viewHolder.binding.icon.setOnClickListener(iconClickListener);

        return viewHolder;
    }

    @Override
    public void navigateToObtainPhoto() {
        // The target request code routes the photo flow's result to onActivityResult, where a
        // successful result passes the new report id to the presenter.
        ObtainPhotoPresenter presenter = new ObtainPhotoPresenter(new AndroidLogger(ObtainPhotoPresenter.class.getSimpleName()));
        MojZagrebObtainPhotoFragment fragment = new MojZagrebObtainPhotoFragment();
        fragment.bindPresenter(presenter);

        fragment.setTargetFragment(this, CREATE_REPORT_REQUEST_CODE);
        replaceFragment(fragment);
    }

    @Override
    public void navigateToNearReports() {
        // Both the data source and the report icon URL come from the stored city base URL; the
        // icon URL is that base with the report_icon_suffix_url string appended.
        Context appContext = getContext().getApplicationContext();

        // Create shared preferences
        MyCitySharedPreferences sharedPreferences = co._2cs.mycity.android.data.Injection.provideMyCitySharedPreferences(appContext);

        // Create ReportMapPresenter
        ReportMapPresenter presenter = new ReportMapPresenter(co._2cs.mycity.android.data.Injection.provideCityDataSource(sharedPreferences.getMyCityUrl(), appContext),
                sharedPreferences.getMyCityUrl() + appContext.getString(R.string.report_icon_suffix_url),
                new AndroidLogger(ReportMapPresenter.class.getSimpleName()));

        // Create map fragment that will be used for navigation
        MojZagrebReportMapFragment reportMapFragment = new MojZagrebReportMapFragment();
        // Opened with no target request code, so nothing from this screen comes back to
        // onActivityResult.
        reportMapFragment.bindPresenter(presenter);
        replaceFragment(reportMapFragment);
    }

    @Override
    public void navigateToLoginPage() {
        // The login page reports back with LOGIN_REQUEST_CODE. Unlike the other screens, it is
        // swapped in through the container fragment.
        MojZagrebLoginFragment fragment = MojZagrebLoginFragment.newInstance(getContext());

        fragment.setTargetFragment(this, LOGIN_REQUEST_CODE);
        getContainerFragment().replaceFragment(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes other than the two set by this class get only the superclass handling
        // above.
        switch (requestCode) {
            case LOGIN_REQUEST_CODE:
                handleLoginResult(resultCode);
                break;

            case CREATE_REPORT_REQUEST_CODE:
                handleCreateReportResult(resultCode, data);
                break;
        }
    }

    private void handleLoginResult(int resultCode) {
        // Any result other than RESULT_OK, cancel included, counts as a failure. This makes the
        // presenter drop a pending my-reports request.
        if(resultCode == Activity.RESULT_OK) {
            presenter.onLoginSuccess();
        } else {
            presenter.onLoginFailure();
        }
    }

    private void handleCreateReportResult(int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            // On success the intent must carry a UUID under created_report_id. The presenter keeps
            // it and opens that report the next time the view comes back to the foreground.
            UUID createdReportId = (UUID) data.getSerializableExtra("created_report_id");
            presenter.onCreateReportSuccess(createdReportId);
        }
    }

    @Override
    public void navigateToMyReport() {
        // Builds a presenter from the city data source, the eservices data source, the shared
        // preferences and the user state source, then swaps in the my-reports screen with no
        // request code.
        Context appContext = getActivity().getApplicationContext();

        // Create shared preferences
        MyCitySharedPreferences sharedPreferences = co._2cs.mycity.android.data.Injection.provideMyCitySharedPreferences(appContext);

        // Create MyReportsPresenter
        MyReportsPresenter presenter = new MyReportsPresenter(co._2cs.mycity.android.data.Injection.provideCityDataSource(sharedPreferences.getMyCityUrl(), appContext),
                co._2cs.mojzagreb.data.Injection.provideMojZagrebDataSource(appContext.getApplicationContext(), getString(R.string.eservices_url)),
                sharedPreferences,
                co._2cs.mycity.android.data.Injection.provideUserStateDataSource(appContext));

        // Create my reports fragment that will be used for navigation
        MyReportsFragment myReportsFragment = new MyReportsFragment();
        myReportsFragment.bindPresenter(presenter);
        replaceFragment(myReportsFragment);
    }

    @Override
    public void navigateToViewReportPage(UUID reportId) {
        // Called by the presenter once a created report id is pending; the id goes straight to the
        // view-report screen.
        MojZagrebViewReportFragment fragment = MojZagrebViewReportFragment.newInstance(getContext(), reportId);
        replaceFragment(fragment);
    }

    /**
     * Returning true marks the press as used up by closing the menu, so the same press does not
     * also navigate back.
     */
    @Override
    public boolean onBackPressedConsumed() {
        // First check to see if floating action menu is open, if open close it
        if(floatingActionMenu != null && floatingActionMenu.isOpen()) {
            floatingActionMenu.close(true);
            return true;
        } else {
            // Else consume as usual
            return super.onBackPressedConsumed();
        }
    }

    @Override
    public void onTabVisibilityChanged(boolean becameVisible) {
        super.onTabVisibilityChanged(becameVisible);
        // The menu is closed without animation when the tab is hidden, so the menu and overlay are
        // not left open on a tab that isn't showing.
        if(!becameVisible && floatingActionMenu != null && floatingActionMenu.isOpen()) {
            floatingActionMenu.close(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Closed before super.onDestroyView while the views still exist; close(false) skips the
        // animation.
        if(floatingActionMenu != null && floatingActionMenu.isOpen()) {
            floatingActionMenu.close(false);
        }
        super.onDestroyView();
    }

    /**
     * ChildViewHolder for storing view's of one menu item
     */
    static class ReportMenuItemViewHolder {
        /**
         * Binding of the item view
         */
        private ReportMenuItemBinding binding;
        /**
         * Root view from binding
         */
        View itemView;


        /**
         * Binds to the inflated report_menu_item root. itemView is the view the floating menu
         * receives as a sub-action.
         */
        ReportMenuItemViewHolder(View itemView) {
            binding = ReportMenuItemBinding.bind(itemView);
            this.itemView = itemView;
        }
    }


}
