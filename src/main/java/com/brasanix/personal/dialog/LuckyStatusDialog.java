/*
 * Draw-result dialog whose layout depends on status. "success" inflates a layout with continue,
 * get-chance and close buttons; "END" inflates one with get-chance and close only; any other
 * status dismisses without content. The dialog is its own click handler: every button closes it,
 * and continue and get-chance also notify the optional ActionListener. Call setStatus before the
 * first show, since onCreate reads it once.
 */
package com.brasanix.personal.dialog;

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
import com.brasanix.personal.R;
import com.brasanix.personal.listener.ActionListener;

public class LuckyStatusDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    /**
     * Defaults to the success layout. It must not be null, because onCreate calls equals on it.
     */
    private String status = "success";
    private ActionListener luckyListener;

    public LuckyStatusDialog setOnLuckyListener(ActionListener onLuckyListener) {
        this.luckyListener = onLuckyListener;
        return this;
    }

    /**
     * Matching is case-sensitive: "end" does not match "END" and takes the dismiss branch.
     */
    public LuckyStatusDialog setStatus(String status) {
        this.status = status;
        return this;
    }

    public LuckyStatusDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View view = null;
        if (status.equals("success")) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_lucky_status_one, null);
            bindSuccessViews(view);
        } else if(status.equals("END")){
            view = LayoutInflater.from(context).inflate(R.layout.dialog_lucky_status_two, null);
            bindEndViews(view);
        } else {
            // The return skips setContentView, which would otherwise receive a null view.
            dismiss();
            return;
        }
        setContentView(view);
    }

    private void bindSuccessViews(View view) {
        view.findViewById(R.id.continue_to).setOnClickListener(this);
        view.findViewById(R.id.get_chance).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
    }

    private void bindEndViews(View view) {
        view.findViewById(R.id.get_chance).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The get_chance and close ids exist in both layouts, so this one handler serves either
        // layout.
        int id = view.getId();
        if (id == R.id.continue_to) {
            dismiss();
            if (luckyListener != null) {
                // continue_to calls onOpenDraw and get_chance calls onOpenDrawTime, each only when
                // a listener is set.
                luckyListener.onOpenDraw();
            }
        } else if (id == R.id.get_chance) {
            dismiss();
            if (luckyListener != null) {
                luckyListener.onOpenDrawTime();
            }
        }
        // Runs for every click, including close, which has no branch of its own.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // context must be an Activity. The width is set after super.show(), which runs onCreate on
        // first show.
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
}
