/*
 * Dialog showing dialog_wait; setCancelable(false) blocks back-key and outside-touch dismissal, so
 * code must call dismiss itself.
 */
package com.zallalin.shop.views;

import android.app.Dialog;
import android.content.Context;

import com.zallalin.shop.R;

/**
 * 下单等待框：订单排队时显示，轮询到结果或失败后关闭，不能手动取消。
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_wait);
        setCancelable(false);
    }
}
