/*
 * Shows a wallet notice in a centered dialog as wide as the display, with two wired controls. The
 * close icon is handled by WalletTipsDismissListener and tv_now by WalletRechargeClickListener,
 * and both are given this dialog. Tapping outside also cancels the dialog. Gravity is set in
 * onCreate, and the width is applied in show after super.show, which casts the context and
 * therefore needs an Activity.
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
 * 钱包提示框
 */
public class WalletTipsDialog extends Dialog {
    private Context context;

    public WalletTipsDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_tips, null);

        initViews(view);
        setContentView(view);
    }

    private void initViews(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(new WalletTipsDismissListener(this));
        // Dismissing and the recharge action live in separate listener classes, so this dialog
        // holds no behavior of its own beyond layout.
        view.findViewById(R.id.tv_now).setOnClickListener(new WalletRechargeClickListener(this));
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
