/* Stand-in for the reader engine SDK (not served): a plain type with only what com.belnevio.reader.lib uses. */
package com.bytedance.novel.proguard;

import android.content.Context;
import android.util.Log;

/** The engine's statistics, written to the log under the tag "ReaderStats". */
public final class ReaderStats {
    private static final String TAG = "ReaderStats";
    private static int bookType;

    private ReaderStats() {
    }

    public static void init(Context context, ReaderDependency dependency) {
        Log.i(TAG, "init");
    }

    public static void setBookType(int type) {
        bookType = type;
    }

    public static void logEvent(String event, int value) {
        Log.i(TAG, event + " value=" + value + " bookType=" + bookType);
    }

    public static void logDuration(String event, long startMillis) {
        Log.i(TAG, event + " duration=" + (System.currentTimeMillis() - startMillis) + " bookType=" + bookType);
    }
}
