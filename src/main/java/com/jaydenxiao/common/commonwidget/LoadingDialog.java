/*
 * Holds the current dialog in a static field, so whatever shows also cancels it, without keeping a
 * reference. Showing always cancels the previous dialog first, and cancelling clears the field.
 */
package com.jaydenxiao.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaydenxiao.common.R;

/**
 * One loading dialog at a time, shown over an activity.
 */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        // Uses the default loading text and allows back to dismiss it.
        return showDialogForLoading(context, context.getString(R.string.loading), true);
    }

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // Cancelled first so an older dialog is not left on screen and out of reach once the field
        // is overwritten.
        cancelDialogForLoading();
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.setCancelable(cancelable);
        // Touches outside never dismiss it, even when back may.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(layout);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            // Cleared so a second cancel, or one with nothing shown, does nothing.
            mLoadingDialog = null;
        }
    }
}
