/*
 * Shows a paged tutorial whose steps arrive in the launching intent under STEPS_KEY.
 */
package co._2cs.mojzagreb.gui.tutorial;

import co._2cs.mojzagreb.MojZagrebSimpleMVPActivity;
import co._2cs.mojzagreb.model.Step;
import co.pelmelio.mojzagreb.R;

import java.util.List;

import org.parceler.Parcels;

public class TutorialActivity extends MojZagrebSimpleMVPActivity<TutorialPresenter, TutorialFragment> {

    public static final String STEPS_KEY = "steps";

    @Override
    protected TutorialPresenter createPresenter() {
        // The extra must hold a Parceler-wrapped List<Step>, which is unwrapped and handed to the
        // presenter.
        return new TutorialPresenter(Parcels.<List<Step>>unwrap(getIntent().getParcelableExtra(STEPS_KEY)));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_tutorial);
    }

    @Override
    protected TutorialFragment createView() {
        return new TutorialFragment();
    }

    @Override
    public void onBackPressed() {
        // Back only pages the tutorial backwards and never finishes the activity here.
        view.onBackPressed();
    }

    @Override
    protected int getViewId() {
        return R.id.tutorial_view;
    }
}
