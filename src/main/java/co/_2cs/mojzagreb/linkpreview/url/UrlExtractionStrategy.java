package co._2cs.mojzagreb.linkpreview.url;

import java.util.List;

/**
 * Interface for extraction strategies to be passed to crawler
 * to choose the most appropriate method / option for extracting urls
 * from plain text passed in.
 */
public interface UrlExtractionStrategy {
    /**
     * Receives the raw text given to the crawler and returns the URLs found in it.
     */
    List<String> extractUrls(final String textPassedToTextCrawler);
}
