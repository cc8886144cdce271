/*
 * Shows a contact page as a tab fragment, with a shared-element enter transition into its
 * container. A caller that animates from its own views calls setSharedElements before the page is
 * shown, and the transition names go into the fragment arguments. onViewCreated then reads the
 * container name back and gives it to the layout's container view, so the caller's view and this
 * one can be matched.
 */
package co._2cs.mojzagreb.gui.settingcontact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co.pelmelio.mojzagreb.databinding.FragmentSettingContactBinding;

public class SettingContactFragment extends TabFragment<SettingContactPresenter>
        implements SettingContactView {
    public static final String CATEGORY_CONTAINER_TRANSITION_NAME_KEY = "container_transition";
    public static final String CATEGORY_NAME_TRANSITION_NAME_KEY = "name_transition";
    private FragmentSettingContactBinding binding;
    public static SettingContactFragment newInstance() {
        SettingContactFragment fragment  = new SettingContactFragment();
        fragment.bindPresenter(new SettingContactPresenter());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(new EServiceMenuFragment.DetailsTransition());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreations, so returning to this page reuses the same
        // inflated layout and sets up the toolbar only once.
        if (binding == null) {
            binding = FragmentSettingContactBinding.inflate(inflater, container, false);
            setupToolbar(binding.toolBar);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTransition();

    }

    private void setupTransition() {
        Bundle arguments = getArguments();
        // With no arguments, as when setSharedElements was never called, the container keeps
        // whatever transition name the layout gives it.
        if (arguments == null) {
            return;
        }
        ViewCompat.setTransitionName(binding.container, arguments.getString(SettingContactFragment.CATEGORY_CONTAINER_TRANSITION_NAME_KEY));


    }
    public void setSharedElements(View category, View categoryTitle) {
        Bundle arguments = obtainArguments();
        arguments.putString(CATEGORY_CONTAINER_TRANSITION_NAME_KEY, category.getTransitionName());
        arguments.putString(CATEGORY_NAME_TRANSITION_NAME_KEY, categoryTitle.getTransitionName());

    }
    /**
     * Creates and attaches an empty Bundle on first use, so setSharedElements can write into the
     * arguments even when newInstance set none.
     */
    private Bundle obtainArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        return arguments;
    }
}
