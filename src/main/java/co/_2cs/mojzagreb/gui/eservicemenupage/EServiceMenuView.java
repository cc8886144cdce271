/*
 * Adds to the base menu view the one call that shows a category's header.
 */
package co._2cs.mojzagreb.gui.eservicemenupage;

import co._2cs.mojzagreb.gui.baseeservicemenupage.BaseEServiceMenuView;
import co._2cs.mojzagreb.model.Category;

public interface EServiceMenuView extends BaseEServiceMenuView {
    void setCategory(Category category);
}
