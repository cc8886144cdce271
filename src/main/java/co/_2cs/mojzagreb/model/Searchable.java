/*
 * Common view of an item's name and its icon, given by URL or resource id.
 */
package co._2cs.mojzagreb.model;

public interface Searchable {

    public String getIconUrl();

    public int getIconResourceId();

    public String getName();
}
