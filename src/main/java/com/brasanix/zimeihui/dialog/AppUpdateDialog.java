package com.brasanix.zimeihui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brasanix.camrea.R;

/** The new-version dialog: what the version brings, and the buttons to update or not. */
public class AppUpdateDialog extends Dialog {

    public AppUpdateDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_app_update);
        setCancelable(false);
    }

    /** Both buttons go to the listener, which tells them apart by id. */
    public void setClickListener(View.OnClickListener listener) {
        findViewById(R.id.not_update_btn).setOnClickListener(listener);
        findViewById(R.id.goto_update_btn).setOnClickListener(listener);
    }

    public void setUpdateInfo(String info) {
        ((TextView) findViewById(R.id.update_info)).setText(info);
    }

    public void setNoPromptButtonText(String text) {
        ((TextView) findViewById(R.id.not_update_btn)).setText(text);
    }
}
