package co._2cs.mojzagreb.linkpreview;

/**
 * Called on the main thread: onPre before the page is fetched, onPos with the result.
 */
public interface LinkPreviewCallback {
    void onPre();

    /**
     * isNull is true when no page could be read; sourceContent is never null.
     */
    void onPos(SourceContent sourceContent, boolean isNull);
}
