package com.brasanix.customviews;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's plain dialog base: a Dialog with the theme its subclass hands in.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
