package com.fensato.www.utils.ui.tips;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A short explanation shown in a dialog with one button that closes it.
 */
public class TipsHelper {

    public static void showTip(Activity activity, String tip) {
        new AlertDialog.Builder(activity).setMessage(tip).setPositiveButton("知道了", null).show();
    }
}
