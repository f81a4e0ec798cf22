/*
 * Shows a centred dialog with draw-rule text and a close button. The rule string is applied when
 * onCreate inflates the layout on the first show; if the string is null or empty, the layout's own
 * text stays. show widens the window to the display width, which requires an Activity context.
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

public class DrawRuleDialog extends Dialog {

    private Context context;

    private String rule;


    public DrawRuleDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_darw_rule,null);
        bindViews(contentView);
        setContentView(contentView);
    }

    private void bindViews(View contentView) {
        // TextUtils.isEmpty is true for both null and "", so neither one overwrites the layout
        // text.
        if (!TextUtils.isEmpty(rule)){
            TextView tvContent=(TextView)contentView.findViewById(R.id.count_content) ;
            tvContent.setText(rule);
        }
        contentView.findViewById(R.id.iv_close).setOnClickListener(new DrawRuleDismissListener(this));
    }

    @Override
    public void show() {
        super.show();
        // Any non-Activity context fails this cast.
        WindowManager windowManager= ((Activity)context).getWindowManager();
        Display display=windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.width= display.getWidth();
        getWindow().setAttributes(lp);
    }

    private void setupWindow(){
        // Lets a tap outside the dialog cancel it.
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);

    }
}
