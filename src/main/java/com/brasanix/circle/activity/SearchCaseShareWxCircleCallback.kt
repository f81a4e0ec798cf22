/*
 * Acts on the stages of a share request for a recommended post. When the request starts it loads
 * the post by id through the owning activity's presenter. On success it calls notifyUpdate for
 * lastPosition and then sets lastPosition back to 0. Failure is ignored.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class SearchCaseShareWxCircleCallback(val recommendedRef:RecommendedBean.ResultBean,
                                     val owner:SearchCaseShareDialogListener,
                                     val refBean:RecommendedBean.ResultBean) : RequestCallback {
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        owner.activity?.apply {
            notifyUpdate(this,lastPosition)
        }
        // Clearing lastPosition only after the update keeps the refreshed index correct.
        owner.activity.lastPosition = 0
    }

    override fun onStart() {
        owner.activity.mPresenter?.apply {  loadPost(recommendedRef.id.toString()) }
    }
}
