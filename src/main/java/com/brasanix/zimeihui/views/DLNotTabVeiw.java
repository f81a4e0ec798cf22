/*
 * A LinearLayout tab that inflates its own item layout and reads its text, size, colors and two
 * backgrounds from XML attributes. It switches between a normal look and a checked look. Checking
 * is driven by DLNotTabClickListener, installed in setupViews, which unchecks sibling tabs and
 * calls onCheckListener. A message badge shows counts above zero, capped at "99+".
 */
package com.brasanix.zimeihui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.tools.util.ScreenUtils;
import com.tencent.qcloud.tim.uikit.R;

public class DLNotTabVeiw extends LinearLayout {

    private String text;
    private int textSize;

    private int textColor;
    private int checkedTextColor;

    private Drawable normalBackground;
    private Drawable checkedBackground;

    private TextView contentView;
    private TextView msgBadge;

    OnCheckListener onCheckListener;
    private int msgCount = 0;

    public interface OnCheckListener {
        void setOnCheck(View view);
    }


    public DLNotTabVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
        DLNotTabVeiw.inflate(getContext(), R.layout.view_dl_item, this);

        // Attributes are read by index into the DaLongRadioView styleable, so the indices must
        // follow its declared order: 0 and 2 are colors, 1 and 3 backgrounds, 4 the text and 5 the
        // size.
        TypedArray a = context.obtainStyledAttributes(attrs, com.brasanix.zimeihui.R.styleable.DaLongRadioView, 0, 0);

        try {
            // Both colors fall back to the same black, so without attributes the checked text and
            // the normal text look alike.
            textColor = a.getColor(0, getResources().getColor(R.color.text_color_black));
            checkedTextColor = a.getColor(2, getResources().getColor(R.color.text_color_black));

            normalBackground = a.getDrawable(1);
            checkedBackground = a.getDrawable(3);


            text = a.getString(4);

            textSize = a.getInteger(5, 0);

            setupViews();
        } finally {
            a.recycle();
        }
    }

    public void setOnCheckLinstener(OnCheckListener onCheckLinstener) {
        this.onCheckListener = onCheckLinstener;
    }

    public void setupViews() {

        this.contentView = (TextView) findViewById(com.brasanix.camrea.R.id.tvContent);
        this.msgBadge = (TextView) findViewById(R.id.msgBadge);
        this.contentView.setText(text);
        this.contentView.setTextSize(textSize);
        this.contentView.setTextColor(textColor);
        setBackgroundDrawable( normalBackground );
        setChecks(false);

        setOnClickListener(new DLNotTabClickListener(this));

    }

    public void setChecks(boolean flag) {
        this.setBackgroundDrawable( (flag) ? this.checkedBackground : this.normalBackground);
        contentView.setTextColor((flag) ? checkedTextColor:textColor);
    }

    public void setMsgCount(int num) {
        msgCount = num;
        if (num > 0) {
            msgBadge.setVisibility(VISIBLE);
            // Example: 5 shows "5" with no padding, while 150 shows "99+" and adds 2 dp of side
            // padding for the longer text. A count of zero or below hides the badge.
            msgBadge.setText(num > 99 ? "99+" : num + "");

            if (num > 99) {
                msgBadge.setPadding(ScreenUtils.dpToPx(getContext(), 2f), 0, ScreenUtils.dpToPx(getContext(), 2f), 0);
            } else {
                msgBadge.setPadding(0, 0, 0 , 0);
            }
        } else {
            msgBadge.setVisibility(GONE);
        }
    }

    public int getMsgCount() {
        return msgCount;
    }


}
