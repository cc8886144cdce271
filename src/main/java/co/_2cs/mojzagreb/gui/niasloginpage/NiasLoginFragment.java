/*
 * Shows the NIAS sign-in as the root page of its tab. onCreateView builds the layout, switches on
 * JavaScript, installs a plain WebViewClient and sends taps on the toolbar's settings button to
 * the presenter. The address arrives through setNiasLoginUrl, the NiasLoginView method, which
 * works only once onCreateView has built the binding.
 */
package co._2cs.mojzagreb.gui.niasloginpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co._2cs.mojzagreb.gui.mainpage.tab.RootTabFragment;
import co.pelmelio.mojzagreb.databinding.FragmentNiasLoginBinding;

/**
 * Root page of the NIAS log-in tab: the NIAS sign-in site in a WebView, which keeps every page of
 * the sign-in inside it.
 */
public class NiasLoginFragment extends RootTabFragment<NiasLoginPresenter> implements NiasLoginView {
    /**
     * Set in onCreateView. Every other use goes through it, so nothing may touch it before the
     * view exists.
     */
    private FragmentNiasLoginBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNiasLoginBinding.inflate(inflater, container, false);
        // JavaScript is off in a WebView by default, so pages that rely on scripts would not work
        // without this line.
        binding.niasLoginWebView.getSettings().setJavaScriptEnabled(true);
        // Without a client, the WebView hands links to another app. A bare WebViewClient makes the
        // WebView load each link itself.
        binding.niasLoginWebView.setWebViewClient(new WebViewClient());
        binding.toolBar.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSettingsClick();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void setNiasLoginUrl(String url) {
        binding.niasLoginWebView.loadUrl(url);
    }
}
