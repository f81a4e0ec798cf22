/*
 * Shows a row of tabs: the selected tab has pink text and a visible underline, and the rest have
 * grey text with the line hidden. setData stores the names and selected index. createTab inflates
 * one tab and records its text and line in parallel lists, and a pre-draw listener is hooked to
 * the view tree at construction. onClick reads the tab index from the view tag, updates the
 * highlight through selectTab and notifies the listener.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopTabLayoutView extends LinearLayout implements View.OnClickListener {

    /**
     * Parallel to lineViews: entry i of each belongs to tab i, in creation order.
     */
    private List<TextView> textViews;
    private List<View> lineViews;
    private TopTabListener listener;
    private int selectType = 0;
    private Context context;

    public void setOnTopTabItemListener(TopTabListener onTopTabItemListener) {
        listener = onTopTabItemListener;
    }

    public TopTabLayoutView(Context context) {
        this(context, null);
    }

    public TopTabLayoutView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTabLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        textViews = new ArrayList<>();
        lineViews = new ArrayList<>();
        observeLayout();
    }

    /**
     * Only stores values; tabs already built keep their text and highlight.
     */
    public void setData(String[] names,int type) {
        this.names=names;
        selectType=type;
    }

    /**
     * Read by createTab; both start at 0 and must be set before tabs are built.
     */
    int itemHeight = 0;
    int totalWidth = 0;
    String[] names;

    final View createTab(int index,String name,int size) {
        // Inflated without a parent, so the explicit LayoutParams below set its size.
        View root = LayoutInflater.from(context).inflate(R.layout.view_item_top_tab, null);
        // Tabs share totalWidth evenly: 900 px over 3 tabs gives 300 px each.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(totalWidth / size, itemHeight);
        root.setLayoutParams(params);
        root.setOnClickListener(this);
        root.setTag(index);
        TextView textView = (TextView) root.findViewById(R.id.name);
        View line = root.findViewById(R.id.line);
        line.setVisibility(index == selectType ? VISIBLE : GONE);
        textView.setText(name);
        textView.setTextColor(index == selectType ? context.getResources().getColor(R.color.main_pink_color) : context.getResources().getColor(R.color.color_999999));
        textViews.add(textView);
        lineViews.add(line);
        return root;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        // Tapping the selected tab does nothing and sends no callback.
        if (index == selectType) return;
        selectTab(index);
        if (listener != null) listener.onTabSelected(index);
    }

    public String[] getNames() {
        return names;
    }

    public interface TopTabListener {
        void onTabSelected(int index);
    }

    public void selectTab(int index) {
        // Indexes past the last built tab are ignored, so nothing changes before any tab exists.
        if (index > textViews.size() - 1) return;
        selectType = index;
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setTextColor(index == i ? context.getResources().getColor(R.color.main_pink_color) : context.getResources().getColor(R.color.color_999999));
            lineViews.get(i).setVisibility(index == i ? VISIBLE : GONE);
        }
    }

    public int getSelectType() {
        return selectType;
    }

    private void observeLayout() {
        getViewTreeObserver().addOnPreDrawListener(new TopTabPreDrawListener(this));
    }
}
