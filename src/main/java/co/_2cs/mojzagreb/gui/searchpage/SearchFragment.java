/*
 * Shows a search screen over every searchable item and returns the one the user taps. The
 * presenter hands the items in through setSearchableItems, which pairs each with a normalized name
 * and loads them into the adapter. Each text edit sends the whole query to the adapter's filter,
 * which matches on a background thread and swaps the displayed list on the UI thread. An empty
 * query shows no rows, and after new items arrive the list stays empty until the next edit; a tap
 * wraps the chosen Searchable with Parcels, passes it to the target fragment's onActivityResult
 * and goes back.
 */
package co._2cs.mojzagreb.gui.searchpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co._2cs.mojzagreb.model.Searchable;
import co._2cs.mojzagreb.utils.AndroidUtils;
import co._2cs.mojzagreb.utils.ViewUtils;
import co.pelmelio.mojzagreb.databinding.FragmentSearchBinding;
import co.pelmelio.mojzagreb.databinding.SearchableItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.Parcels;

public class SearchFragment extends TabFragment<SearchPresenter> implements SearchView {

    /**
     * Extra key of the result Intent; the target fragment finds the Parcels-wrapped Searchable
     * under it.
     */
    public static final String SEARCHABLE_ITEM_RESULT_KEY = "searchable_result_item";

    private FragmentSearchBinding binding;
    SearchableItemAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned root itself.
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        setupToolbar(binding.toolbar);
        // A new adapter is made for each created view, so items given to an earlier view's adapter
        // do not carry over.
        adapter = new SearchableItemAdapter();

        binding.recyclerView.setAdapter(adapter);

        binding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the full current text rather than the changed range, so every run filters
                // by the whole query.
                adapter.getFilter().filter(binding.searchText.getText());
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus and keyboard are requested only when the enclosing tab is visible, so a tab built
        // off screen does not raise the keyboard.
        if (getContainerFragment().isVisibleToUser()) {
            binding.searchText.requestFocus();
            showKeyboard();
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; the keyboard is then simply not shown.
        if (imm == null) {
            return;
        }
        // Flags 0 makes this an explicit show request rather than SHOW_IMPLICIT.
        imm.showSoftInput(binding.searchText, 0);
    }

    static class SearchableItemViewHolder extends RecyclerView.ViewHolder {

        SearchableItemBinding searchableItemBinding;

        public SearchableItemViewHolder(SearchableItemBinding searchableItemBinding) {
            super(searchableItemBinding.getRoot());
            this.searchableItemBinding = searchableItemBinding;
        }

        void onBind(SearchableItem searchableItem) {
            searchableItemBinding.name.setText(searchableItem.getDisplayName());
            // A remote icon URL takes precedence; the drawable resource id is used only when the
            // URL is null.
            if (searchableItem.getIconUrl() != null) {
                Glide.with(searchableItemBinding.icon)
                        .load(searchableItem.getIconUrl())
                        .apply(new RequestOptions().fitCenter())
                        .into(searchableItemBinding.icon);
            } else {
                searchableItemBinding.icon.setImageResource(searchableItem.getIconResourceId());
            }
        }
    }

    @Override
    public void setSearchableItems(@NonNull List<Searchable> searchableItems) {
        List<SearchableItem> items = new ArrayList<>();
        for (Searchable searchable : searchableItems) {
            // The stored name goes through the same normalization the filter applies to the query,
            // so both sides of the substring test share one form, while the original Searchable
            // stays for display and for the result.
            items.add(new SearchableItem(ViewUtils.getNormalizeText(searchable.getName()), searchable));
        }
        adapter.setSearchableItems(items);
    }

    @Override
    public String getLanguage() {
        return AndroidUtils.getLocaleLanguage(getContext());
    }

    /**
     * Pairs the normalized name used for matching with the source Searchable, which supplies the
     * shown name, the icons and the returned value.
     */
    static class SearchableItem {
        String searchableName;
        Searchable value;

        SearchableItem(String searchableName, Searchable value) {
            this.searchableName = searchableName;
            this.value = value;
        }

        String getSearchableName() {
            return searchableName;
        }

        String getDisplayName() {
            return value.getName();
        }

        String getIconUrl() {
            return value.getIconUrl();
        }

        @DrawableRes int getIconResourceId() {
            return value.getIconResourceId();
        }

        Searchable getValue() {
            return value;
        }
    }

    class SearchableItemAdapter extends RecyclerView.Adapter<SearchableItemViewHolder> implements Filterable {

