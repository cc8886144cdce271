/*
 * Shows the signed-in user's reports and profile, with a logout button, on a page that carries the
 * report menu. onCreateView inflates the binding, wires the toolbar and report menu, and creates
 * the adapter that later presenter calls fill with the image base URL and the report list. Taps on
 * a row or on logout go to the presenter, which answers with navigation or with logoutSuccess.
 */
package co._2cs.mojzagreb.gui.myreports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.mojzagreb.gui.irregularities.viewreportpage.MojZagrebViewReportFragment;
import co._2cs.mojzagreb.gui.reportmenupage.ReportMenuFragment;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.utils.ReportUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentMyReportsBinding;
import co.pelmelio.mojzagreb.databinding.ReportItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyReportsFragment extends ReportMenuFragment<MyReportsPresenter> implements MyReportsView {

    private FragmentMyReportsBinding binding;
    MyReportAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyReportsBinding.inflate(inflater, container, false);
        // contentView is cast to ConstraintLayout on the next call, so the layout root has to be a
        // ConstraintLayout.
        contentView = binding.getRoot();

        setupToolbar(binding.toolBar);
        setupReportMenu(((ConstraintLayout)contentView), binding.contentViewOverlay);

        adapter = new MyReportAdapter();
        binding.myReportsRecyclerView.setAdapter(adapter);

        binding.logOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter shows the progress dialog and starts the logout call.
                presenter.onLogoutClick();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void setMyCityUrl(String myCityUrl) {
        // Each row appends its report id to this base, so the base is the city URL followed by the
        // report image path string.
        adapter.setReportImageBaseUrl(myCityUrl + getString(R.string.my_city_report_image_url));
    }

    @Override
    public void showProgressDialog() {
        // The same fetch dialog is shown by the presenter for report loading and for logout.
        showProgressDialog(true, getString(R.string.backend_fetching_data));
    }

    @Override
    public void setMyReports(List<Report> myReports) {
        // The adapter keeps the given list by reference, and the whole list is redrawn.
        adapter.setMyReports(myReports);
        adapter.notifyDataSetChanged();

        // A null or empty list shows the no-data view, and a non-empty list hides it only if it is
        // visible.
        if(myReports == null || myReports.size() == 0) {
            binding.noDataView.getRoot().setVisibility(View.VISIBLE);
        } else {
            if(binding.noDataView.getRoot().getVisibility() == View.VISIBLE) {
                binding.noDataView.getRoot().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void navigateToViewReportPage(Report myReport) {
        replaceFragment(MojZagrebViewReportFragment.newInstance(getContext(), myReport));
    }

    /**
     * Backs the list with the presenter's reports. A null list gives zero rows, and the image base
     * URL is shared by every row.
     */
    class MyReportAdapter extends RecyclerView.Adapter<MyReportViewHolder> {

        String reportImageBaseUrl;
        List<Report> myReports;

        void setReportImageBaseUrl(String reportImageBaseUrl) {
            this.reportImageBaseUrl = reportImageBaseUrl;
        }

        void setMyReports(List<Report> reports) {
            this.myReports = reports;
        }

        @Override
        public MyReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_item, parent, false);
            final MyReportViewHolder viewHolder = new MyReportViewHolder(view);

            (viewHolder.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so it follows later
                    // moves. NO_POSITION occurs while a row is being removed or laid out, and the
                    // tap is then ignored.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // The presenter answers by navigating to the view-report page for this report.
                    presenter.onMyReportClick(myReports.get(position));
                }
            });

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyReportViewHolder holder, int position) {
            holder.onBind(myReports.get(position), reportImageBaseUrl);
        }

        @Override
        public int getItemCount() {
            return myReports == null ? 0 : myReports.size();
        }
    }

    /**
     * Holds one row's binding and fills it from a report on each bind.
     */
    static class MyReportViewHolder extends RecyclerView.ViewHolder {

        private ReportItemBinding reportItemBinding;

        public MyReportViewHolder(View itemView) {
            super(itemView);
            reportItemBinding = ReportItemBinding.bind(itemView);
        }

        void onBind(Report report, String reportImageBaseUrl) {

            // The image URL is the base plus the id string, so a report with id 42 loads the base
            // ending in 42. The placeholder shows while loading and again if loading fails.
            Glide.with(reportItemBinding.image).load(reportImageBaseUrl + report.getId().toString()).apply(new RequestOptions().centerCrop())
                    .placeholder(R.drawable.irregularity_place_holder)
                    .error(R.drawable.irregularity_place_holder)
                    .into(reportItemBinding.image);

            reportItemBinding.titleText.setText(report.getTitle());
            reportItemBinding.descriptionText.setText(report.getDescription());

            // ReportUtils sets the status label from the report's status code, using the row's
            // context.
            ReportUtils.applyReportStatus(itemView.getContext(), reportItemBinding.statusText, report.getReportStatusCode());
        }
    }

    @Override
    public void showUserProfile(String userName, String email) {
        binding.email.setText(email);
        binding.userName.setText(userName);
    }

    @Override
    public void logoutSuccess() {
        // The application context is used for the toast because this fragment is navigating away.
        Toast.makeText(getActivity().getApplicationContext(), R.string.logout_successfully, Toast.LENGTH_SHORT).show();
        getContainerFragment().back();
        // removeAllCookies with a null callback clears every WebView cookie asynchronously, with
        // no completion notice.
        CookieManager.getInstance().removeAllCookies(null);
    }
}
