/* Stand-in for Tencent's TUIKit (not served): the notice bar above the messages. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.notice;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private final TextView content;

    public NoticeLayout(Context context) {
        super(context);
        content = new TextView(context);
        content.setPadding(24, 16, 24, 16);
        addView(content);
    }

    public TextView getContent() {
        return content;
    }
}
