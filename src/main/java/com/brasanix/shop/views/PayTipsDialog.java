/*
 * Shows a centred, display-wide payment prompt with two choices, later and now, and each choice is
 * handled by its own listener. The layout is built once in onCreate, and show afterwards stretches
 * the window to the display width; the context must be an Activity.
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

public class PayTipsDialog extends Dialog {
    Context context;

    public PayTipsDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pw_tips, null);
        initViews(rootView);
        setContentView(rootView);
    }


    @Override
    public void show() {
        super.show();
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度为屏幕宽度
        getWindow().setAttributes(p);
    }

    private void initViews(View rootView) {
        // Each listener is given this dialog instance.
        rootView.findViewById(R.id.tv_later).setOnClickListener(new PayLaterListener(this));
        rootView.findViewById(R.id.tv_now).setOnClickListener(new PayNowListener(this));
    }



    private void setupWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }


}
