/*
 * Shows the security category screen: a button that opens the dialer with an emergency number from
 * string resources, a settings button, and a list of the category's e-services with a favorite
 * toggle on each row. The presenter pushes services through setServices into the services list,
 * which the adapter holds by reference, so the list is refilled in place and the adapter notified.
 * Row clicks and favorite toggles go to the presenter. The category icon takes a shared-element
 * transition name from the fragment arguments.
 */
package co._2cs.mojzagreb.gui.securitypage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.Category;
import co._2cs.mojzagreb.model.DynamicEServiceConfig;
import co._2cs.mojzagreb.model.NativeEServiceConfig;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentSecurityBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.LinkedList;
import java.util.List;

public class SecurityFragment extends BaseEServiceMenuFragment<SecurityPresenter> implements SecurityView {

    /**
     * URI scheme for the dial Intent; ACTION_DIAL only fills in the dialer and does not place the
     * call.
     */
    static final String CALL_SCHEME = "tel";

    /**
     * Argument keys for the shared-element transition; only the icon key is read here.
     */
    public static final String CATEGORY_ICON_TRANSITION_NAME_KEY = "icon_transition";
    public static final String CATEGORY_NAME_TRANSITION_NAME_KEY = "name_transition";

    private FragmentSecurityBinding binding;
    // servicesAdapter to store content
    ServiceAdapter serviceArrayAdapter;
    /**
     * The same instance is given to ServiceAdapter, so it has to be refilled in place rather than
     * reassigned.
     */
    List<BaseEServiceConfig> services = new LinkedList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Init custom adapter.
        serviceArrayAdapter = new ServiceAdapter(getContext(), R.layout.eservice_item, services);
        // The adapter is built in onCreate, so it and this listener survive view recreation and
        // are set on each new list view.
        serviceArrayAdapter.setOnFavoriteClickListener(new OnFavoriteClickListener() {
            @Override
            public void onClick(BaseEServiceConfig eServiceConfig) {
                // By this point the row has already flipped the config's favorite flag, so the
                // presenter receives the updated config.
                presenter.onFavoriteChange(eServiceConfig);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSecurityBinding.inflate(inflater, container, false);
        initServices();
        binding.call112.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        Intent.ACTION_DIAL, Uri.fromParts(
                                CALL_SCHEME, getString(R.string._112_phone_number), null
                        )
                );

                startActivity(intent);
            }
        });
        binding.toolBar.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSettingsClick();
            }
        });

        return binding.getRoot();
    }

    private void initServices() {
        binding.serviceFragmentList.setAdapter(serviceArrayAdapter);
        binding.serviceFragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same services list the adapter renders.
                presenter.onEServiceSelected(services.get(position));
            }
        });
    }

    /**
     * Show data in listView.
     * @param serviceConfig list of services.
     */
    @Override
    public void setServices(List<BaseEServiceConfig> serviceConfig) {
        // clear and addAll keep the list object the adapter reads.
        services.clear();
        services.addAll(serviceConfig);
        serviceArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTransition();
    }

    private void setupTransition() {
        Bundle arguments = getArguments();
        // Without arguments no transition name is set, and the icon takes part in no
        // shared-element transition.
        if (arguments == null) return;
        final String iconTransitionName = arguments.getString(CATEGORY_ICON_TRANSITION_NAME_KEY);
        // The name has to equal the one given to the icon on the previous screen for the
        // shared-element animation to pair them.
        ViewCompat.setTransitionName(binding.securityIcon, iconTransitionName);
    }

    @Override
    public void setCategory(Category category) {
        binding.securityIcon.setImageResource(category.getIconResource());
    }

    @Override
    protected int getContentView() {
        // Layout id for the base class; this fragment inflates its own binding in onCreateView.
        return R.layout.fragment_security;
    }

    public class ServiceAdapter extends ArrayAdapter<BaseEServiceConfig> {
        List<BaseEServiceConfig> services;
        OnFavoriteClickListener favoriteClickListener;

        LayoutInflater inflater=null;
        int resource;

        public ServiceAdapter(Context context, int resource, List<BaseEServiceConfig> objects) {
            // The base adapter gets no list, so getCount and getItem are overridden to read
            // services.
            super(context, resource);
            this.services = objects;
            this.resource = resource;
            inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        private void setOnFavoriteClickListener(OnFavoriteClickListener favoriteClickListener){
            this.favoriteClickListener = favoriteClickListener;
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
            // Row ids are positions, so an id follows the slot and not the config.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            // A new row's holder stores itself as the row's tag in its constructor, so the tag
            // read below works for new and recycled rows alike.
            if(rowView==null) {
                rowView = inflater.inflate(resource, parent, false);
                RouteViewHolder viewHolder = new RouteViewHolder(rowView, getContext(), favoriteClickListener);
            }

            RouteViewHolder holder = (RouteViewHolder)rowView.getTag();
            holder.setData(services.get(position));

            return rowView;
        }
    }

    /**
     * Caches one row's views and the config currently bound, so the favorite button acts on
     * whatever item the recycled row now shows.
     */
    public static class RouteViewHolder {
        TextView serviceNameText;
        ImageView serviceIconImage;
        ImageButton favoriteButton;
        Context context;
        OnFavoriteClickListener favoriteClickListener;
        BaseEServiceConfig service;

        RouteViewHolder(View view, Context context, OnFavoriteClickListener favoriteClickListener) {
            serviceNameText = view.findViewById(R.id.service_item_name);
            serviceIconImage = view.findViewById(R.id.service_item_icon);
            favoriteButton = view.findViewById(R.id.service_item_favorite_icon);
            this.context = context;
            this.favoriteClickListener = favoriteClickListener;

            view.setTag(this);
            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the config object itself, redraws the row, then hands that
                    // same changed object to the listener.
                    service.setFavorite(!service.isFavorite());
                    setFavoriteStage();
                    RouteViewHolder.this.favoriteClickListener.onClick(service);
                }
            });
        }

        /**
         * Favorites get blue text and a checked icon; others get light grey text and an unchecked
         * icon.
         */
        private void setFavoriteStage() {
            if(service.isFavorite()) {
                serviceNameText.setTextColor(ContextCompat.getColor(context, R.color.color_blue_text));
                favoriteButton.setImageResource(R.drawable.ic_favorite_checked);
            }else {
                serviceNameText.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
                favoriteButton.setImageResource(R.drawable.ic_favorite_uncheck);
            }
        }

        public void setData(BaseEServiceConfig serviceConfig) {
            service = serviceConfig;
            serviceNameText.setText(serviceConfig.getName());
            setFavoriteStage();
            // Dynamic configs load their icon id through Glide and native configs their image
            // resource; any other config type gets no icon load here.
            if(serviceConfig instanceof DynamicEServiceConfig) {
                DynamicEServiceConfig dynamicEService = (DynamicEServiceConfig)serviceConfig;
                Glide.with(context)
                        .load(dynamicEService.getIconId())
                        .apply(new RequestOptions().fitCenter())
                        .into(serviceIconImage);
            } else if(serviceConfig instanceof NativeEServiceConfig) {
                NativeEServiceConfig nativeEService = (NativeEServiceConfig)serviceConfig;
                Glide.with(context)
                        .load(nativeEService.getImageResource())
                        .apply(new RequestOptions().fitCenter())
                        .into(serviceIconImage);
            }

        }
    }

    interface OnFavoriteClickListener {
        void onClick(BaseEServiceConfig eServiceConfig);
    }
}
