/* Stand-in for the reader engine SDK (not served): a plain type with only what com.belnevio.reader.lib uses. */
package com.bytedance.novel.proguard;

public interface ReaderModel {
    int getType();

    /** Takes over the state of the given model. */
    void reset(ReaderModel model);
}
