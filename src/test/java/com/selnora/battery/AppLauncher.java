/*
 * Runs the app the way a phone's launcher opens it, under Robolectric, and prints what its first
 * screen shows. It starts TestBackend, then finds the package's MAIN/LAUNCHER activity through the
 * package manager and builds it through setup. Finally it walks the window's view tree, and then
 * the latest dialog's tree if that dialog is showing, printing each non-empty text in child order.
 */
package com.selnora.battery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program here (README): the stand-in server, then the app's launcher activity under
 * Robolectric, its host, as a phone's launcher opens it; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        // The backend is started first so the base URL property it sets is in place before the
        // activity is created.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity gives null if no activity in the package matches, and the next line
        // would then fail.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // setup() runs create, start, resume and visible, so the printed views are the ones laid
        // out on first show.
        Activity first = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + launcher.activityInfo.name);
        print(first.getWindow().getDecorView());
        // Only the most recent dialog is checked; an earlier dialog still on screen is not
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A hidden or gone view stops the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped, so no blank lines are printed.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
