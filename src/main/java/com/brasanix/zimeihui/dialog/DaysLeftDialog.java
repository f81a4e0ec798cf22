/*
 * Dialog that shows a single tip line with the given number of days left, centered and stretched
 * to the full display width. Tapping the tip notifies the DaysLeftListener and then dismisses the
 * dialog; the close button only dismisses it.
 */
package com.brasanix.zimeihui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brasanix.camrea.R;
import com.brasanix.customviews.BaseDialog;

/**
 * description:展示剩余天数弹框
 */

public class DaysLeftDialog extends BaseDialog implements View.OnClickListener {

    private DaysLeftListener listener;

    /**
     * The listener may be null. Context must be an Activity because adjustWindowWidth casts it.
     */
    public DaysLeftDialog(@NonNull Context context, int themeResId, DaysLeftListener onItemClickListener, int day) {
        super(context, themeResId);
        this.listener = onItemClickListener;
        initView(context, day);
        adjustWindowWidth(context);
    }

    private void initView(Context context, int day) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.days_left_layout, null);
        inflate.findViewById(R.id.close).setOnClickListener(this);
        TextView textView = (TextView) inflate.findViewById(R.id.days_left_tip);
        textView.setOnClickListener(this);
        // For example, day 3 gives "仅剩3天，快去瞧瞧".
        textView.setText(String.format("仅剩%d天，快去瞧瞧", day));
        setContentView(inflate);
    }

    private void adjustWindowWidth(Context context) {
        //获取Dialog的窗口，设置窗口宽度为充满全屏
        getWindow().setGravity(Gravity.CENTER);
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        //获取对话框当前的参值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = display.getWidth();    //宽度设置为屏幕宽度
        getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void onClick(View v) {
        // Only the tip view triggers the listener, and it is passed 0 rather than the day given to
        // the constructor. Both the tip and the close button fall through to dismiss.
        if (v.getId() == R.id.days_left_tip && listener != null) {
            listener.onDaySelected(0);
        }
        dismiss();
    }

    public interface DaysLeftListener {
        void onDaySelected(int day);
    }
}
