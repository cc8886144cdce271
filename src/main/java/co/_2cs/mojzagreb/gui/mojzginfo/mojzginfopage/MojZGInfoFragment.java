/*
 * Shows a list of notices and polls in a pull-to-refresh RecyclerView, and forwards taps,
 * refreshes and toolbar actions to MojZGInfoPresenter. The presenter pushes data back through the
 * MojZGInfoView methods. The fragment keeps one ArrayList, mojZGInfos, which the adapter holds by
 * reference, so updates change that list in place and then notify the adapter. Rows use one of two
 * layouts, chosen by each item's read flag. The mark-all button's icon is recomputed after every
 * update.
 */
package co._2cs.mojzagreb.gui.mojzginfo.mojzginfopage;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.mainpage.tab.RootTabFragment;
import co._2cs.mojzagreb.gui.mojzginfo.detailspage.DetailsFragment;
import co._2cs.mojzagreb.gui.mojzginfo.detailspage.DetailsPresenter;
import co._2cs.mojzagreb.gui.mojzginfo.pollresultpage.PollResultFragment;
import co._2cs.mojzagreb.gui.mojzginfo.pollresultpage.PollResultPresenter;
import co._2cs.mojzagreb.gui.subscriptiontopicpage.SubscriptionTopicFragment;
import co._2cs.mojzagreb.model.FontSizeConfig;
import co._2cs.mojzagreb.model.MojZGInfo;
import co._2cs.mojzagreb.model.MojZGInfoPoll;
import co._2cs.mojzagreb.utils.AndroidUtils;
import co._2cs.mojzagreb.utils.ViewUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.MojzgInfoFragmentBinding;
import co.pelmelio.mojzagreb.databinding.MojzgInfoItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MojZGInfoFragment extends RootTabFragment<MojZGInfoPresenter> implements MojZGInfoView, SwipeRefreshLayout.OnRefreshListener {

    static final String TAG = "MojZGInfoFragment";

    /**
     * The same instance is handed to the adapter in initMojZGInfoRecycler, so it must be changed
     * in place and never reassigned, or the adapter would keep showing the old list.
     */
    List<MojZGInfo> mojZGInfos;
    private MojzgInfoFragmentBinding binding;
    MojZGInfoArrayAdapter mojZGInfoArrayAdapter;
    /**
     * Passed straight to showAtLocation as the popup's x offset from the right edge, so it is in
     * pixels.
     */
    private int marginDefault = 16;
    /**
     * Only half of this is added below the button when placing the popup, so 40 gives a 20 pixel
     * gap.
     */
    private int mark_all_as_read_popup_height = 40;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Retrieve font size config from shared preferences
        FontSizeConfig fontSizeConfig = getMojZagrebSharedPreferences().getFontSizeConfig();

        // Inflate view using an inflater scaled to the font size config
        binding = MojzgInfoFragmentBinding.inflate(
                ViewUtils.layoutInflaterFrom(getContext(), inflater, fontSizeConfig), container, false);

        // Runs before the listeners are attached, so the list and adapter exist before any
        // presenter callback can reach updateMojZGInfo.
        initMojZGInfoRecycler();
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.toolBar.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSettingsClick();
            }
        });

        binding.markAllAsRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View popupView = getLayoutInflater().inflate(R.layout.mark_all_as_read_popup, null);

                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                );

                // If the PopupWindow should be focusable
                popupWindow.setFocusable(true);
                // The popup is placed just under the tapped button, measured from the top of the
                // fragment's root view. For example, a button with y 100 and height 48 puts the
                // popup at y 100 + 48 + 40 / 2 = 168.
                popupWindow.showAtLocation(getView(), Gravity.TOP | Gravity.RIGHT, marginDefault, (int) view.getY() + view.getHeight() + mark_all_as_read_popup_height / 2);

                TextView title = popupView.findViewById(R.id.title);
                // The unread check runs each time the popup opens. With an empty list it finds
                // nothing unread, so the popup only reports that everything is read and closes on
                // tap.
                if (hasUnread()) {
                    title.setText(R.string.mark_all_as_read);
                    popupView.setOnClickListener(v -> {
                        presenter.onMarkAllAsReadClick();
                        popupWindow.dismiss();
                    });
                } else {
                    title.setText(R.string.all_information_is_read);
                    popupView.setOnClickListener(v -> popupWindow.dismiss());
                }
            }
        });

        binding.fontSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SubscriptionTopicFragment in place of this one, even though the listener
                // is on the font settings button.
                replaceFragment(SubscriptionTopicFragment.newInstance(getContext()));
            }
        });

        return binding.getRoot();
    }

    private void initMojZGInfoRecycler() {
        mojZGInfos = new ArrayList<>();
        mojZGInfoArrayAdapter = new MojZGInfoArrayAdapter(getContext(), mojZGInfos);
        binding.mojzgInfoFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mojzgInfoFragmentRecyclerView.setAdapter(mojZGInfoArrayAdapter);
    }

    @Override
    public void setMojZGInfos(List<MojZGInfo> mojZGInfos) {
        // Any list already shown is kept. On reattach the presenter calls this with its cached
        // list, and the rows already on screen stay as they are; updateMojZGInfo is the call that
        // replaces them.
        if (this.mojZGInfos.size() > 0) {
            return;
        }
        updateMojZGInfo(mojZGInfos);
    }

    @Override
    public void updateMojZGInfo(List<MojZGInfo> mojZGInfos) {
        // The list is cleared and refilled rather than replaced, because the adapter reads from
        // this same object.
        this.mojZGInfos.clear();
        this.mojZGInfos.addAll(mojZGInfos);
        mojZGInfoArrayAdapter.notifyDataSetChanged();

        // Toggle noDataView
        if (mojZGInfos.size() == 0) {
            binding.noDataView.getRoot().setVisibility(View.VISIBLE);
        } else if (binding.noDataView.getRoot().getVisibility() == View.VISIBLE) {
            binding.noDataView.getRoot().setVisibility(View.GONE);
        }
        syncReadStatus();
    }

    /**
     * The unchecked icon means at least one item is unread. The icon has to be resynced after
     * every full or single-row update so it matches the list.
     */
    private void syncReadStatus() {
        if (hasUnread()) {
            binding.markAllAsRead.setImageResource(R.drawable.ic_unchecked);
        } else {
            binding.markAllAsRead.setImageResource(R.drawable.ic_checked);
        }
    }

    /**
     * Stops at the first unread item. An empty list returns false.
     */
    private boolean hasUnread() {
        for (MojZGInfo mojZGInfo : mojZGInfos) {
            if (!mojZGInfo.isRead()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void navigateToDetailsPage(MojZGInfo mojZGInfo) {
        AndroidLogger logger = new AndroidLogger("DetailsPresenter");
        // getActivity() must be non-null here, so this is only valid while the fragment is
        // attached.
        Context context = getActivity().getApplicationContext();
        MojZagrebSharedPreferences sharedPreferences = Injection.provideMojZagrebSharedPreferences(context);

        // The details page gets its own presenter, built here from the same Injection providers
        // and bound to the new fragment before replaceFragment shows it.
        DetailsPresenter detailsPresenter = new DetailsPresenter(
                mojZGInfo,
                sharedPreferences,
                Injection.provideMojZagrebDataSource(context.getApplicationContext(), getString(R.string.eservices_url)),
                Injection.provideMojZGInfoHandler(Injection.provideMojZagrebInternalStorage(context), sharedPreferences, logger),
                logger
        );

        DetailsFragment detailsFragment = new DetailsFragment();
        detailsFragment.bindPresenter(detailsPresenter);
        replaceFragment(detailsFragment);
    }

    @Override
    public void navigateToPollResultPage(MojZGInfoPoll mojZGInfoPoll) {
        AndroidLogger logger = new AndroidLogger("PollResultPresenter");
        Context context = getActivity().getApplicationContext();
        MojZagrebSharedPreferences sharedPreferences = Injection.provideMojZagrebSharedPreferences(context);

        // Besides the shared dependencies, the result page receives the poll's public flag, its id
        // and its publish date already formatted for display.
        PollResultPresenter pollResultPresenter = new PollResultPresenter(
                mojZGInfoPoll.isPublic(),
                mojZGInfoPoll.getId(),
                ViewUtils.getShortFormattedDateTime(mojZGInfoPoll.getPublishedDate(), context),
                Injection.provideMojZagrebDataSource(context.getApplicationContext(), getString(R.string.eservices_url)),
                Injection.provideMojZGInfoHandler(Injection.provideMojZagrebInternalStorage(context), sharedPreferences, logger),
                sharedPreferences,
                logger
        );

        PollResultFragment pollResultFragment = new PollResultFragment();
        pollResultFragment.bindPresenter(pollResultPresenter);
        replaceFragment(pollResultFragment);
    }

    @Override
    public void updateMojZGInfo(int adapterPosition) {
        // Rebinding the row also re-runs getItemViewType, so an item whose read flag changed moves
        // to the other row layout.
        mojZGInfoArrayAdapter.notifyItemChanged(adapterPosition);
        syncReadStatus();
    }

    @Override
    public void showMojZGInfoLoading() {
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideMojZGInfoLoading() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.onRefreshMojZGInfo();
    }

    /**
     * Holds the fragment's list by reference and never copies it. The view type follows each
     * item's read flag: 0 for read, 1 for unread.
     */
    class MojZGInfoArrayAdapter extends RecyclerView.Adapter<MojZGInfoViewHolder> {
        Context context;
        List<MojZGInfo> mojZGInfos;
        LayoutInflater inflater;


        static final int MOJZG_INFO_TYPE_NORMAL = 0;
        static final int MOJZG_INFO_TYPE_UNREAD = 1;

        MojZGInfoArrayAdapter(Context context, List<MojZGInfo> mojZGInfos) {
            this.context = context;
            this.mojZGInfos = mojZGInfos;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getItemViewType(int position) {
            return !mojZGInfos.get(position).isRead() ? MOJZG_INFO_TYPE_UNREAD : MOJZG_INFO_TYPE_NORMAL;
        }

        @Override
        public MojZGInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = null;

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            if (viewType == MOJZG_INFO_TYPE_NORMAL) {
                // Both layouts are bound with MojzgInfoItemBinding in the view holder, so each of
                // them must contain every view that binding expects.
                v = layoutInflater.inflate(R.layout.mojzg_info_item, parent, false);
            } else if (viewType == MOJZG_INFO_TYPE_UNREAD) {
                v = layoutInflater.inflate(R.layout.mojzg_info_unread_item, parent, false);
            }

            MojZGInfoViewHolder mojZGInfoViewHolder = new MojZGInfoViewHolder(v, new OnMojZGInfoClickListener() {
                @Override
                public void onClick(int position) {
                    // The position is read when the row is clicked, so it indexes the current
                    // list, not the list at bind time. NO_POSITION, while a refresh is laid
                    // out, is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    presenter.onMojZGInfoSelected(mojZGInfos.get(position), position);
                }
            });
            return mojZGInfoViewHolder;
        }

        @Override
        public void onBindViewHolder(MojZGInfoViewHolder holder, final int position) {
            // The fragment's context formats the date, while setData uses the row view's own
            // context to choose the language.
            holder.setData(mojZGInfos.get(position), context);
        }

        @Override
        public int getItemCount() {
            return mojZGInfos.size();
        }
    }

    interface OnMojZGInfoClickListener {
        void onClick(int position);
    }

    /**
     * Tags its root view with itself and sends clicks on the container to the listener as the
     * holder's adapter position at the moment of the click.
     */
    static class MojZGInfoViewHolder extends RecyclerView.ViewHolder {
        private MojzgInfoItemBinding itemBinding;
        OnMojZGInfoClickListener onMojZGInfoClickListener;

        MojZGInfoViewHolder(View itemView, OnMojZGInfoClickListener onMojZGInfoClickListener) {
            super(itemView);
            itemBinding = MojzgInfoItemBinding.bind(itemView);
            itemView.setTag(this);

            this.onMojZGInfoClickListener = onMojZGInfoClickListener;

            itemBinding.mojzgInfoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMojZGInfoClickListener.onClick(getAdapterPosition());
                }
            });
        }

        void setData(MojZGInfo mojZGInfo, Context context) {
            itemBinding.mojzgInfoItemDate.setText(ViewUtils.getShortFormattedDateTime(mojZGInfo.getPublishedDate(), context));

            boolean isCroLanguage = AndroidUtils.isCroatianLanguage(itemView.getContext());
            // When the device language is not Croatian, the English title and description are
            // shown instead.
            itemBinding.mojzgInfoItemTitle.setText(isCroLanguage ? mojZGInfo.getTitle() : mojZGInfo.getTitleEN());
            itemBinding.mojzgInfoItemContent.setText(isCroLanguage ? mojZGInfo.getShortDescription() : mojZGInfo.getShortDescriptionEN());

            itemBinding.mojzgInfoItemAuthor.setText(mojZGInfo.getAuthor());
        }
    }
}
