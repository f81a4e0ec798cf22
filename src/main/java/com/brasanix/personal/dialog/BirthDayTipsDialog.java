/*
 * Shows a centred birthday prompt with three tappable views (later, close and now), each wired to
 * its own listener object that holds this dialog. The layout is inflated in onCreate, so it exists
 * only after the first show; show then widens the window to the full display width. A
 * DatePickCallback can be stored through setOnSureListener.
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
import com.brasanix.personal.callback.DatePickCallback;

public class BirthDayTipsDialog extends Dialog {

    private Context context;

    /**
     * Package-private, so classes in this package can reach it; this class itself only stores it.
     */
    DatePickCallback listener;

    public BirthDayTipsDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_birthday_tips,null);
        bindClicks(contentView);
        setContentView(contentView);
    }

    private void bindClicks(View contentView) {
        contentView.findViewById(R.id.tv_later).setOnClickListener(new BirthDayTipsDismissListener(this));
        contentView.findViewById(R.id.iv_close).setOnClickListener(new BirthDayTipsCancelListener(this));
        contentView.findViewById(R.id.tv_now).setOnClickListener(new BirthDayTipsConfirmListener(this));
    }

    @Override
    public void show() {
        super.show();
        // The cast requires the dialog to be built with an Activity context; any other Context
        // fails here with a ClassCastException.
        WindowManager windowManager= ((Activity)context).getWindowManager();
        Display display=windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        // Set after super.show(), so it applies to the window show has just displayed; the height
        // is left as it is.
        lp.width= display.getWidth();
        getWindow().setAttributes(lp);
    }

    private void setupWindow(){
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }
    public void setOnSureListener(DatePickCallback listener){
        this.listener=listener;
    }
}
