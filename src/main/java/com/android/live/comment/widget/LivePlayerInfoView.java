/*
 * Compound view that inflates view_live_pusher_info and exposes its title text, icon image and
 * count text for callers to fill in. Every constructor calls initView, so the getters return the
 * inflated children however the view is created.
 */
package com.android.live.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.live.R;

public class LivePlayerInfoView extends RelativeLayout {
    private TextView title, count;
    private ImageView icon;


    public LivePlayerInfoView(Context context) {
        super(context);
        initView();
    }

    public LivePlayerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LivePlayerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The children are looked up only after the layout has been inflated into this view.
     */
    public void initView(){
        inflate(getContext(), R.layout.view_live_pusher_info, this);
        title = findViewById(R.id.play_title);
        icon = findViewById(R.id.play_icon);
        count = findViewById(R.id.play_count);
    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getCount() {
        return count;
    }
}
