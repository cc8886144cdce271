/*
 * Adapts the shared report detail screen to a tab container and adds a separate header layout for
 * reports from the nalog source. Fragments are built through the static factories, which wire a
 * MojZagrebViewReportPresenter with Injection-provided sources and either a report id or a full
 * Report. The presenter calls back into this fragment: setMyCityPrefixUrl stores the image base
 * URL, then setReport or showERedarReport records the report once. The second of these inflates
 * ERedarReportItemViewHolder as the list header. Resolved comments get a prefix before display,
 * and the comment action opens a create-comment fragment in the parent container.
 */
package co._2cs.mojzagreb.gui.irregularities.viewreportpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co._2cs.android.base.mvp.Presenter;
import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.gui.irregularities.createcommentpage.MojZagrebCreateCommentFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabView;
import co._2cs.mojzagreb.utils.AnalyticsUtils;
import co._2cs.mojzagreb.utils.TabUtils;
import co._2cs.mojzagreb.utils.ViewUtils;
import co._2cs.mycity.android.createcommentpage.CreateCommentPresenter;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCityDataSource;
import co._2cs.mycity.android.data.MyCityLocalDataSource;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.model.Comment;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.utils.StringUtils;
import co._2cs.mycity.android.viewreportpage.ViewReportFragment;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.ViewEredarReportItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.UUID;

public class MojZagrebViewReportFragment extends ViewReportFragment implements MojZagrebViewReportView, TabView {

    /**
     * Binds one Report into the inflated ViewEredarReportItemBinding layout and forwards the
     * create-comment button click to its listener. Its root view becomes the list header.
     */
    static class ERedarReportItemViewHolder {
        private ViewEredarReportItemBinding eredarItemBinding;
        View view;
        Context context;
        OnERedarReportItemListener listener;

        public ERedarReportItemViewHolder(LayoutInflater inflater, Context context, OnERedarReportItemListener listener) {
            this.context = context;
            this.listener = listener;
            eredarItemBinding = ViewEredarReportItemBinding.inflate(inflater);
            view = eredarItemBinding.getRoot();
        }

