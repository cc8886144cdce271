package co._2cs.mojzagreb.linkpreview;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SearchUrls {
    /**
     * Every whitespace-separated word that parses as a URL with a scheme, in order. The list is
     * mutable.
     */
    public static List<String> matches(String text) {
        List<String> urls = new ArrayList<>();
        for (String word : text.split("\\s+")) {
            try {
                urls.add(new URL(word).toString());
            } catch (MalformedURLException e) {
                // not a URL
            }
        }
        return urls;
    }
}
