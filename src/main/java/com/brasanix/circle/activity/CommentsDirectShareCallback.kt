package com.brasanix.circle.activity

import com.brasanix.circle.bean.AnswerInfoBean
import com.zallalin.share.OnShareStatusListener
import com.zallalin.share.util.ShareHelper
import kotlin.jvm.internal.Ref

class CommentsDirectShareCallback(
        private val outer: CommentShareListener,
        private val resultRef: Ref.ObjectRef<Any?>
) : OnShareStatusListener {

    override fun onFailure(tag: Int) {

    }

    override fun onComplete() {
        outer.activity.apply {
            ShareHelper.requireContext(this, getSkipType)
            skipType = 0
        }
    }

    override fun onShared() {
        val result = resultRef.element as AnswerInfoBean.ResultBean?
        outer.activity.mPresenter?.fetchUserInfo((result?.id).toString())
    }

}
