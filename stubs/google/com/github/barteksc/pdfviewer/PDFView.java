// Stand-in for android-pdf-viewer's PDFView: the real one renders through pdfium's native library, which cannot load here.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Takes the document and counts its pages (the page objects of the PDF); it draws nothing of them. */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final byte[] bytes;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public void load() {
            pageCount = 0;
            for (Matcher page = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1)); page.find(); ) {
                pageCount++;
            }
        }
    }
}
