/* Stand-in for the AppUpdate library's DownloadManager (the 2.x API the app calls is not served):
 * a small working replacement that downloads the apk from its URL into the given folder under the
 * given name, on a background thread. It shows no notification and installs nothing. */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static DownloadManager manager;
    private String apkName;
    private String apkUrl;
    private String downloadPath;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /** The notification icon; this stand-in shows no notification. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public void download() {
        File file = new File(downloadPath, apkName);
        String url = apkUrl;
        new Thread(() -> {
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                Log.i(TAG, "downloaded " + url + " to " + file);
            } catch (Exception e) {
                Log.e(TAG, "download of " + url + " failed", e);
                file.delete();
            }
        }, "apk-download").start();
    }
}
