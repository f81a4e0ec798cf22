/*
 * Builds a title-less dialog from its layout, keeps its reason and time text views, and makes the
 * OK button dismiss it. The getters and setters read and write those views directly, so the values
 * live only in what the views show.
 */
package com.brasanix.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brasanix.customviews.R;

/**
 * Tells a user that their live shows are suspended: the reason and the time span, closed by its
 * button.
 */
public class LivePunishDialog extends Dialog {

    private final TextView reasonText;
    private final TextView timeText;

    public LivePunishDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_live_punish);
        reasonText = findViewById(R.id.tvContent);
        timeText = findViewById(R.id.time);
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public String getReason() {
        // Returns whatever the view shows, which may be layout text if setReason was never called.
        return reasonText.getText().toString();
    }

    public void setReason(String reason) {
        reasonText.setText(reason);
    }

    public String getTime() {
        return timeText.getText().toString();
    }

    public void setTime(String time) {
        timeText.setText(time);
    }
}
