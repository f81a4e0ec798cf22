/*
 * Opens the tag tapped on a question or answer row. A String stored on the CirclePicView under
 * tag_one says which side the tapped tag belongs to, and the row is looked up in the adapter by
 * position. A question tag passes the poster's name, avatar and question id to PostTagLauncher,
 * while an answer tag passes empty name and avatar with the answer id.
 */
package com.brasanix.question_answer.adapter

import android.widget.ImageView

import com.brasanix.customviews.CirclePicView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.other.PostTagLauncher

class CirclePicClickListener(private val adapter: AskAnswerAdapter): CirclePicView.CirclePicItemListener {

    override fun onCirclePicItemClick(circlePicView: CirclePicView, view: ImageView, position: Int, circlePicBean: CirclePicView.CirclePicBean) {
        //标签点击
        val type = circlePicView.getTag(R.id.tag_one) as String
        val itemBean = adapter.items?.get(position)
        if (itemBean != null) {
            if (type == "ask") {//问题标签,发布者标签
                PostTagLauncher().openPostTag(circlePicView, circlePicBean, itemBean.appUserName, itemBean.appUserHeadImg, itemBean.id.toString())
            } else if (type == "answer") {//回答标签
                val res = itemBean.answerRes
                PostTagLauncher().openPostTag(circlePicView, circlePicBean, "", "", res.id.toString())
            }
        }
    }
}
