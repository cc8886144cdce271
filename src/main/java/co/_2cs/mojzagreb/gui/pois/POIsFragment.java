/*
 * Shows a titled, scrolling list of map markers, each row with a name, a description and a
 * variable number of key/value property lines. The presenter pushes the markers and title in
 * through the view interface, and the fragment hands the list to its inner adapter and refreshes
 * it. Each bound row rebuilds its property lines by reusing, adding or removing text views in its
 * container. onCreateView must run first, since it creates the adapter and the colour and format
 * that every row binding reads.
 */
package co._2cs.mojzagreb.gui.pois;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co._2cs.mojzagreb.model.MapMarker;
import co._2cs.mojzagreb.model.MapMarkerProperty;
import co._2cs.mojzagreb.utils.MapMarkerUtils;
import co._2cs.mojzagreb.utils.ViewUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentPoisBinding;
import co.pelmelio.mojzagreb.databinding.ItemPoiBinding;

import java.util.List;

public class POIsFragment extends TabFragment<POIsPresenter> implements POIsView {

    private FragmentPoisBinding binding;

    POIsAdapter adapter;
    /**
     * Read by the adapter at bind time. Both this and PROPERTY_FORMAT are filled in onCreateView,
     * before the list lays out any row.
     */
    int PROPERTY_TEXT_COLOR;
    String PROPERTY_FORMAT;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the binding exists, later calls return the same root, with its adapter and
        // decoration already in place, instead of inflating a second hierarchy.
        if (binding != null) {
            return binding.getRoot();
        }
        binding = FragmentPoisBinding.inflate(inflater, container, false);
        setupToolbar(binding.toolbar.getRoot());

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_white));
        binding.recyclerView.addItemDecoration(decoration);
        adapter = new POIsAdapter();
        binding.recyclerView.setAdapter(adapter);

        PROPERTY_TEXT_COLOR = ContextCompat.getColor(getContext(), R.color.light_grey);
        PROPERTY_FORMAT = getResources().getString(R.string.property_format);

        return binding.getRoot();
    }

    @Override
    public void setPOIs(List<MapMarker> pois) {
        adapter.setPOIs(pois);
        // The adapter only swaps its list reference and has no finer change information, so the
        // whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle(String title) {
        binding.toolbar.toolbarTitle.setText(title);
    }

    /**
     * Non-static so rows can read the fragment's property format and colour. It keeps the given
     * list by reference and does not copy it.
     */
    class POIsAdapter extends RecyclerView.Adapter<MarkerViewHolder> {

        List<MapMarker> pois;

        void setPOIs(List<MapMarker> pois) {
            this.pois = pois;
        }

        @NonNull
        @Override
        public MarkerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MarkerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MarkerViewHolder holder, int position) {
            holder.onBind(pois.get(position), PROPERTY_FORMAT, PROPERTY_TEXT_COLOR);
        }

        @Override
        public int getItemCount() {
            // Until the presenter supplies a list this is null, and the list shows no rows.
            return pois == null ? 0 : pois.size();
        }
    }

    static class MarkerViewHolder extends RecyclerView.ViewHolder {

        private ItemPoiBinding itemPoiBinding;

        MapMarker poi;

        public MarkerViewHolder(@NonNull View itemView) {
            super(itemView);
            itemPoiBinding = ItemPoiBinding.bind(itemView);
        }

        void onBind(MapMarker poi, String propertyFormat, int propertyTextColor) {
            this.poi = poi;
            itemPoiBinding.name.setText(poi.getName());
            itemPoiBinding.description.setText(poi.getDescription());

            // Set POI properties

            List<MapMarkerProperty> properties = poi.getProperties();
            int propertyCount = properties.size();
            int propertyContainerChildCount = itemPoiBinding.propertyContainer.getChildCount();

            // Looping to the larger count covers both cases. With 3 properties and 1 existing
            // line, i=0 reuses it and i=1 and i=2 create new lines. With 2 properties and 4 lines,
            // two are reused and index 2 is removed twice, leaving 2.
            int maxPropertyCount = Math.max(propertyCount, propertyContainerChildCount);

            // itemView here is still the holder's root view, because the local TextView of the
            // same name is only declared on the next line.
            Context context = itemView.getContext();
            TextView itemView;

            for (int i = 0; i < maxPropertyCount; i++) {
                if (i < propertyCount) {
                    MapMarkerProperty property = properties.get(i);

                    itemView = (TextView) itemPoiBinding.propertyContainer.getChildAt(i); // getChildAt returns null if there aren't enough children
                    if (itemView == null) {
                        // Item view doesn't exists, create a new one

                        itemView = new TextView(context);
                        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        // Only new lines get the text and link colour; reused lines keep the
                        // colour they were given when created.
                        itemView.setTextColor(propertyTextColor);
                        itemView.setLinkTextColor(propertyTextColor);
                        itemPoiBinding.propertyContainer.addView(itemView);
                    }

                    // itemView() reaches the row's root view, since the local itemView now names
                    // the property TextView.
                    itemView.setText(MapMarkerUtils.buildPropertyText(itemView().getContext(), property.getKey(), property.getValue(), propertyFormat));

                    ViewUtils.makeClickableLinks(itemView);

                } else {
                    // Remove unused view; the following children shift down to this index
                    itemPoiBinding.propertyContainer.removeViewAt(propertyCount);
                }
            }


        }

        View itemView() {
            return itemView;
        }
    }
}
