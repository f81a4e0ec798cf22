package com.brasanix.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

/**
 * A text view that shows long text cut to SHRINK_LINES lines with "..." until expand() is called,
 * and tells its listeners whether the text it shows is cut. The text is measured at the width
 * given with it, or at the view's own width once laid out.
 */
public class ExpandableTextView extends AppCompatTextView {

    static final int SHRINK_LINES = 3;

    private CharSequence origText;
    BufferType p;
    private int futureTextViewWidth;
    private boolean expanded;
    private int maxLinesOnShrink = SHRINK_LINES;
    private boolean showToExpandHint;
    private boolean showToShrinkHint;
    private boolean toggleEnable;
    private OnTextStatusListener textStatusListener;
    private OnExpandListener expandListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        setText(text, type, 0);
    }

    /** Shows text measured at futureWidth pixels (0: the view's own width once laid out). */
    public void setText(CharSequence text, BufferType type, int futureWidth) {
        origText = text;
        p = type;
        futureTextViewWidth = futureWidth;
        if (futureWidth <= 0 && getWidth() == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ExpandableTextLayoutListener(this));
        }
        setTextInternal(getNewTextByConfig(), type);
    }

    public void setEllipsizedText(CharSequence text, BufferType type, int futureWidth) {
        setText(text, type, futureWidth);
    }

    void setTextInternal(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    /** The text to show: the whole text, or its first SHRINK_LINES lines and "..." while cut. */
    CharSequence getNewTextByConfig() {
        int width = (futureTextViewWidth > 0 ? futureTextViewWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (origText == null || width <= 0) {
            return origText;
        }
        if (expanded) {
            return showToShrinkHint ? new SpannableStringBuilder(origText).append(" 收起") : origText;
        }
        Layout layout = new StaticLayout(origText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        boolean isLong = layout.getLineCount() > maxLinesOnShrink;
        notifyStatus(isLong);
        if (!isLong) {
            return origText;
        }
        int end = Math.max(0, layout.getLineEnd(maxLinesOnShrink - 1) - 3);
        return new SpannableStringBuilder(origText.subSequence(0, end)).append(showToExpandHint ? "... 展开" : "...");
    }

    public void expand() {
        expanded = true;
        notifyStatus(false);
        setTextInternal(origText, p);
    }

    private void notifyStatus(boolean cut) {
        if (textStatusListener != null) {
            textStatusListener.onExpandStateChanged(cut);
        }
        if (expandListener != null) {
            expandListener.onExpandChanged(cut);
        }
    }

    /** 0 shows the text cut to the shrink lines, 1 all of it. */
    public void setExpandState(int state) {
        expanded = state == 1;
        setTextInternal(getNewTextByConfig(), p);
    }

    public void setMaxLinesOnShrink(int lines) {
        maxLinesOnShrink = lines;
    }

    /** Whether cut text ends in "展开". */
    public void setShowToExpandHint(boolean show) {
        showToExpandHint = show;
    }

    /** Whether the whole text ends in "收起". */
    public void setShowToShrinkHint(boolean show) {
        showToShrinkHint = show;
    }

    /** Whether a tap on the text switches between cut and whole. */
    public void setToggleEnable(boolean enable) {
        toggleEnable = enable;
    }

    @Override
    public boolean performClick() {
        if (toggleEnable && origText != null) {
            setExpandState(expanded ? 0 : 1);
        }
        return super.performClick();
    }

    public void setOnTextStatausLinsenner(OnTextStatusListener listener) {
        textStatusListener = listener;
    }

    public void setOnTextStatausLinsenner(OnExpandListener listener) {
        expandListener = listener;
    }

    public void setOnToolClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public interface OnTextStatusListener {
        void onExpandStateChanged(boolean isLong);
    }

    public interface OnExpandListener {
        void onExpandChanged(boolean isStatus);
    }
}
