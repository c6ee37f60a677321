/* Stand-in for android-pdf-viewer (a renderer, not rebuilt): plain, with only what the app calls. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
