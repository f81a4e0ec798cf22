/*
 * Popup listing discount entries in a vertical RecyclerView, with a title and a completion text,
 * inside the base popup's content frame. The constructor inflates the views, sets the layout
 * manager and touch handling, then adds the view and its click listener. Callers then supply the
 * adapter, texts, content height and completion listener through the setters.
 */
package com.zallalin.shop.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensato.www.listener.CompleteListener;
import com.zallalin.shop.R;

public class DiscountNormalPopWindow extends BasePopWindow {
    private View popView;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    CompleteListener listener;
    private LinearLayout contentArea;
    private TextView titleText;
    private TextView completeText;
    private RelativeLayout popBackground;
    private Context hostContext;

    public DiscountNormalPopWindow(Context context) {
        super(context);
        hostContext = context;
        initViews(context);
        bindEvents();
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        popView = inflater.inflate(R.layout.pop_normal_discount, null);
        popBackground= popView.findViewById(R.id.pop_background);
        titleText = popView.findViewById(R.id.pop_title);
        recyclerView = popView.findViewById(R.id.recycler_discount_list);
        contentArea= popView.findViewById(R.id.pop_content);
        completeText = popView.findViewById(R.id.tv_complete);
        // A vertical LinearLayoutManager is in place from construction, so the list can lay out as
        // soon as setAdapter supplies data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        setOnTouchDismiss(contentArea);
    }

    /**
     * Runs after initViews, because it uses popView and completeText created there.
     */
    private void bindEvents() {
        addContentView(popView);
        completeText.setOnClickListener(new DiscountNormalClickListener(this));
    }

    /**
     * Keeps the adapter and attaches it to the list at once; passing null detaches the current
     * one.
     */
    public void setAdapter(RecyclerView.Adapter adapter){
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }
    public void setTitle(String tvPopTitle) {
        titleText.setText(tvPopTitle);
    }
    /**
     * Forces the content area to full width and the given height in pixels; for example, 800 gives
     * an 800px area no matter how many entries the list holds.
     */
    public void setContentHeight(int height){
        ViewGroup.LayoutParams lp=  contentArea.getLayoutParams();
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        contentArea.setLayoutParams(lp);
    }

    public void setCompleteText(String tvComplete) {
        completeText.setText(tvComplete);
    }
    /**
     * Stores the listener in a package-visible field; this class itself never invokes it.
     */
    public void setListener(CompleteListener listener){
        this.listener = listener;
    }
}
