/*
 * Handles taps on a review card row of GoodsReviewItemAdapterBack, reading the row position and
 * helper views from tags set on the clicked view. A tap on the head forwards to the adapter's
 * item-click listener. A tap on praise marks the item liked, raises its count, updates the shown
 * count and icon, then calls the listener's long-click method. Any other id opens
 * CommentsListActivity for that post.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.bean.RecommendedBean.ResultBean
import com.brasanix.circle.other.addPostId
import com.brasanix.tools.SafeClickListener

class ReviewCardClickListener(private val adapter: GoodsReviewItemAdapterBack) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // The position must be stored as an Int under R.id.tag_one, and for praise taps tag_two
        // and tag_three must hold the icon ImageView and count TextView; a missing tag makes the
        // cast throw.
        val position = view?.getTag(R.id.tag_one) as Int
        when (id) {
            //点击头像
            R.id.head -> adapter.listener?.onItemClick(adapter, position)
            //点赞
            R.id.praise -> {
                // An item already liked ("1") is left unchanged, so repeated taps never count
                // twice.
                if ((adapter.items?.get(position) as ResultBean).isLike == "1") {
                    return;
                }
                val nowItem = adapter.items?.get(position) as ResultBean
                // The item's id must be non-null here, or !! throws before any state changes.
                addPostId(nowItem.id!!)
                (adapter.items?.get(position) as ResultBean).isLike = "1"
                (adapter.items?.get(position) as ResultBean).likeCount = ((if (nowItem.likeCount != null) Integer.parseInt(nowItem.likeCount) else 0) + 1).toString()
                // A count of at most 9999 is shown as is; above that it is cut to whole
                // ten-thousands, e.g. 12345 becomes "1w+".
                val nowCount = if ((adapter.items?.get(position) as ResultBean).likeCount != null) Integer.parseInt((adapter.items?.get(position) as ResultBean).likeCount!!) else 0
                (view?.getTag(R.id.tag_three) as TextView).text = if (nowCount > 9999) "${nowCount / 10000}w+" else "${nowCount}"
                (view?.getTag(R.id.tag_two) as ImageView).setImageResource(R.drawable.praise_s)
                adapter.listener?.onItemLongClick(adapter, position)
            }
            else -> {//进入页面
                // skip_page_type is 22 for items whose mediaType is "article" and 11 otherwise.
                var page = 11
                if ((adapter.items?.get(position) as ResultBean).mediaType == "article") {
                    page = 22
                }
                val builder = (adapter.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
                builder.putIntentExtra("post_id", (adapter.items?.get(position) as ResultBean).id.toString())
                builder.putIntentExtra("is_comments", false)
                builder.putIntentExtra("is_skip_circle", adapter.isEnabled)
                builder.putIntentExtra("skip_page_type", page)
                builder.start()
            }
        }
    }
}
