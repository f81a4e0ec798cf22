/*
 * Centered prize dialog for one QueryRewardData.ResultBean, showing its image and remark text. For
 * type "goods" it also shows a submit button, its explanation and a divider line. The caller sets
 * the reward through setRewardData, and optionally an ActionListener, before the first show,
 * because onCreate reads the reward once while building the view. The submit and close handlers
 * receive this dialog and reach luckyListener through its package-private field.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.brasanix.personal.R;
import com.brasanix.personal.entry.QueryRewardData;
import com.brasanix.personal.listener.ActionListener;

public class LuckyDrawDialog extends Dialog {

    private Context context;
    /**
     * Required before the first show: bindViews calls its getters, so leaving it null makes
     * onCreate fail.
     */
    private QueryRewardData.ResultBean rewardData;

    /**
     * Package-private so the click handlers in this package can read it; it may stay null.
     */
    ActionListener luckyListener;

    /**
     * Returns this so calls can be chained after construction.
     */
    public LuckyDrawDialog setOnLuckyListener(ActionListener onLuckyListener) {
        this.luckyListener = onLuckyListener;
        return this;
    }

    public LuckyDrawDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lucky_draw, null);
        bindViews(view);
        setContentView(view);
    }

    private void bindViews(View view) {
        TextView title = (TextView) view.findViewById(R.id.tv_name);
        view.findViewById(R.id.tv_submit).setOnClickListener(new LuckyDrawConfirmClickListener(this));
        view.findViewById(R.id.iv_close).setOnClickListener(new LuckyDrawCloseClickListener(this));

        // Comparing from the literal side means a null type falls into the hiding branch instead
        // of throwing.
        if ("goods".equals(rewardData.getType())) {
            view.findViewById(R.id.tv_submit).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_shuoming).setVisibility(View.VISIBLE);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_submit).setVisibility(View.GONE);
            view.findViewById(R.id.tv_shuoming).setVisibility(View.GONE);
            view.findViewById(R.id.line).setVisibility(View.GONE);
        }

        ImageView reward = (ImageView) view.findViewById(R.id.iv_good);
        // Glide loads the image asynchronously. The navbar line color fills the ImageView while
        // loading and again if the load fails.
        RequestBuilder<Drawable> instance = com.bumptech.glide.Glide.with(context).load(rewardData.getImgUrl());
        instance.error(R.color.color_line_navbar);
        instance.placeholder(R.color.color_line_navbar);
        instance.into(reward);

        // The remark from the reward is the dialog's title text.
        title.setText(rewardData.getRemark());
    }

    @Override
    public void show() {
        super.show();
        // context must be an Activity for this cast. The width is applied after super.show(),
        // which runs onCreate on first show.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    private void setupWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setRewardData(QueryRewardData.ResultBean drawData) {
        this.rewardData = drawData;
    }
}
