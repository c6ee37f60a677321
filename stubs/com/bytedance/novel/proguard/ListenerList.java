/* Stand-in for the reader engine SDK (not served): a plain type with only what com.belnevio.reader.lib uses. */
package com.bytedance.novel.proguard;

import java.util.ArrayList;
import java.util.List;

/** Listeners of one model, notified in the order they were added. */
public class ListenerList<T> {
    private final List<ModelListener<T>> listeners = new ArrayList<>();
    private final boolean unique;

    /** @param unique when true, a listener that is already in the list is not added again */
    public ListenerList(boolean unique) {
        this.unique = unique;
    }

    public void add(ModelListener<T> listener) {
        if (listener != null && !(unique && listeners.contains(listener))) {
            listeners.add(listener);
        }
    }

    public void remove(ModelListener<T> listener) {
        listeners.remove(listener);
    }

    /** Works on a copy, so a listener may remove itself while it is notified. */
    public void dispatch(T model) {
        for (ModelListener<T> listener : new ArrayList<>(listeners)) {
            listener.onModelChanged(model);
        }
    }

    public void clear() {
        listeners.clear();
    }
}
