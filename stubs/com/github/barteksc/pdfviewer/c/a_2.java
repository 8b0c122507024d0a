// Stand-in for the PDF viewer's listener type that PdfViewActivity passes (as null) to the
// configurator; see PDFView.
package com.github.barteksc.pdfviewer.c;

public interface a_2 {
}
