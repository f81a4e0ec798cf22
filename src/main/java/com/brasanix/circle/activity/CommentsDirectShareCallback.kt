/*
 * Share-status callback for comments that fetches the answer's user info when sharing starts. On
 * success it passes the activity's skipType to ShareHelper and then resets it to 0.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.bean.AnswerInfoBean
import com.zallalin.share.OnShareStatusListener
import com.zallalin.share.util.ShareHelper
import kotlin.jvm.internal.Ref

class CommentsDirectShareCallback(
        private val outer: CommentShareListener,
        private val result: AnswerInfoBean.ResultBean?
) : OnShareStatusListener {

    override fun onFailure(tag: Int) {

    }

    override fun onSuccess() {
        outer.activity.apply {
            ShareHelper.requireContext(this, skipType)
            skipType = 0
        }
    }

    override fun onStart() {
        // A null answer gives the id text "null".
        outer.activity.mPresenter?.fetchUserInfo((result?.id).toString())
    }

}
