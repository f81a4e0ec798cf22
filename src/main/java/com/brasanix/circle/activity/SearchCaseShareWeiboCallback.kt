/*
 * Share request callback for the search case-share screen. On start it asks the presenter to load
 * the shared post; on success it refreshes the item at lastPosition and resets that position to 0;
 * failures are ignored.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class SearchCaseShareWeiboCallback(private val outer: SearchCaseShareDialogListener, private val bean: RecommendedBean.ResultBean) : RequestCallback {

    override fun onSuccess() {
        notifyUpdate(this.outer.activity, this.outer.activity.lastPosition)
        this.outer.activity.lastPosition = 0
    }

    override fun onFailure(position: Int) {
    }

    override fun onStart() {
        this.outer.activity.mPresenter?.loadPost(bean.id.toString())
    }

}
