/*
 * Shows a centered, screen-wide share-result dialog in one of two layouts, chosen by the style
 * field. Style "one" offers close and confirm buttons plus an optional left button; style "two"
 * offers close, QQ and WeChat buttons. Every button routes to onClick, which calls the
 * ShareListener's onShare or onConfirm and then dismisses.
 */
package com.brasanix.zimeihui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.brasanix.customviews.BaseDialog;
import com.tencent.qcloud.tim.uikit.R;

public class ShareSuccessDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private ShareListener listener;
    /**
     * Read in onCreate, so setShowLeftButton must be called before the dialog is first shown.
     */
    private boolean showLeftButton = false;
    /**
     * Layout selector, either "one" or "two"; it defaults to "one".
     */
    private String style = "one";

    public ShareSuccessDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public ShareSuccessDialog setShareListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareSuccessDialog setShowLeftButton(boolean showLeftButton) {
        this.showLeftButton = showLeftButton;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        View view = null;
        if (style.equals("one")) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_share_success, null);
            bindOneStyle(view);
        } else if (style.equals("two")) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_share_success_two, null);
            bindTwoStyle(view);
        } else {
            dismiss();
        }
        setContentView(view);
    }

    private void bindOneStyle(View view) {
        view.findViewById(com.brasanix.camrea.R.id.close).setOnClickListener(this);
        view.findViewById(R.id.sure).setOnClickListener(this);
        // The left button is bound and made visible only when requested; otherwise it stays as the
        // layout declares it.
        if (showLeftButton) {
            View left_button = view.findViewById(R.id.left_button);
            left_button.setOnClickListener(this);
            left_button.setVisibility(View.VISIBLE);
        }
    }

    private void bindTwoStyle(View view) {
        view.findViewById(com.brasanix.camrea.R.id.close).setOnClickListener(this);
        view.findViewById(R.id.qqShare).setOnClickListener(this);
        view.findViewById(R.id.wxShare).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // context must be an Activity for this cast; the window is widened to the display width
        // after showing.
        WindowManager manager = ((Activity) context).getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // left_button and qqShare both call onShare, while wxShare and sure both call onConfirm;
        // close has no case and only dismisses.
        switch (v.getId()) {
            case R.id.left_button:
                if (listener != null) {
                    listener.onShare();
                }
                break;
            case R.id.qqShare:
                if (listener != null) {
                    listener.onShare();
                }
                break;
            case R.id.wxShare:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.sure:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Dismisses after every click, whether or not a listener is set.
        dismiss();
    }

    private void initWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }

    public interface ShareListener {
        void onConfirm();

        void onShare();
    }
}
