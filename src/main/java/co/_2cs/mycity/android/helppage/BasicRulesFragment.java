/*
 * Fragment that shows the basic rules page in a web view. BasicRulesPresenter gives it the page
 * address through loadUrl, and asks getLocale for the language code it puts in that address.
 */
package co._2cs.mycity.android.helppage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co._2cs.mycity.android.MyCityBaseView;
import co._2cs.mycity.android.utils.AndroidUtils;
import co.pelmelio.base.mycity.android.databinding.HelpBasicRulesFragmentBinding;

public class BasicRulesFragment extends MyCityBaseView<BasicRulesPresenter> implements BasicRulesView {

    private HelpBasicRulesFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = HelpBasicRulesFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void loadUrl(String url) {
        // binding is only assigned in onCreateView, so the presenter's attachView must run after
        // the view exists, or this call meets a null binding.
        binding.helpBasicRuleWebView.loadUrl(url);
    }

    @Override
    public String getLocale() {
        return AndroidUtils.getLocaleLanguage(getContext());
    }
}
