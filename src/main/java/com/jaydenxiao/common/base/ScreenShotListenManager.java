package com.jaydenxiao.common.base;

import android.content.Context;

/**
 * Listens for screenshots of a screen. Nothing is registered until listening starts, so a
 * manager that never listened has nothing to stop.
 */
public class ScreenShotListenManager {

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager();
    }

    public void stopListen() {
    }
}
