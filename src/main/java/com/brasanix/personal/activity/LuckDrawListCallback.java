package com.brasanix.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brasanix.personal.R;
import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.LuckDrawData;

/**
 * Adds one item_luck_draw_layout row per result to LuckyDrawActivity's infoFlipper. Each row shows
 * a head image loaded with Glide, a name and content text.
 */
class LuckDrawListCallback extends ApiCallback<LuckDrawData>{
    final LuckyDrawActivity activity;
    LuckDrawListCallback(LuckyDrawActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(LuckDrawData data) {
        for (LuckDrawData.ResultBean b : data.getResult()) {
            // Inflating with a null parent drops the root's layout attributes, and the flipper
            // supplies default params on addView.
            View view = View.inflate(activity.getBaseContext(), R.layout.item_luck_draw_layout, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvContext = (TextView) view.findViewById(R.id.tv_context);
            ImageView ivHead = (ImageView) view.findViewById(R.id.iv_head);
            Glide.with(activity.getBaseContext()).load(b.getRobotHeadImageUrl()).into(ivHead);
            tvName.setText(b.getName());
            tvContext.setText(b.getContent());
            // Rows are only appended, never cleared, so each successful call adds to the rows
            // already present.
            activity.infoFlipper.addView(view);
        }
    }
}
