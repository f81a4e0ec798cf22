/*
 * Adds nothing to EditText: both constructors pass straight to the platform widget, so it behaves
 * exactly as EditText.
 */
package com.brasanix.zimeihui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 退款说明的输入框。
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
