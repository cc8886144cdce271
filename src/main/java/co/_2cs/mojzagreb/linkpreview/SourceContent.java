package co._2cs.mojzagreb.linkpreview;

import java.util.ArrayList;
import java.util.List;

/**
 * What TextCrawler read from a page. Strings are empty, not null, when the page lacks them.
 */
public class SourceContent {
    boolean success;
    String finalUrl = "";
    String cannonicalUrl = "";
    String title = "";
    String description = "";
    List<String> images = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    /**
     * The address the page was read from, after redirects.
     */
    public String getFinalUrl() {
        return finalUrl;
    }

    /**
     * The host of the final address, e.g. "www.example.com".
     */
    public String getCannonicalUrl() {
        return cannonicalUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Absolute image addresses, the page's preview image first.
     */
    public List<String> getImages() {
        return images;
    }
}
