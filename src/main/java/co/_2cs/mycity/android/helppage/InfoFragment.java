/*
 * Fragment that shows the help info page in a web view. InfoPresenter sends it the page address
 * through loadUrl and reads the language code from getLocale.
 */
package co._2cs.mycity.android.helppage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co._2cs.mycity.android.MyCityBaseView;
import co._2cs.mycity.android.utils.AndroidUtils;
import co.pelmelio.base.mycity.android.databinding.HelpInfoFragmentBinding;

public class InfoFragment extends MyCityBaseView<InfoPresenter> implements InfoView {

    private HelpInfoFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = HelpInfoFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void loadUrl(String url) {
        // binding is set only in onCreateView, so this must not be called before the view is
        // created.
        binding.helpInfoWebView.loadUrl(url);
    }

    @Override
    public String getLocale() {
        return AndroidUtils.getLocaleLanguage(getContext());
    }
}
