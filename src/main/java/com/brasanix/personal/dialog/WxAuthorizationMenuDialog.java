/*
 * Bottom menu whose options depend on the status passed in. Status 1 hides the_main and makes
 * the_remove report option 2; status 2 makes the_main report 1 and the_remove report 2; cancel
 * only dismisses. Unlike the other dialogs here, the content is set and wired in the constructor,
 * so the views exist before show().
 */
package com.brasanix.personal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.brasanix.personal.R;

public class WxAuthorizationMenuDialog extends Dialog {

    private Context context;
    /**
     * The default of 2 is always replaced by the constructor argument.
     */
    private int status = 2;
    OptionSelectedListener listener;

    public WxAuthorizationMenuDialog setOnOptionSelectedListener(OptionSelectedListener onClickListener) {
        this.listener = onClickListener;
        return this;
    }

    public WxAuthorizationMenuDialog(@NonNull Context context, int status) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.status = status;
        // bindMenuItems must come after setContentView, since findViewById searches the content
        // just set.
        setContentView(R.layout.dialog_wx_authorization_list_menu);
        setupWindow();
        bindMenuItems();
    }

    private void bindMenuItems() {
        // Any other status wires neither option, leaving only cancel active.
        if (status == 1) {
            findViewById(R.id.the_main).setVisibility(View.GONE);
            findViewById(R.id.the_remove).setOnClickListener(new WxMenuRemoveListener(this));
        } else if (status == 2) {
            findViewById(R.id.the_main).setOnClickListener(new WxMenuMainListener(this));
            findViewById(R.id.the_remove).setOnClickListener(new WxMenuRemoveConfirmListener(this));
        }
        findViewById(R.id.cancel).setOnClickListener(new WxMenuCancelListener(this));
    }

    private void setupWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        super.show();
        // context must be an Activity for this cast. The width is applied after super.show() to
        // the shown window.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    public interface OptionSelectedListener {
        /**
         * Receives 1 from the_main and 2 from either remove handler.
         */
        void onOptionSelected(int option);
    }
}
