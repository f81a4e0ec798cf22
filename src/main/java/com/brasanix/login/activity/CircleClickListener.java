/*
 * Dispatches on the view id that SafeClickListener records: skip opens the main screen and closes
 * the picker. select_end submits the selected circle ids, but only once the list has loaded and at
 * least one circle is chosen; otherwise it shows a toast.
 */
package com.brasanix.login.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasanix.login.R;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.util.ToastUtils;

class CircleClickListener extends SafeClickListener {

    final SelectCircleActivity activity;

    CircleClickListener(SelectCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (this.id == R.id.skip) {
            ARouter.getInstance().build("/app/main").navigation();
            activity.finish();
        } else if (this.id == R.id.select_end) {
            // Ignored while a submit is in flight, or before the list reply has set an adapter.
            if (activity.submitting || activity.adapter == null) {
                return;
            }
            if (activity.adapter.getSelected().size() <= 0) {
                ToastUtils.showToast("至少选择一个圈子");
                return;
            }
            activity.submitCircles(activity.getSelectedIds());
        }
    }
}
