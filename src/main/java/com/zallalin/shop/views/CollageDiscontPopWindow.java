/*
 * Popup that places an inflated discount-details view into the base popup's content frame and
 * wires its completion text to a click listener that holds this popup.
 */
package com.zallalin.shop.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalin.shop.R;

public class CollageDiscontPopWindow extends BasePopWindow {
    private View collageView;
    private LinearLayout contentContainer;
    private TextView completeText;

    public CollageDiscontPopWindow(Context context) {
        super(context);
        initViews(context);
        bindEvents();
    }

    /**
     * Registers contentContainer as the content view for the base class's root touch listener.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        collageView = inflater.inflate(R.layout.collage_discount_details, null);
        contentContainer = collageView.findViewById(R.id.pop_content);
        completeText = collageView.findViewById(R.id.tv_complete);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        setOnTouchDismiss(contentContainer);
    }

    /**
     * Must run after initViews, because it uses collageView and completeText, which are created
     * there.
     */
    private void bindEvents() {
        addContentView(collageView);
        completeText.setOnClickListener(new CollageDiscountClickListener(this));
    }
}
