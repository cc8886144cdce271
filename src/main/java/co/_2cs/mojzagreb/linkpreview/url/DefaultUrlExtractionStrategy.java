/*
 * Finds URLs in text handed to the text crawler by calling SearchUrls.matches, then runs only the
 * first match through TextCrawler.extendedTrim and returns the list in its original order.
 */
package co._2cs.mojzagreb.linkpreview.url;

import co._2cs.mojzagreb.linkpreview.SearchUrls;
import co._2cs.mojzagreb.linkpreview.TextCrawler;

import java.util.List;

public class DefaultUrlExtractionStrategy implements UrlExtractionStrategy {
    @Override
    public List<String> extractUrls(String textPassedToTextCrawler) {

        List<String> matches = SearchUrls.matches(textPassedToTextCrawler);

        //trims the first matched url
        if (matches.size() > 0){
            matches.set(0, TextCrawler.extendedTrim(matches.get(0)));
        }

        return matches;
    }
}
