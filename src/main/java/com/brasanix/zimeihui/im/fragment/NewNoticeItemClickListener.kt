/*
 * Routes a tapped notice from fragment.dataList by msgType. RECOMMEND and ESSENCES fall through to
 * the comment list. Topic, group-invite, new-note and community types each open their own page and
 * return. Any other type opens nothing. The circle, topic and post ids all come from themeId.
 */
package com.brasanix.zimeihui.im.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.android.live.linstener.ModelLinsenterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewNoticeItemClickListener(val fragment: NewNoticeFragment) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Every branch inside this block ends in a return, so only RECOMMEND and ESSENCES reach
        // the comment-list code below.
        if (fragment.dataList[position].msgType != "RECOMMEND" && fragment.dataList[position].msgType != "ESSENCES") {
            if (fragment.dataList[position].msgType == "PLATFORM_TOPIC") {
                ARouter.getInstance().build("/circle/topic/home").withString("topic_id", fragment.dataList[position].themeId.toString()).navigation()
                return
            } else if (fragment.dataList[position].msgType == "JOIN_GROUP") {
                //群聊邀请
                ModelLinsenterHelper.getInstener().goIMGroupChar(fragment.dataList[position].themeId.toString())
                return
            } else if (fragment.dataList[position].msgType == "NEW_NOTE") {
                //新笔记
                if (fragment.dataList[position].mediaType == "article") {
                    // Unlike the interaction list, "answer" is not handled separately here, so an
                    // answer note gets page type 11.
                    ARouter.getInstance().build("/circle/comment/list")
                            .withString("post_id", fragment.dataList[position].themeId.toString())
                            .withInt("skip_page_type", 22)
                            .navigation()
                } else {
                    ARouter.getInstance().build("/circle/comment/list")
                            .withString("post_id", fragment.dataList[position].themeId.toString())
                            .withInt("skip_page_type", 11)
                            .navigation()
                }
                return
            } else if (fragment.dataList[position].msgType == "NEW_BLOOD_COMMUNITY") {
                ARouter.getInstance().build("/circle/newmember")
                        .withString("circle_id", fragment.dataList[position].themeId.toString())
                        .navigation()
                return
            } else if (fragment.dataList[position].msgType == "NEW_BLOOD_COMMUNITY_APPLY") {
                ARouter.getInstance().build("/circle/applymember")
                        .withString("circle_id", fragment.dataList[position].themeId.toString())
                        .navigation()
                return
            } else if (fragment.dataList[position].msgType == "JOIN_COMMUNITY_AGREE") {
                //申请通过
                ARouter.getInstance().build("/circle/detail")
                        .withString("circle_id", fragment.dataList[position].themeId.toString())
                        .navigation()
            }
            // JOIN_COMMUNITY_AGREE and any unlisted msgType return here; an unknown type opens
            // nothing.
            return
        }

        //跳转到评论
        if (fragment.dataList[position].mediaType == "article") {
            // "article" gives page type 22 and every other mediaType gives 11, e.g. RECOMMEND with
            // "video" sends 11.
            ARouter.getInstance().build("/circle/comment/list")
                    .withString("post_id", fragment.dataList[position].themeId.toString())
                    .withInt("skip_page_type", 22)
                    .navigation()
        } else {
            ARouter.getInstance().build("/circle/comment/list")
                    .withString("post_id", fragment.dataList[position].themeId.toString())
                    .withInt("skip_page_type", 11)
                    .navigation()
        }
    }
}
