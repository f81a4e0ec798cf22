/*
 * Centered prompt dialog in ActionSheetDialogStyle. Its tv_later button only closes it, while
 * tv_now closes it and opens password setup; both handlers receive this dialog. show() widens the
 * window to the full display width, and a touch outside cancels the dialog.
 */
package com.brasanix.personal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.brasanix.personal.R;

public class PayTipsDialog extends Dialog {

    /**
     * Package-private because PayTipsNowListener starts an activity from it. It must also be an
     * Activity for the cast in show().
     */
    Context context;

    public PayTipsDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_tips, null);
        bindListeners(view);
        setContentView(view);
    }

    private void bindListeners(View view) {
        view.findViewById(R.id.tv_later).setOnClickListener(new PayTipsLaterListener(this));
        view.findViewById(R.id.tv_now).setOnClickListener(new PayTipsNowListener(this));
    }

    @Override
    public void show() {
        // Comes before the width change because on first show it runs onCreate and creates the
        // content.
        super.show();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    private void setupWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }
}
