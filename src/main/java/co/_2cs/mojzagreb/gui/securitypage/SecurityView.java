/*
 * Base e-service menu view plus a setter for the category shown.
 */
package co._2cs.mojzagreb.gui.securitypage;

import co._2cs.mojzagreb.gui.baseeservicemenupage.BaseEServiceMenuView;
import co._2cs.mojzagreb.model.Category;

public interface SecurityView extends BaseEServiceMenuView {
    void setCategory(Category category);
}
