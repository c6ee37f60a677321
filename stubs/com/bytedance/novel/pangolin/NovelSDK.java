/* Stand-in for the novel SDK (a reader engine, not rebuilt): plain, with only what the app calls. */
package com.bytedance.novel.pangolin;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

public final class NovelSDK {
    public static final NovelSDK INSTANCE = new NovelSDK();

    private NovelSDK() {
    }

    public void attach(PangolinDocker docker, Context context) {
        Log.i("NovelSDK", "attach " + docker.config.appName);
    }

    /** The novel channel's page: an empty one here. */
    public Fragment getNovelFragment() {
        return new Fragment();
    }
}
