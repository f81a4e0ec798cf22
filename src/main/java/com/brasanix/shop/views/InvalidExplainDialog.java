/*
 * Shows an explanation dialog that is centred and as wide as the display, and that closes on a tap
 * outside or on the close icon. The layout is built once in onCreate, and show then stretches the
 * window width.
 */
package com.brasanix.shop.views;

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

import com.brasanix.shop.R;

public class InvalidExplainDialog extends Dialog {

    private Context context;

    public InvalidExplainDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    private void initViews(View rootView) {
        // The close icon's clicks go to InvalidCloseListener, which receives this dialog.
        rootView.findViewById(R.id.iv_close).setOnClickListener(new InvalidCloseListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_invalid_explain, null);
        initViews(rootView);
        setContentView(rootView);
    }


    @Override
    public void show() {
        // The width is set after super.show, once the window exists; the context must be an
        // Activity for the display lookup.
        super.show();
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度为屏幕宽度
        getWindow().setAttributes(p);
    }



    private void setupWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }
}
