/*
 * Fills the base popup with a collage-discount details layout whose complete button is handled by
 * CollageCompleteClickListener. The constructor first inflates the layout and registers its panel
 * for touch dismissal. It then adds the layout to the base frame and wires the button.
 */
package com.brasanix.shop.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.shop.R;

public class CollageDiscontPopWindow extends BasePopWindow {

    private View  contentView2;

    private LinearLayout contentLayout2;
    private TextView completeView;

    public CollageDiscontPopWindow(Context context) {
        super(context);
        // initViews must run first, because bindListeners uses contentView2 and completeView,
        // which stay null until it has run.
        initViews(context);
        bindListeners();
    }

    private void initViews(Context context){
        contentView2 = LayoutInflater.from(context).inflate(R.layout.collage_discount_details, null);
        contentLayout2 = (LinearLayout) contentView2.findViewById(R.id.pop_content);
        completeView = ((TextView)contentView2.findViewById(R.id.tv_complete));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        // The inner panel is the view handed to the touch-dismiss listener.
        setTouchDismissView(contentLayout2);
    }



    private void bindListeners() {
        addContentView(contentView2);
        completeView.setOnClickListener(new CollageCompleteClickListener(this));
    }


}