        /**
         * The deadline text is written only when the report has one; otherwise the field keeps
         * whatever the layout already shows.
         */
        public void setData(Report report, String reportBaseImageUrl) {
            this.eredarItemBinding.reportDetailLocationText.setText(report.getAddress());

            String date = ViewUtils.formattedDateFromTimestamp(report.getTimestamp(), context);
            this.eredarItemBinding.reportDetailTimeText.setText(date);

            this.eredarItemBinding.reportDetailDescription.setText(report.getDescription());
            this.eredarItemBinding.eredarReportCommunalIrregularity.setText(report.getTypeName());
            this.eredarItemBinding.eredarReportLocationDescription.setText(report.getLocationDescription());

            this.eredarItemBinding.eredarReportDetailNumberText.setText(report.getNalogID());

            eredarItemBinding.reportDetailCreateComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCreateCommentClick();
                }
            });

            // The status note is shown in sentence case: it is lowercased, then its first
            // character is uppercased, so "IN PROGRESS" becomes "In progress". A null or empty
            // note clears the field, which also keeps substring(0, 1) away from an empty string.
            if (StringUtils.isNullOrEmpty(report.getStatusNote())) {
                this.eredarItemBinding.eredarReportDetailStatusText.setText("");
            } else {
                String status = report.getStatusNote().toLowerCase();
                String newValue = status.substring(0, 1).toUpperCase() + status.substring(1);
                this.eredarItemBinding.eredarReportDetailStatusText.setText(newValue);
            }

            if (report.getFinishDeadline() != null) {
                String deadlineDate = ViewUtils.formattedDateFromTimestamp(report.getFinishDeadline(), context);
                this.eredarItemBinding.eredarReportDetailDeadlineText.setText(deadlineDate);
            }

            // The image URL is reportBaseImageUrl followed by the report id's string form;
            // fitCenter scales the image to fit inside the view.
            Glide.with(context)
                .load(reportBaseImageUrl + report.getId().toString())
                .apply(new RequestOptions().fitCenter())
                .into(this.eredarItemBinding.reportDetailReportImage);

        }

        public View getView() {
            return view;
        }
    }

    /**
     * Cached root view, reused on later onCreateView calls.
     */
    View contentView;
    /**
     * Set by whichever of setReport or showERedarReport runs first. Once it is non-null, both
     * methods return early, so a report is applied only once per fragment instance.
     */
    Report report;
    /**
     * Built in setMyCityPrefixUrl and read by showERedarReport, so the prefix must be set before
     * that call for the image URL to be complete.
     */
    String reportImageUrl;

    /**
     * Builds a fragment that loads its report by id; the presenter receives a null report.
     */
    public static MojZagrebViewReportFragment newInstance(Context context, UUID reportId) {
        return newInstance(context, reportId, null);
    }

    /**
     * The public overloads pass exactly one of reportId and report and leave the other null. Both
     * are handed to the presenter before the fragment binds it.
     */
    private static MojZagrebViewReportFragment newInstance(Context context, UUID reportId, Report report) {
        MojZagrebViewReportPresenter presenter;
        Context appContext = context.getApplicationContext();
        MyCitySharedPreferences preferences = Injection.provideMyCitySharedPreferences(appContext);
        MyCityDataSource dataSource = Injection.provideCityDataSource(preferences.getMyCityUrl(), appContext);
        MyCityLocalDataSource localDataSource = Injection.provideMyCityLocalDataSource(appContext);
        preferences = Injection.provideMyCitySharedPreferences(appContext);
        Presenter.Logger logger = new AndroidLogger("ViewReportPresenter");

        presenter = new MojZagrebViewReportPresenter(dataSource, localDataSource, preferences, logger);

        presenter.setReportId(reportId);
        presenter.setReport(report);

        MojZagrebViewReportFragment fragment = new MojZagrebViewReportFragment();
        fragment.bindPresenter(presenter);

        return fragment;
    }

    /**
     * Builds a fragment from a Report that is already loaded; the id passed on is null.
     */
    public static MojZagrebViewReportFragment newInstance(Context context, Report report) {
        return newInstance(context, null, report);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null)
            return;

        AnalyticsUtils.log(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view is returned as it is, without running the toolbar setup again.
        if (contentView != null) {
            return contentView;
        }

        contentView = super.onCreateView(inflater, container, savedInstanceState);

        final Toolbar toolbar = contentView.findViewById(R.id.toolbar);
        TabUtils.setupCustomToolbar(this, toolbar);

        return contentView;
    }

    @Override
    public void setComments(List<Comment> commentList)
    {
        // Override text of comment if it represents resolved report
        for (Comment c : commentList) {
            if (c.isResolved()) {
                // The prefix string and the original content are joined by one space, so prefix P
                // with content C gives "P C". The Comment objects in the list passed in are
                // changed in place.
                c.setContent(String.format("%1$s %2$s",
                        getString(R.string.comment_page_problem_resolved), c.getContent()));
            }
        }

        super.setComments(commentList);
    }

    @Override
    public void navigateToCommentPage(UUID reportId)
    {
        // Requires the fragment to be attached, since the application context is taken from
        // getContext.
        Context appContext = getContext().getApplicationContext();
        MyCitySharedPreferences preferences = Injection.provideMyCitySharedPreferences(appContext);
        Presenter.Logger logger = new AndroidLogger("CreateCommentPresenter");

        // The create-comment presenter gets a data source for the city URL now stored in
        // preferences, and only the report id, not the Report.
        final CreateCommentPresenter createCommentPresenter = new CreateCommentPresenter(
                Injection.provideCityDataSource(preferences.getMyCityUrl(), appContext),
                Injection.provideMyCitySharedPreferences(appContext),
                Injection.provideUserStateDataSource(appContext), logger );
        createCommentPresenter.setReportId(reportId);

        final MojZagrebCreateCommentFragment fragment = new MojZagrebCreateCommentFragment();
        fragment.bindPresenter(createCommentPresenter);

        getContainerFragment().replaceFragment(fragment);
    }

    @Override
    public void setMyCityPrefixUrl(String myCityPreferenceUrl) {
        super.setMyCityPrefixUrl(myCityPreferenceUrl);

        // The image base is the city prefix followed by the report image path resource: prefix X
        // and resource Y give XY. The report id is appended later in setData.
        reportImageUrl = myCityPreferenceUrl + getString(R.string.my_city_report_image_url);
    }

    @Override
    public void setReport(Report report) {
        // Ignores every report after the first, including one that was already shown through
        // showERedarReport.
        if (this.report != null)
            return;

        this.report = report;
        super.setReport(report);
    }

    @Override
    public void showERedarReport(Report report) {
        // The same one-time guard as setReport, sharing the report field.
        if (this.report != null)
            return;

        this.report = report;

        // The header is inflated with the system layout inflater and given a listener that routes
        // the comment button to the presenter's onCommentClicked.
        ERedarReportItemViewHolder headerView = new ERedarReportItemViewHolder(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                getContext(),
                new OnERedarReportItemListener() {
                    @Override
                    public void onCreateCommentClick() {
                        presenter.onCommentClicked();
                    }
                }
        );
        headerView.setData(report, reportImageUrl);

        // This path never calls super.setReport, and the guard above makes later setReport calls
        // return early, so this header takes the place of the standard report display.
        super.setHeaderForListView(headerView.getView());
    }

    @Override
    public TabContainerFragment getContainerFragment() {
        return (TabContainerFragment) getParentFragment();
    }

    @Override
    public boolean onBackPressedConsumed() {
        return false;
    }

    @Override
    public void onTabVisibilityChanged(boolean visible) {

    }

    /**
     * Callback from ERedarReportItemViewHolder to the fragment when the header's create-comment
     * button is clicked.
     */
    interface OnERedarReportItemListener {
        void onCreateCommentClick();
    }
}
