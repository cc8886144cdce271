/*
 * Adapts the shared registration screen to a tab container. It logs the screen on first creation
 * and caches the inflated view with its custom toolbar. It answers navigateBack by asking the
 * parent TabContainerFragment to go back.
 */
package co._2cs.mojzagreb.gui.irregularities.registerpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabView;
import co._2cs.mojzagreb.utils.AnalyticsUtils;
import co._2cs.mojzagreb.utils.TabUtils;
import co._2cs.mycity.android.registerpage.RegisterFragment;
import co.pelmelio.mojzagreb.R;

public class MojZagrebRegisterFragment extends RegisterFragment implements TabView {

    View contentView;

    /**
     * Looked up from the inflated layout in onCreateView; null before the first inflation, and not
     * looked up again when the cached view is reused.
     */
    CheckBox conditionCheckBox;
    Button registerButton;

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
        if (contentView != null) {
            // Returning the cached view keeps the same widgets that conditionCheckBox and
            // registerButton already point to.
            return contentView;
        }

        contentView = super.onCreateView(inflater, container, savedInstanceState);

        final Toolbar toolbar = contentView.findViewById(R.id.toolbar);
        TabUtils.setupCustomToolbar(this, toolbar);

        conditionCheckBox = contentView.findViewById(R.id.register_condition_check_box);
        registerButton = contentView.findViewById(R.id.register_button);

        return contentView;
    }

    @Override
    public TabContainerFragment getContainerFragment(){
        // The cast requires the parent to be a TabContainerFragment.
        return (TabContainerFragment ) getParentFragment();
    }

    @Override
    public void navigateBack() {
        // Back navigation goes through the parent container rather than the activity.
        getContainerFragment().back();
    }

    @Override
    public boolean onBackPressedConsumed() {
        return false;
    }

    @Override
    public void onTabVisibilityChanged(boolean visible) {

    }
}
