/*
 * A Dialog on the given context, adding nothing to it.
 */
package com.jaydenxiao.common.base;

import android.app.Dialog;
import android.content.Context;

public class MyDialog extends Dialog {
    public MyDialog(Context context) {
        super(context);
    }
}
