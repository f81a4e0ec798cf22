/*
 * Handles clicks on the group screen by view id: it sends a join request, closes the screen with a
 * false result, or does nothing.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.ToastUtils

/**
 * 群响应
 */
class GroupJoinClickListener(private val mActivity:GroupListActivity):SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        when(id){
            R.id.join->{//加入社区 按钮
                // An existing integral result whose isPass is anything but "0" means an
                // application was already submitted, so no new request is sent.
                if (mActivity.integralBean != null && ("0" != mActivity.integralBean?.result?.isPass)) {
                    ToastUtils.showToast("已提交申请")
                    return
                }
                // A communityJoin of "1" opens the apply dialog. "0", "2" and "3" apply at once
                // with an empty third argument. Any other value, null included, does nothing.
                when (mActivity.communityInfoBean?.communityJoin) {
                    "1" ->
                        mActivity.showApplyDialog()
                    "0", "2", "3" ->
                        mActivity.mPresenter?.applyJoin(mActivity.communityInfoBean!!.id.toString(), mActivity.communityInfoBean!!.communityGroupImId
                                .toString(), "")
                    else -> {
                    }
                }
            }
            R.id.circle_icon->{
                mActivity.finishWithResult(false)
            }
            R.id.wx_icon->{

            }
        }
    }

}
