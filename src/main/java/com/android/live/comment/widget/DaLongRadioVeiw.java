/*
 * Radio-button style row that shows a text and a check image, inflated from view_radio and styled
 * through DaLongRadioView attributes. Clicking one instance unchecks every DaLongRadioVeiw sibling
 * in the same parent, checks itself and hands itself to the OnCheckLinstener, so the parent works
 * as a single-choice group. setChecks switches the image, the text colour and the selected state
 * between the default look and the selected look.
 */
package com.android.live.comment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.live.R;

public class DaLongRadioVeiw extends LinearLayout {

    private String text;
    private int defColor;
    private int selectColor;
    /**
     * Read as a plain integer and passed to setTextSize, which treats it as sp; it is 0 when the
     * attribute is absent.
     */
    private int textSize;
    private Drawable selectDrawable;
    private Drawable defDrawable;

    private TextView tvContent;
    private ImageView ivCheck;
    private OnCheckLinstener onCheckLinstener;

    public void setOnCheckLinstener(OnCheckLinstener onCheckLinstener) {
        this.onCheckLinstener = onCheckLinstener;
    }

    public DaLongRadioVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_radio, this);
        // The TypedArray is recycled in finally even if reading fails. init runs only after every
        // field has been read from it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DaLongRadioView, 0, 0);

        try {
            // Both colours default to text_color_black, so without these attributes checked and
            // unchecked text look the same.
            defColor = typedArray.getColor(R.styleable.DaLongRadioView_defColor, getResources().getColor(R.color.text_color_black));
            selectColor = typedArray.getColor(R.styleable.DaLongRadioView_selectColor, getResources().getColor(R.color.text_color_black));
            defDrawable = typedArray.getDrawable(R.styleable.DaLongRadioView_defImg);
            selectDrawable = typedArray.getDrawable(R.styleable.DaLongRadioView_selectImg);
            text = typedArray.getString(R.styleable.DaLongRadioView_text);
            textSize = typedArray.getInteger(R.styleable.DaLongRadioView_textSized, 0);
            init();
        } finally {
            typedArray.recycle();
        }

    }


    /**
     * Expects the inflated layout to contain tvContent and ivCheck. It applies the default look,
     * and setChecks(false) leaves every new view unchecked.
     */
    public void init() {
        tvContent = findViewById(R.id.tvContent);
        ivCheck = findViewById(R.id.ivCheck);
        tvContent.setText(text);
        tvContent.setTextSize(textSize);
        tvContent.setTextColor(defColor);
        ivCheck.setImageDrawable(defDrawable);
        setChecks(false);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Siblings that are not DaLongRadioVeiw are left alone. All of them are unchecked
                // before this view is checked, so it ends up the only checked one.
                ViewGroup viewGroup = (ViewGroup) getParent();
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    if (viewGroup.getChildAt(i) instanceof DaLongRadioVeiw) {
                        ((DaLongRadioVeiw) viewGroup.getChildAt(i)).setChecks(false);
                    }
                }
                setChecks(true);
                // The listener receives this view, so one listener can tell which option was
                // picked.
                onCheckLinstener.setOnCheck(DaLongRadioVeiw.this);
            }
        });

    }

    public void setChecks(boolean flag) {
        // setSelected also updates the image view's drawable state, alongside the explicit
        // drawable swap below.
        ivCheck.setSelected(flag);
        if (flag) {
            ivCheck.setImageDrawable(selectDrawable);
            tvContent.setTextColor(selectColor);
        }else {
            ivCheck.setImageDrawable(defDrawable);
            tvContent.setTextColor(defColor);
        }

    }


    /**
     * Divides by display density; for example, 30 px at density 3.0 gives 10 dp.
     */
    public static float px2dp(Context context, float pxVal){
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxVal / scale;
    }

    public interface OnCheckLinstener{
        void setOnCheck(View view);
    }

}
