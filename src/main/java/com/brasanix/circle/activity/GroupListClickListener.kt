/*
 * On any click, runs the base click handling and then closes the group screen with a true result.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.tools.SafeClickListener

/**
 * 群详情页面点击监听
 */
class GroupListClickListener(private val mActivity:GroupListActivity):SafeClickListener(){
    override fun onClick(view: View?) {
        super.onClick(view)
        mActivity.finishWithResult(true)
    }

}
