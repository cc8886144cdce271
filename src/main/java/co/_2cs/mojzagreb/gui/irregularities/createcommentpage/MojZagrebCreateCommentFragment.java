/*
 * Adapts the shared comment-creation screen to run inside a tab container. It inflates its view
 * once and hands the same view back on later calls, finds the resolved checkbox and submit button
 * in it, and sets up the tab toolbar. Navigation to login and dismissal go through the parent
 * TabContainerFragment. Analytics are logged only when the fragment is first created, not when it
 * is restored from saved state.
 */
package co._2cs.mojzagreb.gui.irregularities.createcommentpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import co._2cs.mojzagreb.gui.irregularities.loginpage.MojZagrebLoginFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabView;
import co._2cs.mojzagreb.utils.AnalyticsUtils;
import co._2cs.mojzagreb.utils.TabUtils;
import co._2cs.mycity.android.createcommentpage.CreateCommentFragment;
import co.pelmelio.mojzagreb.R;

public class MojZagrebCreateCommentFragment
        extends CreateCommentFragment
        implements TabView {
    View contentView;
    AppCompatCheckBox resolvedCheckBox;
    Button createCommentButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null only on a fresh creation, so a configuration change or a
        // restore does not log the screen a second time.
        if (savedInstanceState == null) {
            AnalyticsUtils.log(getActivity(), this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment returns from the back stack, the view inflated earlier is reused, so
        // the field lookups and toolbar setup below run only on the first inflation.
        if (contentView != null) {
            return contentView;
        }
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);

        resolvedCheckBox = contentView.findViewById(R.id.comment_fragment_switch_resolved);
        createCommentButton = contentView.findViewById(R.id.comment_fragment_comment);

        TabUtils.setupCustomToolbar(
                this,
                contentView.findViewById(R.id.toolbar)
        );

        return contentView;
    }

    @Override
    public void navigateToLoginPage() {
        getContainerFragment().replaceFragment(MojZagrebLoginFragment.newInstance(getContext()));
    }

    @Override
    public TabContainerFragment getContainerFragment() {
        // The parent fragment must be a TabContainerFragment, or this cast throws
        // ClassCastException.
        return (TabContainerFragment) getParentFragment();
    }

    @Override
    public void dismiss() {
        getContainerFragment().back();
    }

    @Override
    protected boolean getResolvedStatus() {
        // resolvedCheckBox is assigned in onCreateView, so this must not be called before the view
        // exists.
        return resolvedCheckBox.isChecked();
    }

    @Override
    public void setFooterButtonDisplayText(boolean isLoggedIn) {
        // isLoggedIn is ignored, so the label is the same whether or not the user is logged in.
        createCommentButton.setText(R.string.comment);
    }

    @Override
    public boolean onBackPressedConsumed() {
        // Returning false reports the back press as not consumed by this screen.
        return false;
    }

    @Override
    public void onTabVisibilityChanged(boolean visible) {

    }
}
