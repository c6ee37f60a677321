/* Stand-in for android-pdf-viewer (a renderer, not rebuilt): plain, with only what the app calls. */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
