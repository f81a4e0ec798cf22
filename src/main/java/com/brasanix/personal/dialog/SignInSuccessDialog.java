/*
 * Centered sign-in result dialog. onCreate inflates dialog_sign_in_success, replaces its
 * count_content text with the string passed to setContent when one is given, and wires tv_close to
 * SignInCloseListener, which tracks and dismisses. show() stretches the window to the full display
 * width.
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

public class SignInSuccessDialog extends Dialog {

    public SignInSuccessDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    /**
     * Must be an Activity, because show() casts it to reach the window manager.
     */
    private Context context;

    /**
     * Read once in onCreate, so setContent must be called before the first show.
     */
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in_success, null);
        bindViews(view);
        setContentView(view);
    }

    private void bindViews(View view) {
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = (TextView) view.findViewById(R.id.count_content);
            contentView.setText(content);
        }

        view.findViewById(R.id.tv_close).setOnClickListener(new SignInCloseListener(this));
    }

    @Override
    public void show() {
        // super.show() runs first; on first show it triggers onCreate, and the width is then
        // written into the created window's attributes.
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
