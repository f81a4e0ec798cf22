/*
 * Fills the base popup with a discount list made of a title, a vertical RecyclerView, a complete
 * button and a panel whose height callers may set. The constructor looks up the views first, then
 * adds the layout to the base frame and wires the complete button to
 * DiscountCompleteClickListener. Callers then supply the title, adapter, height and button text
 * through the setters.
 */
package com.brasanix.shop.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensato.www.listener.DiscountSelectListener;
import com.brasanix.shop.R;

public class DiscountNormalPopWindow extends BasePopWindow {

    private   View  rootView;

    private TextView titleText;

    private RecyclerView recyclerView;

    private RecyclerView.Adapter adapter;

    private LinearLayout contentLayout3;

    private TextView completeText;
    private Context context2;
    /**
     * Looked up from this class's own layout; the base class's fade animations act on the base
     * background view, not on this one.
     */
    private RelativeLayout backgroundLayout2;

    public DiscountNormalPopWindow(Context context) {
        super(context);
        this.context2 = context;
        // Order matters: bindListeners reads rootView and completeText, and only initViews sets
        // them.
        initViews(context);
        bindListeners();
    }

    private void bindListeners() {
        addContentView(rootView);
        completeText.setOnClickListener(new DiscountCompleteClickListener(this));
    }

    public void setTitle(String title){
        titleText.setText(title);
    }

    private void initViews(Context context){
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_normal_discount, null);
        backgroundLayout2 = (RelativeLayout) rootView.findViewById(R.id.pop_background);
        titleText = (TextView) rootView.findViewById(R.id.pop_title);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_discount_list);
        contentLayout3 = (LinearLayout) rootView.findViewById(R.id.pop_content);
        completeText = (TextView) rootView.findViewById(R.id.tv_complete);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // A plain LinearLayoutManager gives a vertical list.
        recyclerView.setLayoutManager(layoutManager);
        setTouchDismissView(contentLayout3);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Setting a new adapter replaces the previous one in the list.
        recyclerView.setAdapter(adapter);
    }

    /**
     * The height is in pixels and the width is reset to match parent; call this after
     * construction, once the panel exists.
     */
    public void setContentHeight(int height){
        ViewGroup.LayoutParams params = contentLayout3.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        contentLayout3.setLayoutParams(params);
    }

    public void setCompleteText(String string){
        completeText.setText(string);
    }

    public void setListener(DiscountSelectListener listener) {
        // Kept in the package-visible listener field below.
        this.listener = listener;
    }

    DiscountSelectListener listener;
}