        /**
         * The full source, refilled in place by setSearchableItems;
         * minifyAndGetSearchableDataSource returns this same list object for full searches.
         */
        List<SearchableItem> searchableItems = new ArrayList<>();
        /**
         * Rows currently shown; null until the first setSearchableItems, which getItemCount reads
         * as zero.
         */
        List<SearchableItem> displayItem;
        /**
         * An empty oldQuery means there is no earlier result to narrow, so the next query searches
         * the full source.
         */
        String oldQuery = "";
        /**
         * The results of oldQuery, set with it on the filter's thread, so the next query can
         * narrow them before displayItem shows them.
         */
        List<SearchableItem> oldQueryItems;
        /**
         * One filter for every edit: it runs one query at a time and publishes them in order.
         */
        Filter filter;

        void setSearchableItems(List<SearchableItem> searchableItems) {
            this.searchableItems.clear();
            this.searchableItems.addAll(searchableItems);
            // Clearing the shown rows means new data appears only after the next filter run.
            displayItem = new ArrayList<>();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SearchableItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches row views itself.
            SearchableItemBinding searchableItemBinding = SearchableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            final SearchableItemViewHolder searchableItemViewHolder = new SearchableItemViewHolder(searchableItemBinding);

            // One listener per holder, set at creation; it reads the position at click time, so a
            // recycled holder reports the row it now shows.
            searchableItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int adapterPosition = searchableItemViewHolder.getAdapterPosition();
                    // NO_POSITION means the row is being removed or the layout is pending, so the
                    // click is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent();
                    // Looks up displayItem at click time, the list the adapter position refers to;
                    // Parcels.wrap lets the Searchable travel in the Intent as a Parcelable.
                    intent.putExtra(SEARCHABLE_ITEM_RESULT_KEY, Parcels.wrap(displayItem.get(adapterPosition).getValue()));
                    // The result goes straight to the target fragment with its request code and
                    // RESULT_OK, then back() leaves the search screen.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    getContainerFragment().back();
                }
            });

            return searchableItemViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull SearchableItemViewHolder holder, int position) {
            final SearchableItem searchableItem = displayItem.get(position);
            holder.onBind(searchableItem);
        }

        @Override
        public int getItemCount() {
            return displayItem == null ? 0 : displayItem.size();
        }

        @Override
        public Filter getFilter() {
            // Created once and reused, so oldQuery and oldQueryItems carry over between edits and
            // narrowing can work.
            if (filter != null) {
                return filter;
            }
            return filter = new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Runs on the filter's worker thread; the query is normalized the same way as
                    // the stored names.
                    final String newQuery = ViewUtils.getNormalizeText(constraint.toString());

                    // A query that normalizes to nothing returns here before any narrowing.
                    if (newQuery.length() == 0)
                        return handleEmptyQuery();

                    // Copies the source before removing misses, so the loop changes neither
                    // searchableItems nor the list on screen.
                    List<SearchableItem> dataSourceToSearch = new ArrayList<SearchableItem>(minifyAndGetSearchableDataSource(oldQuery, newQuery));
                    Iterator<SearchableItem> it = dataSourceToSearch.iterator();

                    while (it.hasNext()) {
                        // Substring test of the normalized query against the normalized name.
                        if (!it.next().getSearchableName().contains(newQuery))
                            it.remove();
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = dataSourceToSearch;

                    // Example with normalized names "zagreb", "zadar" and "split": "za" searches
                    // all three and keeps two, saving "za" and those two; "zad" then checks just
                    // the two and keeps "zadar".
                    oldQuery = newQuery;
                    oldQueryItems = dataSourceToSearch;

                    return filterResults;
                }

                private FilterResults handleEmptyQuery() {
                    // Resetting oldQuery stops the next query from narrowing over results of a
                    // query typed before the text was cleared.
                    oldQuery = "";
                    FilterResults filterResults = new FilterResults();
                    // An empty list here means clearing the text hides every row rather than
                    // listing all items.
                    filterResults.values = new ArrayList<SearchableItem>();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread; the unchecked cast holds because both paths of
                    // performFiltering store an ArrayList of SearchableItem.
                    displayItem = (List<SearchableItem>) results.values;
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * this method optimize search by reducing the size of the dataset every time we detect
         * that the oldQuery has a smaller size than newQuery. In this case, new dataSourceToSearch
         * could only be some elements out of previous dataSourceToSearch- and this is algorithm is
         * trying to guess that very quick by track the previous iteration dataSourceToSearch.
         * @param oldQuery
         * @param newQuery
         * @return dataSourceToSearch
         */
        private List<SearchableItem> minifyAndGetSearchableDataSource(String oldQuery, String newQuery) {
            // A longer query that holds a non-empty previous one searches only the previous
            // results. For example, typing "za" and then "zag" checks only the rows found for
            // "za". Deleting back to "za", or typing "zga", searches the full source again.
            if(oldQuery.length() < newQuery.length() && oldQuery.length() != 0 && newQuery.contains(oldQuery))
                return oldQueryItems;
            else
                return searchableItems;
        }
    }
}
