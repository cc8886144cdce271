/*
 * Shows favorite e-services in a list with a category header, mirroring the category menu screen.
 * The presenter fills it through setServices and setCategory, and the adapter reads the fragment's
 * services list directly. Row taps, favorite toggles and the toolbar settings button are all
 * forwarded to the presenter. Only the icon and name transition names travel through the
 * arguments, from setSharedElements to setupTransition in onViewCreated. The enter transition is
 * the DetailsTransition defined in EServiceMenuFragment.
 */
package co._2cs.mojzagreb.gui.favoritepage;

import android.content.Context;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import co._2cs.mojzagreb.gui.baseeservicemenupage.BaseEServiceMenuFragment;
import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuFragment;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.Category;
import co._2cs.mojzagreb.model.DynamicEServiceConfig;
import co._2cs.mojzagreb.model.NativeEServiceConfig;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentFavoriteBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.LinkedList;
import java.util.List;

public class FavoriteFragment extends BaseEServiceMenuFragment<FavoritePresenter> implements FavoriteView {
    /**
     * Same key strings as in EServiceMenuFragment, so arguments written under either class's keys
     * read the same.
     */
    public static final String CATEGORY_ICON_TRANSITION_NAME_KEY = "icon_transition";
    public static final String CATEGORY_NAME_TRANSITION_NAME_KEY = "name_transition";

    /**
     * Shared by reference with serviceArrayAdapter, so only mutate it in place.
     */
    List<BaseEServiceConfig> services = new LinkedList<>();
    ServiceAdapter serviceArrayAdapter;
    private FragmentFavoriteBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs a non-null getContext(), which the adapter uses to obtain its inflater.
        serviceArrayAdapter = new ServiceAdapter(getContext(), R.layout.eservice_item, services);


