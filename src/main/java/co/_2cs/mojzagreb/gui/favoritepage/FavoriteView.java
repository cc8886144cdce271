/*
 * Adds to the base menu view the one call that shows a category header on the favorites screen.
 */
package co._2cs.mojzagreb.gui.favoritepage;

import co._2cs.mojzagreb.gui.baseeservicemenupage.BaseEServiceMenuView;
import co._2cs.mojzagreb.model.Category;

public interface FavoriteView extends BaseEServiceMenuView {
    void setCategory(Category category);
}
