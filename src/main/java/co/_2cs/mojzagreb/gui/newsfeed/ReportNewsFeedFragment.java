/*
 * Shows report news items in a RecyclerView: one statistics header row, one row per item, and a
 * trailing load-more row while more pages exist. The presenter pushes the image root URL and then
 * the list through the view interface. The fragment keeps the list reference and rebinds the
 * adapter, so rows read the presenter's data directly. Scrolling to the end asks the presenter for
 * the next page unless a load is in progress. Menu clicks, item clicks and the tutorial activity
 * result are routed back to the presenter.
 */
package co._2cs.mojzagreb.gui.newsfeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.mojzagreb.gui.reportmenupage.ReportMenuFragment;
import co._2cs.mojzagreb.gui.tutorial.TutorialActivity;
import co._2cs.mojzagreb.gui.webpage.WebPageFragment;
import co._2cs.mojzagreb.model.ReportNewsFeed;
import co._2cs.mojzagreb.model.Step;
import co._2cs.mojzagreb.utils.ViewUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentReportNewsFeedBinding;
import co.pelmelio.mojzagreb.databinding.NewsFeedItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.parceler.Parcels;

public class ReportNewsFeedFragment extends ReportMenuFragment<ReportNewsFeedPresenter> implements ReportNewsFeedView {

    /**
     * Identifies the tutorial launch in onActivityResult, so results from other activities are
     * ignored.
     */
    public static final int COMMUNAL_TUTORIAL_REQUEST_CODE = 3;

