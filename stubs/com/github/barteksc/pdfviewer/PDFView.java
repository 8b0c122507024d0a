// Stand-in for the PDF viewer view (android-pdf-viewer is not served, and its native renderer
// can't load here). It keeps the file that PdfViewActivity hands it and draws no pages; the
// configurator takes the calls under the names the activity writes.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator a(boolean enabled) { return this; }

        public Configurator b(boolean enabled) { return this; }

        public Configurator c(boolean enabled) { return this; }

        public Configurator d(boolean enabled) { return this; }

        public Configurator e(boolean enabled) { return this; }

        public Configurator a(int page) { return this; }

        public Configurator password(String password) { return this; }

        public Configurator a(com.github.barteksc.pdfviewer.c.a_2 listener) { return this; }

        public void load() {
            PDFView.this.file = file;
            invalidate();
        }
    }
}
