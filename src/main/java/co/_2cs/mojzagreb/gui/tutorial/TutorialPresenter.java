/*
 * Holds the steps given at construction and, after the base class attaches a view, pushes them to
 * that view.
 */
package co._2cs.mojzagreb.gui.tutorial;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.mojzagreb.model.Step;

import java.util.List;

public class TutorialPresenter extends BasePresenter<TutorialView> {

    List<Step> steps;

    public TutorialPresenter(List<Step> steps) {
        this.steps = steps;
    }

    @Override
    public void attachView(TutorialView view) {
        super.attachView(view);
        view.setTutorial(steps);
    }

    @Override
    public void finish() {
    }
}
