/*
 * Opens the post tag view for a picture tapped in an ask-or-answer item, choosing the source by
 * the "ask" or "answer" string stored under tag_one on the CirclePicView.
 */
package com.brasanix.question_answer.adapter

import android.widget.ImageView
import com.brasanix.customviews.CirclePicView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.other.PostTagLauncher

internal class MyAskAnswerPicClickListener(private val adapter: MyAskAnswerAdapter) : CirclePicView.CirclePicItemListener {
    override fun onCirclePicItemClick(view: CirclePicView, v: ImageView, position: Int, bean: CirclePicView.CirclePicBean) {
        val type = view.getTag(R.id.tag_one) as String
        val item = adapter.items?.get(position)
        if (item != null) {
            when(type){
                "ask"->{
                    // Ask pictures pass empty name and head image, only the item id.
                    PostTagLauncher().openPostTag(view,bean,"","",item.id.toString())
                }
                "answer" ->{
                    val res = item.answerRes
                    // Answer pictures use the nested answerRes poster and its own id, not the
                    // item's.
                    PostTagLauncher().openPostTag(view,bean,res.appUserName,res.appUserHeadImg,res.id.toString())
                }
            }
        }
    }

}
