/*
 * Success dialog with four layout variants chosen by viewType in onCreate. The success, clock and
 * share variants show optional content text and a close button. The lucky variant adds a button
 * whose handler calls the package-private luckyListener's onOpenDraw. All close handlers track the
 * click and dismiss, and show() widens the window to the display width.
 */
package com.brasanix.personal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brasanix.personal.R;
import com.brasanix.personal.listener.ActionListener;

public class SignSuccessDialog extends Dialog {

    private Context context;
    private String content;
    /**
     * Read once in onCreate. Only "success_view", "lucky_view", "clock_view" and "share_view" have
     * layouts.
     */
    private String viewType = "success_view";

    /**
     * Read by SignSuccessLuckyListener. When null, the lucky button only tracks the click and
     * dismisses.
     */
    ActionListener luckyListener;

    public SignSuccessDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View view = null;
        // Comparison is exact and case-sensitive. The clock and share layouts reuse
        // bindContentView, so they need count_content and close ids.
        if (viewType.equals("success_view")) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_success, null);
            bindContentView(view);
        } else if(viewType.equals("lucky_view")){
            view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_success_lucky, null);
            bindLuckyView(view);
        } else if(viewType.equals("clock_view")){
            view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_success_clock, null);
            bindContentView(view);
        } else if(viewType.equals("share_view")){
            view = LayoutInflater.from(context).inflate(R.layout.dialog_share_success_clock, null);
            bindContentView(view);
        } else {
            dismiss();
        }
        setContentView(view);
    }

    private void bindContentView(View view) {
        // Null or empty content keeps the layout's own text.
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = (TextView) view.findViewById(R.id.count_content);
            contentView.setText(content);
        }
        view.findViewById(R.id.close).setOnClickListener(new SignSuccessCloseListener(this));
    }

    private void bindLuckyView(View view) {
        TextView contentView = (TextView) view.findViewById(R.id.count_content);
        // Unlike bindContentView, this sets the text even when content is empty.
        contentView.setText(content);
        view.findViewById(R.id.lucky).setOnClickListener(new SignSuccessLuckyListener(this));
        view.findViewById(R.id.close).setOnClickListener(new SignSuccessLuckyCloseListener(this));
    }

    @Override
    public void show() {
        // Width is applied after super.show(), which runs onCreate on first show; context must be
        // an Activity.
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
