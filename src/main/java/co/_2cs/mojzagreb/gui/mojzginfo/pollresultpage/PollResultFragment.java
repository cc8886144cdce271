/*
 * Shows a yes/no poll's results on a tab page, driven by its presenter through the PollResultView
 * calls. onCreateView inflates the layout and keeps the binding that every later view call writes
 * to, so those calls need onCreateView to have run first. Pressing back returns the container to
 * its root page and reports the press as handled.
 */
package co._2cs.mojzagreb.gui.mojzginfo.pollresultpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co._2cs.mojzagreb.model.FontSizeConfig;
import co._2cs.mojzagreb.utils.ViewUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.PollResultFragmentBinding;

public class PollResultFragment extends TabFragment<PollResultPresenter> implements PollResultView {

    private PollResultFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontSizeConfig fontSizeConfig = getMojZagrebSharedPreferences().getFontSizeConfig();
        // The binding is inflated through an inflater themed for the font-size setting.
        binding = PollResultFragmentBinding.inflate(
                ViewUtils.layoutInflaterFrom(getContext(), inflater, fontSizeConfig), container, false);

        setupToolbar(binding.toolbar);

        return binding.getRoot();
    }

    @Override
    public void showResultPanel(Boolean answerResult, int yesPercent, int noPercent) {
        // The panel and both percentages are filled before the answer check, so the results show
        // even when the user's own answer is unknown.
        binding.pollResultFragmentStatistic.setVisibility(View.VISIBLE);
        binding.pollResultFragmentYesPercent.setText(getString(R.string.poll_percent, yesPercent));
        binding.pollResultFragmentNoPercent.setText(getString(R.string.poll_percent, noPercent));

        // A null answer leaves both icons as the layout defines them.
        if (answerResult == null) {  return; }

        // Only the icon for the user's answer switches to its checked drawable; the other stays as
        // inflated.
        if (answerResult) {
            binding.pollYes.setImageResource(R.drawable.ic_poll_yes_checked);
        } else {
            binding.pollNo.setImageResource(R.drawable.ic_poll_no_checked);
        }
    }

    @Override
    public void setPublicDate(String publicDate) {
        binding.dateText.setText(publicDate);
    }

    @Override
    public void showGettingPollResultProgressingDialog() {
        showProgressDialog(false, getString(R.string.backend_fetching_data));
    }

    @Override
    public boolean onBackPressedConsumed() {
        // The container jumps to its root page, and returning true stops the back press from also
        // popping a single page.
        getContainerFragment().backToRootPage();
        return true;
    }
}
