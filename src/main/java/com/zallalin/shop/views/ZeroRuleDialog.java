/*
 * Shows a rules notice in a centered dialog as wide as the display, with a close control and an
 * underlined rules link. tv_close is handled by ZeroRuleTrackingDismissListener and tv_rules by
 * ZeroRuleRulesClickListener, and each is given this dialog. Gravity and outside-touch cancel are
 * set in onCreate before the content, while the width is applied in show after super.show, which
 * casts the context and therefore needs an Activity.
 */
package com.zallalin.shop.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallalin.shop.R;

/**
 * 规则说明框
 */
public class ZeroRuleDialog extends Dialog {
    Context context;
    /**
     * Assigned only in initViews, so it is null until onCreate has run.
     */
    TextView rulesView;

    public ZeroRuleDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.zero_rule_lyout, null);

        initViews(view);
        setContentView(view);
    }

    private void initViews(View view) {
        rulesView = ((TextView) view.findViewById(R.id.tv_rules));
        // setFlags replaces all paint flags, so only underline and anti-aliasing remain and any
        // other flag already set on this paint is cleared.
        rulesView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        view.findViewById(R.id.tv_close).setOnClickListener(new ZeroRuleTrackingDismissListener(this));
        // The underlined text is itself the clickable target that opens the rules.
        view.findViewById(R.id.tv_rules).setOnClickListener(new ZeroRuleRulesClickListener(this));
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
