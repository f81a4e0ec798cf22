/*
 * Opens the detail screen for a tapped NoviceItemAdapter entry, choosing the destination by its
 * mediaType. Answers and questions go through ARouter paths, while articles and every other type
 * open CommentsListActivity with a post id and a page type. Each click is sent to the tracker
 * before navigating.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.createIntentBuilder
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.bean.NoteEntityData
import kotlin.jvm.internal.Ref

internal class NoviceItemClickListener(private val adapter: NoviceItemAdapter, private val positionRef: Ref.IntRef) : View.OnClickListener {
    override fun onClick(it: View?) {
        // The position is read from the shared IntRef at click time. The entry must be a
        // NoteEntityData.ResultBean or the cast throws, and every branch needs a non-null clicked
        // view.
        val bean = adapter.data[positionRef.element] as NoteEntityData.ResultBean
        Tracker.trackClick("Essay", bean.id.toString())
        when (bean.mediaType) {
            //回答
            "answer" -> {
                ARouter.getInstance().build("/circle/comment/list").withString("post_id", bean.id.toString()).withInt("skip_page_type", 33).navigation(it!!.context)
            }
            //文章
            "article" -> {
                val ctActivity = it!!.context
                val builder = ctActivity.createIntentBuilder(CommentsListActivity::class.java)
                //绑定数据
                //帖子id
                builder.putIntentExtra("post_id", bean.id.toString())
                //是否是评论
                builder.putIntentExtra("is_comments", false)
                builder.putIntentExtra("is_skip_circle", true)
                //标记页面类型来跳转哪个界面
                val type = if (bean.mediaType == "article") 22 else 11
                builder.putIntentExtra("skip_page_type", type)
                builder.start()
            }
            //问题
            "question" -> {
                ARouter.getInstance().build("/qa/ask/detail").withString("ask_id", bean.id.toString()).navigation(it!!.context)
            }
            else -> {

                val ctActivity = it!!.context
                val builder = ctActivity.createIntentBuilder(CommentsListActivity::class.java)
                //绑定数据
                //帖子id
                builder.putIntentExtra("post_id", bean.id.toString())
                //是否是评论
                builder.putIntentExtra("is_comments", false)
                builder.putIntentExtra("is_skip_circle", true)
                //标记页面类型来跳转哪个界面
                val type = if (bean.mediaType == "article") 22 else 11
                builder.putIntentExtra("skip_page_type", type)
                builder.start()
            }
        }
    }
}
