/*
 * Routes a tapped interaction message to a page chosen by its msgType, reading the row from the
 * fragment's commentList by the adapter position. LIKE picks a comment-list page type from
 * mediaType, REPLY and COMMENT open CommentDetailActivity, QUESTION_ANSWER opens the comment list
 * in comment mode, and INVITATION_TO_ANSWER opens the ask page. Status fields equal to "0" act as
 * the gate for most types.
 */
package com.brasanix.zimeihui.im.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.personal.activity.CommentDetailActivity

class InteractionItemClickListener(val fragment: InteractionMsgFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // commentId rather than themeId is what gets passed as "commentId" to
        // CommentDetailActivity in the REPLY and COMMENT branches.
        val themeId = fragment.commentList[position].commentId.toString()

        // A msgType matching none of these branches makes the tap do nothing.
        when (fragment.commentList[position].msgType) {
            "LIKE" -> {
                //点赞

                if (fragment.commentList[position].mediaType == "article") {
                    // skip_page_type follows mediaType: "article" gives 22, "answer" gives 33, and
                    // any other value, null included, gives 11.
                    ARouter.getInstance().build("/circle/comment/list")
                            .withString("post_id", fragment.commentList[position].themeId.toString())
                            .withInt("skip_page_type", 22)
                            .navigation()
                } else if (fragment.commentList[position].mediaType == "answer") {
                    ARouter.getInstance().build("/circle/comment/list")
                            .withString("post_id", fragment.commentList[position].themeId.toString())
                            .withInt("skip_page_type", 33)
                            .navigation()
                } else {
                    ARouter.getInstance().build("/circle/comment/list")
                            .withString("post_id", fragment.commentList[position].themeId.toString())
                            .withInt("skip_page_type", 11)
                            .navigation()

                }
            }
            "REPLY"//回复
            -> {
                // Only opens the detail page when both resourceStatus and themeStatus are "0"; any
                // other value makes the tap do nothing.
                if (fragment.commentList[position].resourceStatus == "0" && fragment.commentList[position].themeStatus == "0") {
                    // If the fragment is detached and activity is null, nothing opens.
                    fragment.activity?.let {
                        ViewUtils.createIntentBuilder(it, CommentDetailActivity::class.java)
                                ?.putIntentExtra("commentId", themeId)
                                ?.putIntentExtra("mediaType", fragment.commentList[position].mediaType)
                                ?.start()
                    }
                }
            }
            "COMMENT"//评论
            -> {
                //commentId
                if (fragment.commentList[position].resourceStatus == "0" && fragment.commentList[position].themeStatus == "0") {
                    fragment.activity?.let {
                        ViewUtils.createIntentBuilder(it, CommentDetailActivity::class.java)
                                ?.putIntentExtra("commentId", themeId)
                                ?.putIntentExtra("mediaType", fragment.commentList[position].mediaType)
                                ?.start()
                    }
                }
            }
            "QUESTION_ANSWER"
            -> {
                //themeId
                var status = fragment.commentList[position]
                // Checks the same pair of statuses as REPLY and COMMENT, then always sends page
                // type 33 with is_comments set, whatever mediaType holds.
                if (status.resourceStatus == "0" && status.themeStatus == "0") {
                    ARouter.getInstance().build("/circle/comment/list")
                            .withString("post_id", status.themeId.toString())
                            .withBoolean("is_comments", true)
                            .withInt("skip_page_type", 33)
                            .navigation(fragment.context)
                }
            }
            "INVITATION_TO_ANSWER"//提问
            -> {
                //themeId
                var status = fragment.commentList[position]
                // Only themeStatus is checked here; resourceStatus is ignored for invitations.
                if (status.themeStatus == "0") {
                    // `activity!!` throws if the fragment is detached when the row is tapped.
                    ARouter.getInstance().build("/qa/ask/question").withString("ask_id", status.themeId.toString())
                            .withString("ask_title", status.content)
                            .navigation(fragment.activity!!)
                }
            }
        }
    }
}
