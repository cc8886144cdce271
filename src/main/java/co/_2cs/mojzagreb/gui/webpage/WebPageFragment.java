/*
 * Shows one address inside a tab page and picks the view by how the address ends. A PDF is
 * downloaded by PdfDownloadTask and drawn in the PDF view. Any other address loads in the WebView,
 * with a progress bar fed by the load progress. newInstance puts the title, the address and the
 * DOM storage flag into the arguments, and setSharedElements adds the transition names that
 * onViewCreated applies. The binding is built once and reused, and onDestroy cancels a download
 * that is still running so its result never reaches the views.
 */
package co._2cs.mojzagreb.gui.webpage;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co.pelmelio.mojzagreb.databinding.WebPageFragmentBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Tab page showing a web page in a WebView, or a PDF document in the PDF view when the address
 * ends in ".pdf". The toolbar shows the title and goes back; back steps through the WebView's
 * history first.
 */
public class WebPageFragment extends TabFragment<WebPagePresenter> implements WebPageView {
    /**
     * Argument keys. newInstance writes the first three, setSharedElements writes the two
     * transition names, and all of them are read back from getArguments().
     */
    static final String TITLE_KEY = "title";
    static final String URL_KEY = "url";
    static final String DOM_STORAGE_ENABLED_KEY = "dom_storage_enabled";
    public static final String CATEGORY_CONTAINER_TRANSITION_NAME_KEY = "container_transition";
    public static final String CATEGORY_NAME_TRANSITION_NAME_KEY = "name_transition";

    private WebPageFragmentBinding binding;
    /**
     * Set only by showPdf. It stays null for web pages, which is why onDestroy checks it.
     */
    PdfDownloadTask pdfDownloadTask;

    /**
     * Short form that leaves DOM storage off.
     */
    public static WebPageFragment newInstance(String title, String url) {
        return newInstance(title, url, false);
    }

    /**
     * domStorageEnabled lets the page keep data in the WebView's local storage, as chat pages do.
     */
    public static WebPageFragment newInstance(String title, String url, boolean domStorageEnabled) {
        Bundle arguments = new Bundle();
        arguments.putString(TITLE_KEY, title);
        arguments.putString(URL_KEY, url);
        arguments.putBoolean(DOM_STORAGE_ENABLED_KEY, domStorageEnabled);
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(arguments);
        fragment.bindPresenter(new WebPagePresenter());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the transition class nested in EServiceMenuFragment, so the views named through
        // setSharedElements animate into this page.
        setSharedElementEnterTransition(new EServiceMenuFragment.DetailsTransition());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept, so returning from a page pushed above keeps the loaded page.
        if (binding == null) {
            binding = WebPageFragmentBinding.inflate(inflater, container, false);
            setupToolbar(binding.toolbar.getRoot());
            binding.toolbar.toolbarTitle.setText(getArguments().getString(TITLE_KEY));
            String url = getArguments().getString(URL_KEY);
            // Case is ignored, so ".../Guide.PDF" goes to the PDF view. An address with a query
            // after the name, such as ".../a.pdf?v=2", does not end in ".pdf" and loads in the
            // WebView.
            if (url.toLowerCase().endsWith(".pdf")) {
                showPdf(url);
            } else {
                showWebPage(url, getArguments().getBoolean(DOM_STORAGE_ENABLED_KEY));
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // If setSharedElements was never called, these strings are null and the views get no
        // transition name.
        ViewCompat.setTransitionName(binding.getRoot(), arguments.getString(CATEGORY_CONTAINER_TRANSITION_NAME_KEY));
        ViewCompat.setTransitionName(binding.toolbar.toolbarTitle, arguments.getString(CATEGORY_NAME_TRANSITION_NAME_KEY));
    }

    private void showWebPage(String url, boolean domStorageEnabled) {
        // Only one of the two views stays visible: this method hides the PDF view and showPdf
        // hides the WebView.
        binding.pdfView.setVisibility(View.GONE);
        binding.webPageView.getSettings().setJavaScriptEnabled(true);
        binding.webPageView.getSettings().setDomStorageEnabled(domStorageEnabled);
        binding.webPageView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Fires for every load start, including links followed inside the page, so the bar
                // reappears on each navigation.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webPageView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches the bar's default maximum.
                binding.progressBar.setProgress(newProgress);
            }
        });
        binding.webPageView.loadUrl(url);
    }

    private void showPdf(String url) {
        // The bar stays visible until the download task finishes, whether the download succeeds or
        // fails.
        binding.webPageView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        pdfDownloadTask = new PdfDownloadTask();
        // execute passes the address to doInBackground as urls[0].
        pdfDownloadTask.execute(url);
    }

    /**
     * Call before the fragment is shown. The names must match the outgoing views so the framework
     * can pair them.
     */
    public void setSharedElements(View categoryContainer, View categoryName) {
        // Writes into the same Bundle that newInstance created, so onViewCreated finds the names
        // there. A view without a transition name stores null.
        Bundle arguments = getArguments();
        arguments.putString(CATEGORY_CONTAINER_TRANSITION_NAME_KEY, categoryContainer.getTransitionName());
        arguments.putString(CATEGORY_NAME_TRANSITION_NAME_KEY, categoryName.getTransitionName());
    }

    @Override
    public boolean onBackPressedConsumed() {
        // When a PDF is shown, the hidden WebView never loaded anything and has no history, so the
        // press is left to the caller. Returning false means the press was not used here.
        if (binding != null && binding.webPageView.canGoBack()) {
            binding.webPageView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // A cancelled AsyncTask skips onPostExecute, so a download that ends after destroy cannot
        // touch the views. Passing true also interrupts the reading thread.
        if (pdfDownloadTask != null) {
            pdfDownloadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Downloads the document in the background; the PDF view renders it from memory. A failed
     * download shows the backend failure message.
     */
    class PdfDownloadTask extends AsyncTask<String, Void, byte[]> {
        @Override
        protected byte[] doInBackground(String... urls) {
            // try-with-resources closes the stream on every exit, including a failure part-way
            // through reading.
            try (InputStream input = new URL(urls[0]).openStream()) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns how many bytes it filled, which may be fewer than 8192, and returns
                // -1 at the end of the stream. Only the filled count is copied.
                for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
                    output.write(buffer, 0, read);
                }
                return output.toByteArray();
            } catch (IOException e) {
                // Every IOException, including a malformed address, becomes null. onPostExecute
                // turns null into the failure message.
                return null;
            }
        }

        @Override
        protected void onPostExecute(byte[] document) {
            // Runs on the main thread, so it may touch views. The bar is hidden before either
            // outcome.
            binding.progressBar.setVisibility(View.GONE);
            if (document == null) {
                showBackendCallFailureMessage();
                return;
            }
            binding.pdfView.fromBytes(document).load();
        }
    }
}
