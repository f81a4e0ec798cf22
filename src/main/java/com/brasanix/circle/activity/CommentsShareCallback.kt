/*
 * Comment share callback that fetches the answer's user info on start. On success it calls
 * notifyUpdate with the activity's skipType and then resets that value to 0.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.bean.AnswerInfoBean
import com.brasanix.circle.other.notifyUpdate
import com.zallalin.share.OnShareStatusListener
import kotlin.jvm.internal.Ref

class CommentsShareCallback(
        private val outer: CommentShareListener,
        private val result: AnswerInfoBean.ResultBean?
) : OnShareStatusListener {

    override fun onFailure(tag: Int) {

    }

    override fun onSuccess() {
        outer.activity.apply {
            notifyUpdate(this, skipType)
            skipType = 0
        }
    }

    override fun onStart() {
        // If result is null, the safe call turns the id into "null".
        outer.activity.mPresenter?.fetchUserInfo((result?.id).toString())
    }

}
