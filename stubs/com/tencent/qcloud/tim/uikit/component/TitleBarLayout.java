/* Stand-in for Tencent's TUIKit (not served): the chat page's title bar, a back button, the title,
   a centre image and a button on the right. */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays out one horizontal row: a left text, a title that takes all the spare width, a centre image
 * and a right-hand button, each click wired through its own setter.
 */
public class TitleBarLayout extends LinearLayout {
    public ImageView mCenterImage;
    private final TextView left;
    private final TextView title;
    private final TextView right;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        left = text("返回");
        title = text("");
        title.setGravity(Gravity.CENTER);
        mCenterImage = new ImageView(context);
        right = text("···");
        addView(left);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mCenterImage);
        addView(right);
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        right.setOnClickListener(listener);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        title.setOnClickListener(listener);
    }

    public void setTitle2(String text) {
        title.setText(text);
    }

    public CharSequence getTitle() {
        return title.getText();
    }
}
