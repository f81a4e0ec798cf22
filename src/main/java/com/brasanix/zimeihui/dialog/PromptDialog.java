/*
 * Shows a centered, screen-wide prompt whose layout is picked by the type field. It wires that
 * layout's cancel and confirm buttons to this dialog and reports clicks through ConfirmListener.
 * onCreate inflates and binds the chosen layout, and show() widens the window once it is showing.
 * onClick dismisses the dialog before telling the listener which button was pressed.
 */
package com.brasanix.zimeihui.dialog;

import android.app.Activity;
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

import com.brasanix.customviews.BaseDialog;
import com.tencent.qcloud.tim.uikit.R;

public class PromptDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private ConfirmListener listener;
    private String content;
    /**
     * Chooses among the four layouts in onCreate and defaults to 1; any other value leaves no
     * view, and the dialog dismisses itself.
     */
    private int type = 1;

    public PromptDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public PromptDialog setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
        return PromptDialog.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        View view = null;
        if (type == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_simple, null);
            bindPlainButtons(view);
        } else if (type == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_jd_service, null);
            bindConfirmButtons(view);
        } else if (type == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_complex, null);
            bindTextButtons(view, content);
        } else if (type == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_kill, null);
            bindCloseButton(view);
        }

        // Without a matching layout nothing is set as content; the dialog closes instead.
        if (view == null) {
            dismiss();
            return;
        }
        setContentView(view);
    }

    private void bindPlainButtons(View view) {
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(com.android.live.R.id.confirm).setOnClickListener(this);
    }

    private void bindConfirmButtons(View view) {
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(com.android.live.R.id.confirm).setOnClickListener(this);
    }

    private void bindTextButtons(View view, String content) {
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(com.android.live.R.id.confirm).setOnClickListener(this);
        // An empty or null content leaves the layout's own text in place.
        if(!TextUtils.isEmpty(content)) {
            ((TextView) view.findViewById(com.android.live.R.id.content)).setText(content);
        }
    }

    /**
     * This layout binds only a cancel button, so only onCancel can be reached from it.
     */
    private void bindCloseButton(View view) {
        view.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes first, so the dialog goes away even when no listener is set.
        dismiss();
        if (listener == null) return;

        int id = v.getId();
        // The button ids come from two different generated R classes, matching the ids used when
        // binding.
        if (id == R.id.cancel) {
            listener.onCancel();
        } else if (id == com.android.live.R.id.confirm) {
            listener.onConfirm();
        }
    }

    private void initWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void show() {
        super.show();
        // The context must be an Activity or this cast throws; the window's width is then replaced
        // by the full display width.
        WindowManager manager = ((Activity) context).getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
