/*
 * Builds a message dialog with up to two buttons through Builder. The setters only record the text
 * and listeners, and create makes a new dialog, fills in the message and binds each button.
 * Changes made after create therefore do not reach a dialog that already exists. A null button
 * text hides that button, and a null negative text also hides the vLine divider.
 */
package com.fensato.www.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.fensato.www.R;

/**
 * A message with a negative and a positive button; each button calls its listener with this dialog.
 */
public class JGDialogToast extends Dialog {

    /**
     * Package-private, so screens create it through Builder. The content view is set here so that
     * create can find its children.
     */
    JGDialogToast(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_content);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public JGDialogToast create() {
            JGDialogToast dialog = new JGDialogToast(context);
            ((TextView) dialog.findViewById(R.id.tvContent)).setText(message);
            bind(dialog, R.id.btnOk, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, R.id.btnClear, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // With only a positive button, the line between the two buttons is hidden too.
            if (negativeText == null) {
                dialog.findViewById(R.id.vLine).setVisibility(View.GONE);
            }
            return dialog;
        }

        /**
         * A click with a listener only calls that listener, with this dialog and BUTTON_POSITIVE
         * or BUTTON_NEGATIVE, and does not dismiss the dialog, so the listener must dismiss it.
         * Without a listener the click just dismisses.
         */
        private static void bind(final JGDialogToast dialog, int id, String text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            TextView button = dialog.findViewById(id);
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
