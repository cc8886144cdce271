/*
 * Screen side of the tutorial, which receives the step list to show.
 */
package co._2cs.mojzagreb.gui.tutorial;

import co._2cs.mojzagreb.model.Step;

import java.util.List;

public interface TutorialView {

    void setTutorial(List<Step> steps);
}
