/*
 * Share callback for the search goods-review list: onStart has the presenter load interest detail
 * for the held item's id, and onSuccess notifies with the activity's skipType, then resets it to
 * 0. Failures are ignored.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class SearchReviewCircleShareCallback(private val outer: SearchGoodsReviewShareListener, private val resultRef: Ref.ObjectRef<RecommendedBean.ResultBean?>) : RequestCallback {
    override fun onStart() {
        outer.activity.mPresenter?.loadInterestDetail(resultRef.element!!.id.toString() + "")
    }

    override fun onSuccess() {
        outer.activity?.let { notifyUpdate(it, it.skipType) }
        outer.activity.skipType = 0
    }

    override fun onFailure(tag: Int) {

    }
}
