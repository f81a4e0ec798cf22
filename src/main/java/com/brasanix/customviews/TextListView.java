/*
 * Shows a list of spannable strings as child TextViews, reusing existing children before it
 * creates new ones. refreshViews fills the first children with the values and tags each with its
 * position. It hides leftover children with GONE rather than removing them, and a null list hides
 * every child.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.tools.util.DensityUtils;

import java.util.List;

public class TextListView extends LinearLayout {

    /**
     * Held by reference; later changes to the list show only after another setValues call.
     */
    private List<SpannableString> values;
    private int textSize = 12;
    /**
     * Shared by all item views; the Integer tag on each view tells the listener which position was
     * clicked.
     */
    private OnClickListener itemClickListener;

    public TextListView(Context context) {
        this(context, null);
    }

    public TextListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Attached only in createItemView, so it reaches views created after this call, not existing
     * ones.
     */
    public void setItemOnClickListener(OnClickListener itemOnClickListener) {
        this.itemClickListener = itemOnClickListener;
    }

    public void setValues(List<SpannableString> values) {
        this.values = values;
        refreshViews();
    }

    /**
     * Also applies only to item views created later; existing ones keep their size.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    private void refreshViews() {
        if (values == null || values.size() < 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(GONE);
            }
            return;
        }
        int viewCount = getChildCount();
        int objCount = values.size();
        // With 5 values and 3 children, the 3 children are refilled and shown, then 2 new views
        // are added.
        if (objCount > viewCount) {
            TextView view;
            int index = 0;
            for (; index < viewCount; index++) {
                view = (TextView) getChildAt(index);
                view.setText(values.get(index));
                view.setTag(index);
                view.setVisibility(VISIBLE);
            }
            for (; index < objCount; index++) {
                view = createItemView();
                view.setText(values.get(index));
                view.setTag(index);
                addView(view);
            }
        } else {
            TextView view;
            int index = 0;
            for (; index < objCount; index++) {
                view = (TextView) getChildAt(index);
                view.setText(values.get(index));
                view.setTag(index);
                view.setVisibility(VISIBLE);
            }
            for (; index < viewCount; index++) {
                getChildAt(index).setVisibility(GONE);
            }
        }
    }

    private TextView createItemView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(textSize);
        textView.setIncludeFontPadding(false);
        // Each item gets a 10 dp top gap and no side padding.
        textView.setPadding(0, DensityUtils.dpToPx(getContext(), 10), 0, 0);
        if (itemClickListener != null) {

            textView.setOnClickListener(itemClickListener);
        }
        return textView;
    }
}
