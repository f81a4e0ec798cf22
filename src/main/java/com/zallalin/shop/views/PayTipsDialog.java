/*
 * Asks about setting a payment password, in a centered dialog as wide as the display, with two
 * choices. tv_later is handled by PayTipsClickListener and tv_now by PayTipsSetPasswordListener,
 * and each listener is given this dialog. Gravity and outside-touch cancel are set in onCreate,
 * while the width is applied in show after super.show. The context must be an Activity.
 */
package com.zallalin.shop.views;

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

import com.zallalin.shop.R;

/**
 * 支付密码提示框
 */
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pw_tips, null);

        initViews(view);
        setContentView(view);
    }

    private void initViews(View view) {
        // The two buttons have separate listener classes, so each choice's behavior lives outside
        // this dialog.
        view.findViewById(R.id.tv_later).setOnClickListener(new PayTipsClickListener(this));
        view.findViewById(R.id.tv_now).setOnClickListener(new PayTipsSetPasswordListener(this));

    }

    @Override
    public void show() {
        super.show();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度为屏幕宽度
        this.getWindow().setAttributes(p);     //设置生效
    }

    private void setupWindow() {
        setCanceledOnTouchOutside(true);
        this.getWindow().setGravity(Gravity.CENTER);
    }


}
