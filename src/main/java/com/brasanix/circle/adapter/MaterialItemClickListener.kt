/*
 * Opens the detail screen for a tapped material item, looked up in the adapter's data by the
 * position captured when the row was bound. Questions and answers go through ARouter paths, and
 * every other media type opens CommentsListActivity with the post id.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CommentsListActivity
import kotlin.jvm.internal.Ref

class MaterialItemClickListener(val adapter: ZmhMaterialItemAdapter, val position: Ref.IntRef) : View.OnClickListener {
    override fun onClick(it: View) {
        // An index outside the current data list throws here.
        val bean = ZmhMaterialItemAdapter.dataOf(adapter)[position.element]
        when(bean.mediaType){
            "question" -> {
                ARouter.getInstance().build("/qa/ask/detail")
                        .withString("ask_id", bean.id.toString())
                        .navigation(ZmhMaterialItemAdapter.contextOf(adapter))
                // Returning skips the comments-list launch below.
                return
            }
            "answer" -> {
                ARouter.getInstance().build("/circle/comment/list")
                        .withString("post_id", bean.id.toString())
                        .withInt("skip_page_type", 33)
                        .navigation(ZmhMaterialItemAdapter.contextOf(adapter))
                return
            }
        }
        val skipPageType : Int
        // Article posts use 22; everything else, including a null media type, uses 11.
        skipPageType = if (bean.mediaType.equals("article")) {
            22
        } else {
            11
        }
        // Throws if the adapter has no context.
        val intentBuilder = ZmhMaterialItemAdapter.contextOf(adapter)!!.createIntentBuilder(CommentsListActivity::class.java)
        intentBuilder.putIntentExtra("post_id", bean.id.toString())
        intentBuilder.putIntentExtra("is_comments", false)
        intentBuilder.putIntentExtra("is_skip_circle", true)
        intentBuilder.putIntentExtra("skip_page_type", skipPageType)
        intentBuilder.start()
    }
}
