/*
 * Collects a payment password in a centered dialog as wide as the display, showing a price and
 * forwarding input to a PasswordEditText listener. setPrice and setPasswordListener must both be
 * called before the first show, because initViews reads price and passwordListener only once,
 * during onCreate. Calls made afterwards change the fields but not the views. The close icon is
 * handled by PayCheckClickListener, which is given this dialog.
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
import android.widget.TextView;

import com.brasanix.customviews.PasswordEditText;
import com.zallalin.shop.R;

/**
 * 支付密码输入框
 */
public class PayCheckDialog extends Dialog {
    private Context context;

    private PasswordEditText.PasswordListener passwordListener;

    public PayCheckDialog(@NonNull Context context) {
        // Uses PWCheckDialogStyle rather than the ActionSheetDialogStyle that the other dialogs
        // here use.
        super(context, R.style.PWCheckDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pw_check, null);

        initViews(view);
        setContentView(view);
    }

    private void initViews(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(new PayCheckClickListener(this));
        final PasswordEditText editText = ((PasswordEditText) view.findViewById(R.id.et_pw));
        TextView tv_price = ((TextView) view.findViewById(R.id.tv_price));
        // A price still null at this point shows as empty text.
        tv_price.setText(price);
        // The edit text reports the entered password to whatever listener was set before onCreate.
        editText.setListener(passwordListener);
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

    public void setPasswordListener(PasswordEditText.PasswordListener listener) {
        this.passwordListener = listener;

    }

    private String price;

    public void setPrice(String price) {
        this.price = price;

    }
}
