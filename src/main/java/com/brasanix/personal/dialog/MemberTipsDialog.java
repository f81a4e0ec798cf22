/*
 * Shows a centred dialog saying that a given membership level or higher is required, with "later"
 * and "now" buttons handled by separate listener objects. The level name is fixed at construction
 * and inserted into the tip text when onCreate builds the views. show widens the window to the
 * display width, which needs an Activity context.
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
import android.widget.TextView;

import com.brasanix.personal.R;

public class MemberTipsDialog extends Dialog {

    private Context context;


    private String levelName="";
    TextView tipsText;

    public MemberTipsDialog(@NonNull Context context,String levelName) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context=context;
        this.levelName=levelName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_member_tips,null);
        bindViews(contentView);
        setContentView(contentView);
    }

    private void bindViews(View contentView) {
        contentView.findViewById(R.id.tv_later).setOnClickListener(new MemberTipsLaterClickListener(this));
        tipsText=(TextView)contentView.findViewById(R.id.tv_1);
        // Plain concatenation: a level name of "Gold" gives "您好，升级为Gold及以上才能", and a null name
        // appears as "null".
        tipsText.setText("您好，升级为"+levelName+"及以上才能");
        contentView.findViewById(R.id.tv_now).setOnClickListener(new MemberTipsUpgradeClickListener(this));
    }

    @Override
    public void show() {
        super.show();
        // Fails with a ClassCastException unless the dialog was built with an Activity.
        WindowManager windowManager= ((Activity)context).getWindowManager();
        Display display=windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.width= display.getWidth();
        getWindow().setAttributes(lp);
    }

    private void setupWindow(){
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);

    }
}
