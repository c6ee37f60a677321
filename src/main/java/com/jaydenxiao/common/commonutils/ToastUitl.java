/*
 * Each method takes its context from BaseApplication.getAppContext, so none works before the
 * application's onCreate has stored it. The int overloads treat the int as a string resource id,
 * not as text. showToastWithImg builds its own view instead of the platform's default toast view.
 */
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * Toasts on the application context, so callers need none.
 */
public class ToastUitl {

    public static void showShort(String message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int strResId) {
        // A number meant as text must go through String.valueOf first, or it is looked up as a
        // resource id.
        Toast.makeText(BaseApplication.getAppContext(), strResId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int strResId) {
        Toast.makeText(BaseApplication.getAppContext(), strResId, Toast.LENGTH_LONG).show();
    }

    /**
     * A centred toast with an image above its text.
     */
    public static void showToastWithImg(String text, int res) {
        Context context = BaseApplication.getAppContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(res);
        layout.addView(image);
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(textView);
        // Built with new Toast and setView because makeText only fills the default text view.
        Toast toast = new Toast(context);
        toast.setView(layout);
        // Offsets of 0 and 0 keep the toast exactly at the screen centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
