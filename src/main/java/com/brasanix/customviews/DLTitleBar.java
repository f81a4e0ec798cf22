/*
 * Title bar built from XML attributes: the constructor inflates the bar's layout into itself,
 * reads the styled attributes into fields, and initViews then shows only the parts whose attribute
 * was given. Taps on the back image go to a TitleBarBackListener created with this bar.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能描述：   标题栏布局
 */

public class DLTitleBar extends LinearLayout {
    private String titleText,menuText;
    private Drawable backDrawable,menu1Drawable,menu2Drawable,menu3Drawable;
    private int menuTextColor,lineColor;
    private ImageView backImage;
    public ImageView menu1Image,menu2Image,menu3Image;
    private TextView menuTextView;

    public TextView getTvMenuTitle() {
        return menuTextView;
    }

    /**
     * Only swaps the stored reference; the new view is not added to the layout, and getTvMenuTitle
     * returns it from then on.
     */
    public void setTvMenuTitle(TextView tvMenuTitle) {
        this.menuTextView = tvMenuTitle;
    }

    private TextView titleView;
    private View dividerLine;

    public ImageView getIvBack() {
        return backImage;
    }

    /**
     * Only swaps the stored reference; the click listener that initViews set stays on the old
     * view.
     */
    public void setIvBack(ImageView ivBack) {
        this.backImage = ivBack;
    }

    public void setOnBackLinstener(DLTitleBarBackListener onCheckLinstener) {
        this.backListener = onCheckLinstener;
    }

    DLTitleBarBackListener backListener;

    public DLTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_dltitlebar, this);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.DLTitleBar,
                0, 0);
        // initViews runs inside the try so the TypedArray is recycled even if a view lookup
        // throws.
        try {
            backDrawable = a.getDrawable(R.styleable.DLTitleBar_backImg);
            titleText = a.getString(R.styleable.DLTitleBar_dlTitle);
            menuText = a.getString(R.styleable.DLTitleBar_menuText);
            menu1Drawable = a.getDrawable(R.styleable.DLTitleBar_menu1);
            menu2Drawable = a.getDrawable(R.styleable.DLTitleBar_menu2);
            menu3Drawable = a.getDrawable(R.styleable.DLTitleBar_menu3);
            // Both colors default to transparent black, whose value is 0, and initViews treats 0
            // as not set, so a fully transparent color given in XML acts as if it were left out.
            menuTextColor = a.getColor(R.styleable.DLTitleBar_menuTextColor, Color.argb(0, 0, 0, 0));
            lineColor = a.getColor(R.styleable.DLTitleBar_line, Color.argb(0, 0, 0, 0));
            initViews();
        } finally {
            a.recycle();
        }
    }

    /**
     * Must run after the layout has been inflated into this bar, since every lookup here searches
     * that layout.
     */
    public void initViews() {
        backImage = (ImageView) findViewById(R.id.ivBack);
        titleView = (TextView) findViewById(R.id.tvTitle);
        menu1Image = (ImageView) findViewById(R.id.menu1);
        menu2Image = (ImageView) findViewById(R.id.menu2);
        menu3Image = (ImageView) findViewById(R.id.menu3);
        menuTextView = (TextView) findViewById(R.id.tvMenu);
        dividerLine = findViewById(R.id.vLine);

        // Each part shows only when its attribute was given: a null drawable or text, or a color
        // of 0, hides it.
        dividerLine.setVisibility(lineColor == 0 ? GONE:VISIBLE);
        backImage.setVisibility(backDrawable == null ? GONE:VISIBLE);
        titleView.setVisibility(titleText == null ? GONE:VISIBLE);
        menu1Image.setVisibility(menu1Drawable == null ? GONE:VISIBLE);
        menu2Image.setVisibility(menu2Drawable == null ? GONE:VISIBLE);
        menu3Image.setVisibility(menu3Drawable == null ? GONE:VISIBLE);
        menuTextView.setVisibility(menuText == null ? GONE:VISIBLE);
        if (menuTextColor != 0) {
            menuTextView.setTextColor(menuTextColor);
        }
        if (menuText != null) {
            menuTextView.setText(menuText);
        }
        if (backDrawable != null) {
            backImage.setImageDrawable(backDrawable);
        }
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (menu1Drawable != null) {
            menu1Image.setImageDrawable(menu1Drawable);
        }
        if (menu2Drawable != null) {
            menu2Image.setImageDrawable(menu2Drawable);
        }
        if (menu3Drawable != null) {
            menu3Image.setImageDrawable(menu3Drawable);
        }
        if (lineColor != 0) {
            dividerLine.setBackgroundColor(lineColor);
        }
        backImage.setOnClickListener(new TitleBarBackListener(DLTitleBar.this));
    }


    public interface DLTitleBarBackListener{
        void setOnBack(View view);
    }

    /**
     * Changes the text only; a title view hidden because no dlTitle attribute was given stays
     * hidden.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
