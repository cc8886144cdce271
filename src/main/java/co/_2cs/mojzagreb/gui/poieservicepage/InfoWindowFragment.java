/*
 * Fragment that shows one map marker's name, description and a text row for each of its
 * properties. newInstance wraps the marker with Parceler into the argument bundle, and onCreate
 * unwraps it. onCreateView inflates the binding, reads the property format string and fills the
 * views, so the marker has to be in place before the view is built.
 */
package co._2cs.mojzagreb.gui.poieservicepage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co._2cs.mojzagreb.model.MapMarker;
import co._2cs.mojzagreb.model.MapMarkerProperty;
import co._2cs.mojzagreb.utils.MapMarkerUtils;
import co._2cs.mojzagreb.utils.ViewUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentInfoWindowBinding;

import org.parceler.Parcels;

public class InfoWindowFragment extends Fragment {
    static final String MAP_MARKER_KEY = "map_marker";

    MapMarker mapMarker;
    private String PROPERTY_FORMAT;
    private FragmentInfoWindowBinding binding;

    public static InfoWindowFragment newInstance(MapMarker mapMarker) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(MAP_MARKER_KEY, Parcels.wrap(mapMarker));
        InfoWindowFragment fragment = new InfoWindowFragment();
        fragment.setArguments(arguments);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Relies on the arguments set by newInstance; a fragment created without them has null
        // arguments here.
        mapMarker = Parcels.unwrap(arguments.getParcelable(MAP_MARKER_KEY));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentInfoWindowBinding.inflate(inflater, container, false);
        // Must be read before setMapMarkerData, which passes it to the text of every property row.
        PROPERTY_FORMAT = getResources().getString(R.string.property_format);
        setMapMarkerData();
        return binding.getRoot();
    }

    private void setMapMarkerData() {
        binding.name.setText(mapMarker.getName());
        binding.description.setText(mapMarker.getDescription());

        // A marker without a property list shows only its name and description.
        if (mapMarker.getProperties() == null) {
            return;
        }

        Context context = getContext();
        // add properties
        for (MapMarkerProperty property : mapMarker.getProperties()) {
            // Each property becomes one full-width grey row. Its text is built by MapMarkerUtils
            // from the key, the value and the format string, and links in it are made clickable
            // before the row joins the container.
            TextView textView = new TextView(context, null);
            // set full width layout
            textView.setLayoutParams(new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(context.getResources().getColor(R.color.light_grey));
            textView.setText(MapMarkerUtils.buildPropertyText(context, property.getKey(), property.getValue(), PROPERTY_FORMAT));
            ViewUtils.makeClickableLinks(textView);
            binding.poiDetailItemContainer.addView(textView);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
