/* Stand-in for the reader engine SDK (not served): a plain type with only what com.belnevio.reader.lib uses. */
package com.bytedance.novel.proguard;

public interface ModelComponent<T extends ReaderModel> {
    void addListener(ModelListener<T> listener);

    void removeListener(ModelListener<T> listener);

    void setModel(T model);

    T getModel();
}