        serviceArrayAdapter.setOnFavoriteClickListener(new OnFavoriteClickListener() {
            @Override
            public void onClick(BaseEServiceConfig eServiceConfig) {
                presenter.onFavoriteChange(eServiceConfig);
            }
        });
        // Reuses the category screen's transition set, so both screens animate their headers the
        // same way.
        setSharedElementEnterTransition(new EServiceMenuFragment.DetailsTransition());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false);
        initServices();
        return binding.getRoot();
    }

    private void initServices() {
        binding.serviceFragmentList.setAdapter(serviceArrayAdapter);
        binding.serviceFragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onEServiceSelected(services.get(position));
            }
        });

        // The settings button lives in the included toolbar layout.
        binding.toolBar.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSettingsClick();
            }
        });
    }

    @Override
    public void setServices(List<BaseEServiceConfig> services) {
        this.services.clear();
        // Refilled in place, so the adapter, which holds this list, sees the new items after
        // notifyDataSetChanged.
        this.services.addAll(services);
        serviceArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTransition();
    }

    private void setupTransition() {
        Bundle arguments = getArguments();
        // Without arguments the header views get no transition names, and no shared-element
        // pairing happens.
        if (arguments == null) return;

        String iconTransitionName = arguments.getString(CATEGORY_ICON_TRANSITION_NAME_KEY);
        String nameTransitionName = arguments.getString(CATEGORY_NAME_TRANSITION_NAME_KEY);

        ViewCompat.setTransitionName(binding.categoryIcon, iconTransitionName);
        ViewCompat.setTransitionName(binding.categoryName, nameTransitionName);
    }

    /**
     * The container's transition name is not stored here; only the icon and name views are paired.
     */
    public void setSharedElements(View categoryContainer, View categoryIcon, View categoryName) {
        Bundle arguments = obtainArguments();

        String iconTransitionName = categoryIcon.getTransitionName();
        String nameTransitionName = categoryName.getTransitionName();

        arguments.putString(CATEGORY_ICON_TRANSITION_NAME_KEY, iconTransitionName);
        arguments.putString(CATEGORY_NAME_TRANSITION_NAME_KEY, nameTransitionName);
    }

    @NonNull
    private Bundle obtainArguments() {
        // Keeps an existing bundle so earlier arguments survive, and creates and attaches one only
        // when none exists.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        return arguments;
    }

    @Override
    public void setCategory(Category category) {
        // Touches the binding, so it must not run before onCreateView.
        binding.categoryIcon.setImageResource(category.getIconResource());
        binding.categoryName.setText(category.getName());
    }

    @Override
    protected int getContentView() {
        return R.layout.eservice_menu_fragment;
    }

    /**
     * Reads the fragment's list rather than ArrayAdapter's storage, which is why the count, item
     * and view methods are overridden.
     */
    public class ServiceAdapter extends ArrayAdapter<BaseEServiceConfig> {
        LayoutInflater inflater = null;

        List<BaseEServiceConfig> services;
        int resource;
        OnFavoriteClickListener favoriteClickListener;

        public ServiceAdapter(Context context, int resource, List<BaseEServiceConfig> services) {
            super(context, resource);
            this.services = services;
            this.resource = resource;
            inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        private void setOnFavoriteClickListener(OnFavoriteClickListener onFavoriteClickListener) {
            this.favoriteClickListener = onFavoriteClickListener;
        }

        @Override
        public int getCount() {
            return services.size();
        }

        @Override
        public BaseEServiceConfig getItem(int position) {
            return services.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change whenever the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RouteViewHolder holder;
            // A recycled row already holds its holder in the tag; only new rows are inflated and
            // wired.
            if (convertView == null) {
                convertView = inflater.inflate(resource, parent, false);
                // The favorite listener in effect now is captured per holder.
                holder = new RouteViewHolder(convertView, getContext(), favoriteClickListener);
            } else {
                holder = (RouteViewHolder) convertView.getTag();
            }

            // Every call rebinds, since a reused row still shows its old item.
            holder.setData(services.get(position));
            return convertView;
        }
    }

    /**
     * Holds one row's views plus the config last bound to it.
     */
    public static class RouteViewHolder {
        BaseEServiceConfig service;
        TextView serviceNameText;
        ImageView serviceIconImage;
        ImageButton favoriteButton;
        Context context;
        OnFavoriteClickListener favoriteClickListener;

        RouteViewHolder(View convertView, Context context, OnFavoriteClickListener favoriteClickListener) {
            serviceNameText = convertView.findViewById(R.id.service_item_name);
            serviceIconImage = convertView.findViewById(R.id.service_item_icon);
            favoriteButton = convertView.findViewById(R.id.service_item_favorite_icon);
            this.context = context;
            this.favoriteClickListener = favoriteClickListener;
            convertView.setTag(this);

            // The handler reads service when clicked, so it acts on the row's current item.
            favoriteButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The model flag flips and the row redraws before the presenter is
                            // told, so an unfavorited row shows grey text and the unchecked icon
                            // at once.
                            service.setFavorite(!service.isFavorite());
                            setFavoriteStage();
                            RouteViewHolder.this.favoriteClickListener.onClick(service);
                        }
                    });
        }

        /**
         * Blue text with the checked icon for favorites, light grey text with the unchecked icon
         * otherwise.
         */
        private void setFavoriteStage() {
            if (service.isFavorite()) {
                serviceNameText.setTextColor(ContextCompat.getColor(context, R.color.color_blue_text));
                favoriteButton.setImageResource(R.drawable.ic_favorite_checked);
            } else {
                serviceNameText.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
                favoriteButton.setImageResource(R.drawable.ic_favorite_uncheck);
            }
        }

        public void setData(BaseEServiceConfig service) {
            this.service = service;

            serviceNameText.setText(service.getName());
            setFavoriteStage();

            // Dynamic configs load their icon from getIconId and native ones from a drawable
            // resource; both images are fitted inside the view.
            if (service instanceof DynamicEServiceConfig) {
                DynamicEServiceConfig dynamicEServiceConfig = (DynamicEServiceConfig) service;
                Glide.with(context)
                        .load(dynamicEServiceConfig.getIconId())
                        .apply(new RequestOptions().fitCenter())
                        .into(serviceIconImage);
            } else if (service instanceof NativeEServiceConfig) {
                NativeEServiceConfig nativeEServiceConfig = (NativeEServiceConfig) service;
                // Boxing to Integer selects Glide's resource-id load.
                Glide.with(context)
                        .load(Integer.valueOf(nativeEServiceConfig.getImageResource()))
                        .apply(new RequestOptions().fitCenter())
                        .into(serviceIconImage);
            }
        }
    }

    /**
     * Row-to-fragment callback carrying the config after its flag was toggled.
     */
    interface OnFavoriteClickListener {
        void onClick(BaseEServiceConfig service);
    }

    public static class DetailsTransition extends TransitionSet {
        public DetailsTransition() {
            // All three changes animate together.
            setOrdering(ORDERING_TOGETHER);
            addTransition(new ChangeBounds())
                    .addTransition(new ChangeTransform())
                    .addTransition(new ChangeImageTransform());
        }
    }
}
