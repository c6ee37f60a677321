package com.jaydenxiao.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that is given none.
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
