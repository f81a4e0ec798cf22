package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.android.live.R;
import com.brasanix.tools.util.DensityUtils;
class ExpandClickListener implements View.OnClickListener {
    final CollagePaySuccessActivity activity;

    ExpandClickListener(CollagePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.participateAdapter.getItemCount() > 5) {
            activity.participateList.getLayoutParams().height = DensityUtils.dp2px(activity, 52);
            activity.participateList.setTouchStatus(false);
            activity.participateAdapter.setData(activity.displayArray);
            activity.moreText.setText("");
            activity.moreArrow.setImageResource(R.drawable.base_icon_arrow_down);
        } else {
            activity.participateList.getLayoutParams().height = activity.actorArray.size() > 10 ? DensityUtils.dp2px(activity, 166) : DensityUtils.dp2px(activity, 109);
            activity.participateList.setTouchStatus(activity.actorArray.size() > 15);
            activity.participateAdapter.setData(activity.actorArray);
            activity.moreText.setText("");
            activity.moreArrow.setImageResource(R.drawable.base_icon_arrow_up);
        }
    }
}
