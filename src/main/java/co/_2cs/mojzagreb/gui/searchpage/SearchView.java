/*
 * Presenter-to-view contract: deliver searchable items and read the UI language.
 */
package co._2cs.mojzagreb.gui.searchpage;

import co._2cs.mojzagreb.model.Searchable;

import java.util.List;

public interface SearchView {
    void setSearchableItems(List<Searchable> searchableItems);
    String getLanguage();
}
