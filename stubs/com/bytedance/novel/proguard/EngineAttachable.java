/* Stand-in for the reader engine SDK (not served): a plain type with only what com.belnevio.reader.lib uses. */
package com.bytedance.novel.proguard;

import com.belnevio.reader.lib.ReaderEngine;

/** A component that the engine hands itself to when it is built, and releases when it ends. */
public interface EngineAttachable {
    void attach(ReaderEngine reader);

    void release();
}
