/*
 * Asks for a payment password in a centred, display-wide dialog that shows the amount and passes
 * password input to the caller's PasswordListener. Price and listener are read only when onCreate
 * builds the views on the first show, so setPrice and setListener must be called before that.
 * Later calls change the fields but not the views already shown. The close icon goes to
 * PayCheckCloseListener.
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
import android.widget.TextView;

import com.brasanix.customviews.PasswordEditText;
import com.brasanix.shop.R;

public class PayCheckDialog extends Dialog {

    private Context context;

    private PasswordEditText.PasswordListener listener;
    private String price;

    public PayCheckDialog(@NonNull Context context) {
        super(context, R.style.PWCheckDialogStyle);
        this.context = context;
    }

    private void initViews(View rootView) {
        rootView.findViewById(R.id.iv_close).setOnClickListener(new PayCheckCloseListener(this));
        PasswordEditText editText = (PasswordEditText) rootView.findViewById(R.id.et_pw);
        TextView price_tv = (TextView) rootView.findViewById(R.id.tv_price);
        // A price left null shows as empty text.
        price_tv.setText(price);
        editText.setListener(listener);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pw_check, null);
        initViews(rootView);
        setContentView(rootView);
    }



    @Override
    public void show() {
        // The width is applied after super.show, once the window exists; the context must be an
        // Activity.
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

    public void setListener(PasswordEditText.PasswordListener listener) {
        this.listener = listener;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
