/*
 * Base class for engine-attached components that each hold one model and a list of model
 * listeners. attach stores the engine and then runs the onAttached hook. setModel copies a
 * non-null model into the held one through reset and notifies every listener. release clears the
 * listeners and drops the engine reference.
 */
package com.belnevio.reader.lib;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.novel.proguard.EngineAttachable;
import com.bytedance.novel.proguard.ListenerList;
import com.bytedance.novel.proguard.ModelComponent;
import com.bytedance.novel.proguard.ModelListener;
import com.bytedance.novel.proguard.ReaderModel;

public abstract class ReaderComponent<T extends ReaderModel> implements ModelComponent<T>, EngineAttachable {
    protected final ListenerList<T> listeners = new ListenerList<>(true);
    protected T model;
    protected ReaderEngine reader;

    @Override
    public void attach(ReaderEngine reader) {
        this.reader = reader;
        this.onAttached();
    }

    protected void onAttached() {
    }

    @Override
    public void addListener(ModelListener<T> listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(ModelListener<T> listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void setModel(@Nullable T model) {
        if (model != null) {
            this.model.reset(model);
        }

        // Listeners are notified even when the argument is null; in that case the held model stays
        // as it was.
        this.listeners.dispatch(model);
    }

    @Override
    @CallSuper
    public void release() {
        this.listeners.clear();
        this.reader = null;
    }

    @Override
    @NonNull
    public T getModel() {
        return this.model;
    }
}