    /**
     * Root URL that is prefixed to each item's relative image path; each holder copies it when it
     * is created, so it must be set before rows are built.
     */
    String newsFeedImageUrl;
    /**
     * The presenter passes its own list object here, so pages it appends later are visible to the
     * adapter after the next notify. It is null until the first delivery.
     */
    List<ReportNewsFeed> reportNewsFeeds;
    /**
     * Adds the trailing load-more row and enables the scroll trigger; false means the last page
     * has been reached.
     */
    boolean hasMore = false;
    NewsFeedAdapter adapter;
    private FragmentReportNewsFeedBinding binding;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the instructions item is handled here; every other menu item falls through to the
        // superclass.
        if (item.getItemId() == R.id.action_instructions) {
            presenter.onInstructionsClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportNewsFeedBinding.inflate(inflater, container, false);
        setupToolbar(binding.toolBar, R.menu.menu);
        setupReportMenu(binding.getRoot(), binding.contentViewOverlay);
        // Runs after the binding is inflated because it reads the recycler view from the binding.
        setupRecyclerView();
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.newsFeedRecyclerView.setLayoutManager(layoutManager);
        binding.newsFeedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // The presenter's loading flag stops a second page request while one is still in
                // flight, and dy > 0 restricts the trigger to downward scrolling.
                if (hasMore && !presenter.isLoading()) {
                    if (dy > 0) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                        // Fires when the last adapter position is on screen; for example, 3
                        // visible rows starting at position 18 with 21 rows in total gives 21 >=
                        // 21.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            presenter.loadMoreNewsFeeds();
                        }
                    }
                }
            }
        });

        adapter = new NewsFeedAdapter();
        binding.newsFeedRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(true, getString(R.string.backend_fetching_data));
    }

    @Override
    public void setReportNewsFeedImageUrl(String imageUrl) {
        this.newsFeedImageUrl = imageUrl;
    }

    @Override
    public void setReportNewsFeeds(List<ReportNewsFeed> reportNewsFeeds, boolean hasMore) {
        this.hasMore = hasMore;
        this.reportNewsFeeds = reportNewsFeeds;
        // A full rebind, because the list may have been cleared and refilled or only appended to.
        adapter.notifyDataSetChanged();
        // The no-data view covers both null and empty lists, while the header row is still counted
        // by the adapter.
        if (reportNewsFeeds == null || reportNewsFeeds.size() == 0) {
            binding.noDataView.getRoot().setVisibility(View.VISIBLE);
        } else {
            if (binding.noDataView.getRoot().getVisibility() == View.VISIBLE)
                binding.noDataView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToInstructionsPage() {
        // Opens the instructions page with an empty title, using a URL built from the site root
        // string followed by the instructions path string.
        replaceFragment(WebPageFragment.newInstance("", getString(R.string.mojzagreb_web_url) + getString(R.string.instructions_path)));
    }

    @Override
    public void showCommunalTutorial(List<Step> steps) {
        final Intent intent = new Intent(getContext(), TutorialActivity.class);
        // The steps are wrapped with Parceler under the "steps" key that TutorialActivity reads.
        intent.putExtra("steps", Parcels.wrap(steps));
        startActivityForResult(intent, COMMUNAL_TUTORIAL_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reports completion, so a cancelled tutorial is not recorded.
        if (requestCode == COMMUNAL_TUTORIAL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.onShowCommunalTutorialCompleted();
        }
    }

    /**
     * Layout of positions: 0 is the header, 1 to n are items at list index position - 1, and n + 1
     * is the load-more row when hasMore is set. With 5 items and more pages, the count is 7 and
     * position 6 is load-more.
     */
    class NewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Number of rows before the data rows; it is subtracted from adapter positions to get list
         * indexes.
         */
        int STATIC_ITEMS_COUNT = 1;
        int TYPE_REPORT_STATISTICS = 1;
        int TYPE_REPORT = 2;
        int TYPE_LOAD_MORE = 3;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_REPORT) {
                // The holder keeps the image root it was given here, even after it is recycled for
                // other rows.
                viewHolder = new ReportNewsFeedViewHolder(layoutInflater.inflate(R.layout.news_feed_item, parent, false), newsFeedImageUrl);
                final ReportNewsFeedViewHolder reportNewsFeedViewHolder = (ReportNewsFeedViewHolder) viewHolder;

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time and the header offset removed, so
                        // clicks stay correct after the list changes. NO_POSITION, while the list
                        // is refreshed, is ignored.
                        int position = reportNewsFeedViewHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        presenter.onReportNewsFeedClick(reportNewsFeeds.get(position - STATIC_ITEMS_COUNT));
                    }
                });
            } else if (viewType == TYPE_REPORT_STATISTICS) {
                viewHolder = new ReportStatisticsViewHolder(layoutInflater.inflate(R.layout.report_statistics_item, parent, false));
            } else if (viewType == TYPE_LOAD_MORE) {
                // The load-more row needs no data binding, so it reuses the plain holder class.
                viewHolder = new ReportStatisticsViewHolder(layoutInflater.inflate(R.layout.list_view_load_more_item, parent, false));
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the header; the position just past the last item is the
            // load-more row, and it only exists when getItemCount adds it.
            if (position == 0) {
                return TYPE_REPORT_STATISTICS;
            } else if (position == STATIC_ITEMS_COUNT + reportNewsFeeds.size()) {
                return TYPE_LOAD_MORE;
            } else {
                return TYPE_REPORT;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header and load-more layouts are static, so only item rows receive data.
            if (holder instanceof ReportNewsFeedViewHolder)
                ((ReportNewsFeedViewHolder) holder).onBind(reportNewsFeeds.get(position - STATIC_ITEMS_COUNT));
        }

        @Override
        public int getItemCount() {
            int dataSize = 0;
            // A null list counts as zero items, so before the first delivery only the header row
            // is shown.
            if (reportNewsFeeds == null) {
                dataSize = 0;
            } else {
                dataSize = reportNewsFeeds.size();
            }
            if (hasMore) {
                return dataSize + STATIC_ITEMS_COUNT + 1;
            } else {
                return dataSize + STATIC_ITEMS_COUNT;
            }
        }
    }

    /**
     * Fills one news row with the item's date, address, name, description, image and optional
     * resolved image.
     */
    static class ReportNewsFeedViewHolder extends RecyclerView.ViewHolder {

        String imageRootUrl;
        private NewsFeedItemBinding newsFeedItemBinding;

        ReportNewsFeedViewHolder(View itemView, String imageRootUrl) {
            super(itemView);
            newsFeedItemBinding = NewsFeedItemBinding.bind(itemView);
            this.imageRootUrl = imageRootUrl;
        }

        /**
         * Every field is set on each bind, with the date cleared when it is missing, so a recycled
         * holder never shows the previous item's values.
         */
        void onBind(ReportNewsFeed reportNewsFeed) {
            if (reportNewsFeed.getDate() != null)
                newsFeedItemBinding.dateText.setText(ViewUtils.getShortFormattedDateTime(reportNewsFeed.getDate(), itemView.getContext()));
            else
                newsFeedItemBinding.dateText.setText(null);
            newsFeedItemBinding.addressText.setText(reportNewsFeed.getAddress());
            newsFeedItemBinding.nameText.setText(reportNewsFeed.getName());
            newsFeedItemBinding.descriptionText.setText(reportNewsFeed.getDescription());
            // Loads root plus relative path, center-cropped, with the same placeholder drawable
            // shown while loading and on error.
            Glide.with(newsFeedItemBinding.image)
                    .load(imageRootUrl + reportNewsFeed.getImage())
                    .placeholder(R.drawable.irregularity_place_holder)
                    .error(R.drawable.irregularity_place_holder)
                    .apply(new RequestOptions()
                            .centerCrop())
                    .into(newsFeedItemBinding.image);
            // The resolved image is shown only when present and hidden otherwise, so recycled rows
            // drop an earlier item's image.
            if (reportNewsFeed.getResolvedImage() != null) {
                newsFeedItemBinding.resolvedImage.setVisibility(View.VISIBLE);
                Glide.with(newsFeedItemBinding.resolvedImage)
                        .load(imageRootUrl + reportNewsFeed.getResolvedImage())
                        .placeholder(R.drawable.irregularity_place_holder)
                        .error(R.drawable.irregularity_place_holder)
                        .apply(new RequestOptions()
                                .centerCrop())
                        .into(newsFeedItemBinding.resolvedImage);
            } else {
                newsFeedItemBinding.resolvedImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A holder with no binding logic, used for the static header and load-more rows.
     */
    static class ReportStatisticsViewHolder extends RecyclerView.ViewHolder {

        ReportStatisticsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
