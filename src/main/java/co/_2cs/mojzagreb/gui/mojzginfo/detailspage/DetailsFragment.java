/*
 * Screen for a single notice or poll, driven by DetailsPresenter. The presenter calls
 * setMojZGInfoNotice or setMojZGInfoPoll. Both fill in the author, date and title and pick
 * Croatian or English text, then may add either an embedded map in a WebView or a link preview
 * built by TextCrawler. The yes and no buttons only forward clicks to the presenter. The presenter
 * then switches their icons and, after a vote succeeds, calls navigateToPollResultPage to replace
 * this page with a PollResultFragment. The toolbar menu shares the site URL to the Facebook app,
 * to Twitter, or to any other app that accepts plain text.
 */
package co._2cs.mojzagreb.gui.mojzginfo.detailspage;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co._2cs.mojzagreb.gui.mojzginfo.pollresultpage.PollResultFragment;
import co._2cs.mojzagreb.gui.mojzginfo.pollresultpage.PollResultPresenter;
import co._2cs.mojzagreb.linkpreview.LinkPreviewCallback;
import co._2cs.mojzagreb.linkpreview.SourceContent;
import co._2cs.mojzagreb.linkpreview.TextCrawler;
import co._2cs.mojzagreb.model.FontSizeConfig;
import co._2cs.mojzagreb.model.MojZGInfo;
import co._2cs.mojzagreb.model.MojZGInfoNotice;
import co._2cs.mojzagreb.model.MojZGInfoPoll;
import co._2cs.mojzagreb.utils.AndroidUtils;
import co._2cs.mojzagreb.utils.ValidationUtils;
import co._2cs.mojzagreb.utils.ViewUtils;
import co._2cs.mycity.android.utils.StringUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.MojzgDetailsFragmentBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailsFragment extends TabFragment<DetailsPresenter> implements DetailsView {

    /**
     * Holds the crawler created by the most recent showLinkPreview call, so that onDestroyView can
     * cancel it; it stays null when no web link preview was started.
     */
    TextCrawler crawler;
    /**
     * Assigned in onCreateView; every view method below reads it and so may only run after the
     * view has been created.
     */
    private MojzgDetailsFragmentBinding binding;

    static final String TAG = DetailsFragment.class.getSimpleName();
    /**
     * Substrings checked against package names so that these apps, which have their own menu
     * items, are left out of the generic share chooser.
     */
    static final String FACEBOOK_PACKAGE = "facebook";
    static final String TWITTER_PACKAGE = "twitter";
    /**
     * MIME type under which the embedded map markup is handed to WebView.loadData.
     */
    static final String HTML_TYPE = "text/html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the options menu so that the share items reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through an inflater derived from the user's stored font size
        // setting, so text sizes follow that preference.
        FontSizeConfig fontSizeConfig = getMojZagrebSharedPreferences().getFontSizeConfig();
        binding = MojzgDetailsFragmentBinding.inflate(
                ViewUtils.layoutInflaterFrom(getContext(), inflater, fontSizeConfig), container, false);
        // R.menu.mojzg_info supplies the three share items handled in onOptionsItemSelected.
        setupToolbar(binding.toolBar, R.menu.mojzg_info);
        // The click only forwards to the presenter, which sets the checked icon and sends the
        // vote.
        binding.pollFragmentYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onPollYesClicked();
            }
        });

        binding.pollFragmentNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onPollNoClicked();
            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each share item is consumed by returning true; any other item falls through to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.share_facebook:
                shareContentToFacebook();
                return true;

            case R.id.share_twitter:
                shareContentToTwitter();
                return true;

            case R.id.share_others:
                shareContentToOtherSocialMedias();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the site URL as plain text straight to the Facebook app package. If that app is
     * absent, startActivity throws ActivityNotFoundException and the web sharer page is opened in
     * a browser instead. The URL is passed through Uri.encode so its ':' and '/' characters stay
     * inside the single u query value.
     */
    private void shareContentToFacebook() {
        String stringUrl = getString(R.string.mojzagreb_web_url);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, stringUrl);
        shareIntent.setPackage("com.facebook.katana");
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            stringUrl = "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(stringUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stringUrl)));
        }
    }

    /**
     * Fills the twitter_uri format with the title currently on screen, the credit text and the
     * site URL, then opens the result with ACTION_VIEW. The title comes from the view, so it
     * reflects whatever showMojZGInfo last set.
     */
    private void shareContentToTwitter() {
        String tweetUrl = getString(R.string.twitter_uri,
                binding.pollFragmentTitle.getText().toString(),
                getString(R.string.sharing_mojzg_info_credit),
                getString(R.string.mojzagreb_web_url));

        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
        shareIntent.setData(Uri.parse(tweetUrl));
        startActivity(shareIntent);
    }

    /**
     * Queries every activity that accepts a plain-text ACTION_SEND and skips those whose package
     * name contains facebook or twitter. For each remaining activity it builds an explicit intent
     * carrying the share body. The first intent becomes the chooser's base and the others are
     * added as initial intents; for example, with three apps left, intent 0 is the base and
     * intents 1 and 2 fill a two-element array. If no app is left, nothing is started.
     */
    private void shareContentToOtherSocialMedias() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        String description = binding.pollFragmentContent.getText().toString();

        // The share body is the on-screen description formatted into sharing_mojzg_info_content,
        // followed by a space and the site URL.
        String shareBody = getString(R.string.sharing_mojzg_info_content, description) + " " + getString(R.string.mojzagreb_web_url);
        List targetedShareIntents = new ArrayList();
        PackageManager pm = getContext().getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo resInfo = resInfos.get(i);
            String packageName = resInfo.activityInfo.packageName;
            // This is a substring test, so any package whose name merely contains either word is
            // skipped too.
            if (packageName.contains(FACEBOOK_PACKAGE) || packageName.contains(TWITTER_PACKAGE)) {
                continue;
            }

            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);

            // Wrapping the intent in a LabeledIntent shows the app's own label and icon in the
            // chooser.
            targetedShareIntents.add(new LabeledIntent(intent, packageName, resInfo.loadLabel(pm), resInfo.icon));
        }

        if (targetedShareIntents.size() > 0) {
            // The array is one shorter than the list because element 0 is passed to createChooser
            // rather than kept as an extra.
            LabeledIntent[] extraIntents = new LabeledIntent[targetedShareIntents.size() - 1];
            for (int i = 1; i < targetedShareIntents.size(); i++) {
                extraIntents[i - 1] = (LabeledIntent) targetedShareIntents.get(i);
            }

            Intent chooserIntent = Intent.createChooser((Intent) targetedShareIntents.get(0),
                    getResources().getString(R.string.share));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
            startActivity(chooserIntent);
        }
    }

    /**
     * Called by the presenter after a vote succeeds. It wires a PollResultPresenter with the same
     * dependencies the tab container uses, converts the publish date to text with ViewUtils' short
     * date-time format, and replaces this page with the result fragment.
     */
    @Override
    public void navigateToPollResultPage(boolean isPublic, long pollId, Date publishDate) {
        AndroidLogger logger = new AndroidLogger(PollResultPresenter.class.getSimpleName());
        Context context = this.getActivity().getApplicationContext();
        MojZagrebSharedPreferences sharedPreferences = Injection.provideMojZagrebSharedPreferences(context);

        PollResultPresenter pollResultPresenter = new PollResultPresenter(
                isPublic,
                pollId,
                ViewUtils.getShortFormattedDateTime(publishDate, context),
                Injection.provideMojZagrebDataSource(context.getApplicationContext(), getString(R.string.eservices_url)),
                Injection.provideMojZGInfoHandler(Injection.provideMojZagrebInternalStorage(context), sharedPreferences, logger),
                sharedPreferences,
                logger
        );

        PollResultFragment pollResultFragment = new PollResultFragment();
        pollResultFragment.bindPresenter(pollResultPresenter);
        replaceFragment(pollResultFragment);
    }

    @Override
    public void showSuccessfulPolledMessage() {
        Toast.makeText(getContext(), R.string.mojzg_poll_successful, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setMojZGInfoNotice(MojZGInfoNotice mojZGInfoNotice) {
        showMojZGInfo(mojZGInfoNotice);
        // The Croatian description is used when the device language is Croatian; otherwise the
        // English field is shown.
        String description = AndroidUtils.isCroatianLanguage(getContext()) ? mojZGInfoNotice.getDescription() : mojZGInfoNotice.getDescriptionEN();
        binding.pollFragmentContent.setText(description);
    }

    /**
     * Shared by the notice and poll setters. It fills the header fields, then adds at most one
     * embedded element based on the item's link. A Google map embed is tested first and a web URL
     * second. A null link, or one matching neither test, adds nothing.
     */
    public void showMojZGInfo(MojZGInfo mojZGInfo) {
        binding.pollFragmentAuthor.setText(mojZGInfo.getAuthor());
        String date = ViewUtils.getShortFormattedDateTime(mojZGInfo.getPublishedDate(), getContext());
        binding.pollFragmentDate.setText(date);
        String title = AndroidUtils.isCroatianLanguage(getContext()) ? mojZGInfo.getTitle() : mojZGInfo.getTitleEN();
        binding.pollFragmentTitle.setText(title);

        String linkUrl = mojZGInfo.getEmbeddedLink();
        if (linkUrl == null) {
            return;
        }
        if (ValidationUtils.isEmbeddedGoogleMap(linkUrl)) {
            showEmbeddedMap(linkUrl);
        } else if (ValidationUtils.isWebUrl(linkUrl)) {
            showLinkPreview(linkUrl);
        }
    }

    /**
     * The link string is loaded as HTML content, not navigated to, with JavaScript enabled. The
     * initial scale is set inside post() so the WebView's laid-out width is available. For
     * example, a WebView width of 1080 and an iframe width of 600 give 1080/600*100 = 180 percent.
     * When no iframe width can be extracted, the view width is used, which gives 100 percent.
     */
    private void showEmbeddedMap(final String linkUrl) {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.loadData(linkUrl, HTML_TYPE, null);
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                int width = binding.webView.getWidth();
                Integer mapWidth = ViewUtils.extractGoogleMapIFrameWidth(linkUrl);
                mapWidth = mapWidth == null ? width : mapWidth;
                float initScale = (float) width / mapWidth.intValue() * 100;
                binding.webView.setInitialScale((int) initScale);
            }
        });
    }

    private void showLinkPreview(final String linkUrl) {
        // A new crawler replaces any earlier one on each call, and only the latest is kept for
        // cancellation.
        crawler = new TextCrawler();
        binding.linkPreview.getRoot().setVisibility(View.VISIBLE);
        crawler.makePreview(new LinkPreviewCallback() {
            @Override
            public void onPos(SourceContent source, boolean isNull) {
                binding.linkPreview.linkPreviewProgressBar.setVisibility(View.GONE);
                if (isNull || StringUtils.isNullOrEmpty(source.getFinalUrl())) {
                    binding.linkPreview.linkPreviewFullUrl.setText(linkUrl);
                } else {
                    binding.linkPreview.linkPreviewFullUrl.setText(source.getFinalUrl());
                    binding.linkPreview.linkPreviewTitle.setText(source.getTitle());
                    binding.linkPreview.linkReviewHomeUrl.setText(source.getCannonicalUrl());
                }

                List<String> images = source.getImages();
                // The first crawled image is used when there is one; otherwise the app logo is
                // shown, both center-cropped.
                if (images != null && images.size() > 0) {
                    Glide.with(DetailsFragment.this)
                            .load(images.get(0)).apply(new RequestOptions().centerCrop())
                            .into(binding.linkPreview.linkPreviewImage);
                } else {
                    Glide.with(DetailsFragment.this)
                            .load(R.drawable.img_logo)
                            .apply(new RequestOptions().centerCrop())
                            .into(binding.linkPreview.linkPreviewImage);
                }

                // A click opens the original link as given, not the final URL found by the
                // crawler.
                binding.linkPreview.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openUrl(linkUrl);
                    }
                });
            }

            @Override
            public void onPre() {
            }
        }, linkUrl);
    }

    /**
     * Opens the URL with a plain ACTION_VIEW intent, leaving the choice of app to the system.
     */
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void setMojZGInfoPoll(MojZGInfoPoll mojZGInfoPoll) {
        showMojZGInfo(mojZGInfoPoll);
        // Polls show their short description in the content field, whereas notices show the full
        // description.
        String shortDescription = AndroidUtils.isCroatianLanguage(getContext()) ? mojZGInfoPoll.getShortDescription() : mojZGInfoPoll.getShortDescriptionEN();
        binding.pollFragmentContent.setText(shortDescription);
    }

    @Override
    public void showVotedPanel() {
        // The presenter calls this only for polls, so the yes/no footer appears only on poll
        // pages.
        binding.pollFragmentFooterLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGetPollProgressingDialog() {
        // Loading and voting share the same progress dialog with different messages; the presenter
        // closes it with hideProgressDialog.
        showProgressDialog(false, getString(R.string.backend_fetching_data));
    }

    @Override
    public void showPollProgressingDialog() {
        showProgressDialog(false, getString(R.string.backend_sending_message));
    }

    @Override
    public void showEmptyWarningMessage() {
        // Shown by the presenter when the fetched item is null or has a non-positive id.
        Toast.makeText(getActivity().getApplicationContext(), R.string.mojzg_info_detail_empty_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPollYesStatus(boolean checked) {
        // The presenter sets this to true as soon as the button is clicked and back to false if
        // the vote fails.
        if (checked) {
            binding.pollFragmentYes.setImageResource(R.drawable.ic_poll_yes_checked);
        } else {
            binding.pollFragmentYes.setImageResource(R.drawable.ic_poll_yes_unchecked);
        }
    }

    @Override
    public void setPollNoStatus(boolean checked) {
        if (checked) {
            binding.pollFragmentNo.setImageResource(R.drawable.ic_poll_no_checked);
        } else {
            binding.pollFragmentNo.setImageResource(R.drawable.ic_poll_no_unchecked);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops a pending link preview crawl before the view is torn down; crawler is null if no
        // web link preview was ever started.
        if (crawler != null) {
            crawler.cancel();
        }

        super.onDestroyView();
    }
}
