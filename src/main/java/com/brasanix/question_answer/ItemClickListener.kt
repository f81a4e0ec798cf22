/*
 * Turns a tap on a notice row into navigation to the matching comment screen through ARouter. The
 * row's position comes from the tag NoticeAdapter stores under tag_one. That position looks up the
 * item in the adapter's items. Navigation happens only when both themeStatus and resourceStatus
 * are "0", and msgType then picks the route.
 */
package com.brasanix.question_answer

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.tools.SafeClickListener

/**
 * Description:消息列表条目点击，跳转到对应的评论页
 */

class ItemClickListener(private val adapter: NoticeAdapter):SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when(id){
            R.id.item->{
                // The tag is written by NoticeAdapter.bindItemExtras and must hold an Int for the
                // cast on the next line to succeed.
                val tempPosition = v?.getTag(R.id.tag_one)
                val position = tempPosition as Int
                val item = adapter.items?.get(position)
                if (item != null){
                    // Rows whose content shows the deleted or hidden text in the adapter (status
                    // "1", "2" or "3") open nothing. A msgType other than the two below also opens
                    // nothing.
                    if (item.themeStatus == "0" && item.resourceStatus =="0" ){
                        when(item.msgType){
                            "COMMENT"->{
                                ARouter.getInstance().build("/circle1/personal/comment")
                                        .withString("mediaType","answer")
                                        .withString("commentId",item.commentId)
                                        .navigation(adapter.context)
                            }
                            "QUESTION_ANSWER"->{
                                ARouter.getInstance().build("/circle/comment/list")
                                        .withString("post_id",item.themeId)
                                        .withInt("skip_page_type",33)
                                        .navigation(adapter.context)
                            }
                        }
                    }
                }
            }
            R.id.head->{

            }
        }
    }
}
