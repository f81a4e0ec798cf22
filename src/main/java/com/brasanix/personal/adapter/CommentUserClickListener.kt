/*
 * Opens the personal detail route for the comment's author, passing bean.userId as the "user_id"
 * extra. The bean is fixed when the listener is built.
 */
package com.brasanix.personal.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.personal.entry.CommentBean

class CommentUserClickListener(private val bean: CommentBean) : View.OnClickListener {

    override fun onClick(it: View) {
        ARouter.getInstance().build("/circle/personal/detail")
            .withString("user_id",bean.userId)
            .navigation()
    }

}
