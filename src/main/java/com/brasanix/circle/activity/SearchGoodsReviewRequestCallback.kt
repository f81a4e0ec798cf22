/*
 * Request callback for the goods review search screen: onStart loads interest detail through the
 * presenter for the id held in resultRef, onSuccess refreshes the activity with skipType, and
 * failures are ignored.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

internal class SearchGoodsReviewRequestCallback (private val shareListener: SearchGoodsReviewShareListener,
                                                 private val resultRef: Ref.ObjectRef<RecommendedBean.ResultBean?>)
    : RequestCallback {
    override fun onSuccess() {
        shareListener.activity.apply {
            notifyUpdate(this@apply, this.skipType)
        }
        // skipType is reset in a second apply block on the same activity, only after notifyUpdate
        // has read it.
        shareListener.activity.apply {
            this.skipType = 0
        }
    }

    override fun onFailure(tag: Int) {
    }

    override fun onStart() {
        shareListener.activity.apply {
            this.mPresenter?.apply {
                this.loadInterestDetail(resultRef.element?.id.toString())
            }
        }
    }
}
