package com.jaydenxiao.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the running requests of a screen, so that they end with it.
 */
public class RxManager {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * Unsubscribes every request added so far; later ones can still be added.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
