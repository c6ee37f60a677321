/*
 * A plain Dialog subclass that adds nothing beyond the context constructor.
 */
package com.selnora.battery.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }
}
