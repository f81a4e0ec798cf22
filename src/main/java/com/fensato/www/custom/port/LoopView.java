package com.fensato.www.custom.port;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * A picker of one item among a list of texts: the rows scroll, a tap selects one and shows it
 * highlighted; the first row is selected until another is tapped.
 */
public class LoopView extends ScrollView {
    private final LinearLayout rows;
    private int selectedItem;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setDataList(List<String> items) {
        rows.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(items.get(i));
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
            row.setOnClickListener(v -> select(position));
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        select(0);
    }

    /** With a background the picker shows on white. */
    public void setBg(boolean bg) {
        setBackgroundColor(bg ? Color.WHITE : Color.TRANSPARENT);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    private void select(int position) {
        selectedItem = position;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }
}
