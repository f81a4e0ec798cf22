/*
 * Shows an exchange dialog with the points a chosen count will consume, where the displayed cost
 * is ratio times count. Callers set the ratio and content before show, because show is where the
 * cost, content and count text are refreshed. The views and click listeners are created in the
 * constructor. Taps on close, decrease, increase and confirm go to listener objects that hold this
 * dialog, and an ExchangeListener is stored alongside.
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

public class ChangeTimeDialog extends Dialog {

    public void setExchangeListener(ExchangeListener listener) {
        this.listener = listener;
    }

    ExchangeListener listener;
    private Context context;

    TextView contentText;
    TextView pointsText;
    TextView countText;
    View contentView;

    int ratio;
    /**
     * Starts at 1, so a fresh dialog shows a count of 1 and a cost of one ratio.
     */
    int count = 1;
    int points;
    private String content;

    public void setPoints(int points) {
        this.points = points;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public ChangeTimeDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        // Inflated in the constructor rather than in onCreate, so bindViews can look up the text
        // views at construction time.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_change_time, null);
        bindViews(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(contentView);
    }

    private void bindViews(View contentView) {
        pointsText = (TextView) contentView.findViewById(R.id.tv_use_points);
        countText = (TextView) contentView.findViewById(R.id.tv_num);
        contentText = (TextView) contentView.findViewById(R.id.count_content);
        // At construction ratio is still 0, so this first shows "将消耗：0"; show recomputes the cost
        // after the setters have run.
        pointsText.setText("将消耗：" + ratio * count);
        countText.setText(count + "");
        contentView.findViewById(R.id.iv_close).setOnClickListener(new ChangeTimeCloseListener(this));
        contentView.findViewById(R.id.tv_reduce).setOnClickListener(new ChangeTimeDecreaseListener(this));
        contentView.findViewById(R.id.tv_add).setOnClickListener(new ChangeTimeIncreaseListener(this));
        contentView.findViewById(R.id.tv_exchange).setOnClickListener(new ChangeTimeConfirmListener(this));
    }

    @Override
    public void show() {
        super.show();
        // For example, ratio 50 and count 2 give "将消耗：100". Because this runs on every show,
        // values passed to setRatio and setContent after construction take effect here.
        pointsText.setText("将消耗：" + ratio * count);
        contentText.setText(content);
        countText.setText(count + "");
        // Needs an Activity context; any other Context fails this cast.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
    }

    private void setupWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }

    public interface ExchangeListener {
        /**
         * Receives the count chosen in the dialog.
         */
        void onExchange(int count);
    }
}
