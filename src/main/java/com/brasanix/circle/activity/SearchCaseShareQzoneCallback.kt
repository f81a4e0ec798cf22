/*
 * Qzone share callback: on start it asks the presenter to load the post by the item's id, and on
 * success it calls notifyUpdate for the activity's lastPosition, then resets it to 0. Failures are
 * ignored.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class SearchCaseShareQzoneCallback(
    private val owner: SearchCaseShareDialogListener,
    private val recommendedRef: RecommendedBean.ResultBean
): RequestCallback {
    override fun onSuccess() {
        val activity = owner.activity!!
        notifyUpdate(activity, activity.lastPosition)
        owner.activity.lastPosition = 0
    }

    override fun onFailure(tag:Int) {
    }

    override fun onStart() {
        owner.activity.mPresenter?.loadPost(recommendedRef.id.toString())
    }
}
