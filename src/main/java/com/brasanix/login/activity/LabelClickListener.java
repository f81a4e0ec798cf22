/*
 * Does nothing while a submit is in flight. tv_jump skips the choice by submitting an empty map.
 * select_end submits the collected tags only when the adapter exists and has at least one
 * selection; otherwise it shows a toast.
 */
package com.brasanix.login.activity;

import android.view.View;

import com.brasanix.login.R;
import com.brasanix.login.adapter.SelectLabelAdapter;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.util.ToastUtils;

import java.util.HashMap;

class LabelClickListener extends SafeClickListener {

    final SelectLabelActivity activity;

    LabelClickListener(SelectLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (activity.submitting) {
            return;
        }
        if (this.id == R.id.tv_jump) {
            activity.submitTags(new HashMap<>());
        } else if (this.id == R.id.select_end) {
            SelectLabelAdapter adapter = activity.adapter;
            if (adapter == null) {
                return;
            }
            if (adapter.getSelected().size() <= 0) {
                ToastUtils.showToast("至少选择一个兴趣爱好");
                return;
            }
            activity.submitTags(activity.collectSelectedTags());
        }
    }
}
