package com.brasanix.circle.activity

import com.brasanix.circle.bean.AnswerInfoBean
import com.brasanix.circle.other.notifyUpdate
import com.zallalin.share.OnShareStatusListener
import kotlin.jvm.internal.Ref

class CommentsShareCallback(
        private val outer: CommentShareListener,
        private val resultRef: Ref.ObjectRef<Any?>
) : OnShareStatusListener {

    override fun onFailure(tag: Int) {

    }

    override fun onComplete() {
        outer.activity.apply {
            notifyUpdate(getSkipType)
            skipType = 0
        }
    }

    override fun onShared() {
        val result = resultRef.element as AnswerInfoBean.ResultBean?
        outer.activity.mPresenter?.fetchUserInfo((result?.id).toString())
    }

}
