package co._2cs.mojzagreb.linkpreview;

import android.os.AsyncTask;

import co._2cs.mojzagreb.linkpreview.url.DefaultUrlExtractionStrategy;
import co._2cs.mojzagreb.linkpreview.url.UrlExtractionStrategy;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Builds a link preview: reads the first URL of a text and fetches that page with jsoup in the
 * background, taking its title, description, preview image and host.
 */
public class TextCrawler {
    static final int TIMEOUT_MILLIS = 15000;

    UrlExtractionStrategy urlExtractionStrategy = new DefaultUrlExtractionStrategy();
    GetCode getCodeTask;

    public void makePreview(LinkPreviewCallback callback, String text) {
        cancel();
        getCodeTask = new GetCode(callback);
        getCodeTask.execute(text);
    }

    /**
     * A cancelled preview never reaches its callback.
     */
    public void cancel() {
        if (getCodeTask != null) {
            getCodeTask.cancel(true);
        }
    }

    /**
     * Collapses every run of whitespace, line breaks included, to one space and trims the ends.
     */
    public static String extendedTrim(String content) {
        return content.replaceAll("\\s+", " ").trim();
    }

    /**
     * The content attribute of the first of the given meta tags that has one, else "".
     */
    static String meta(Document document, String... queries) {
        for (String query : queries) {
            Element element = document.selectFirst(query);
            if (element != null && !element.attr("content").isEmpty()) {
                return element.attr("content");
            }
        }
        return "";
    }

    class GetCode extends AsyncTask<String, Void, SourceContent> {
        LinkPreviewCallback callback;

        GetCode(LinkPreviewCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            callback.onPre();
        }

        @Override
        protected SourceContent doInBackground(String... texts) {
            SourceContent sourceContent = new SourceContent();
            List<String> urls = urlExtractionStrategy.extractUrls(texts[0]);
            if (urls.isEmpty()) {
                return sourceContent;
            }
            try {
                Connection.Response response = Jsoup.connect(urls.get(0)).timeout(TIMEOUT_MILLIS).followRedirects(true).execute();
                Document document = response.parse();
                sourceContent.finalUrl = response.url().toString();
                sourceContent.cannonicalUrl = new URL(sourceContent.finalUrl).getHost();
                String title = meta(document, "meta[property=og:title]");
                sourceContent.title = extendedTrim(title.isEmpty() ? document.title() : title);
                sourceContent.description = extendedTrim(meta(document, "meta[property=og:description]", "meta[name=description]"));
                // Relative image addresses are resolved against the page's address.
                Element image = document.selectFirst("meta[property=og:image][content]");
                String imageUrl = image != null ? image.absUrl("content") : "";
                if (imageUrl.isEmpty()) {
                    image = document.selectFirst("img[src]");
                    imageUrl = image != null ? image.absUrl("src") : "";
                }
                if (!imageUrl.isEmpty()) {
                    sourceContent.images.add(imageUrl);
                }
                sourceContent.success = true;
            } catch (IOException e) {
                sourceContent.success = false;
            }
            return sourceContent;
        }

        @Override
        protected void onPostExecute(SourceContent sourceContent) {
            callback.onPos(sourceContent, !sourceContent.isSuccess());
        }
    }
}
