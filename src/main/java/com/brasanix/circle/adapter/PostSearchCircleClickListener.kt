/*
 * Routes taps on a search-result post row. Most controls are forwarded to the adapter's listener,
 * while share, menu and praise first need a login and otherwise open "/login/phone" through
 * ARouter. Praise also updates the row's data and its on-screen count in place before telling the
 * listener. A tap on any other view opens CommentsListActivity for the post.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.other.addPostId
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.prefs.AppPrefs

/**
 * Description: 搜索关键字界面点击事件监听
 */
class PostSearchCircleClickListener(private val adapter: PostSearchCircleAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // Every clickable view handled here must carry an Int under R.id.tag_one, because the tag
        // is read before the id is checked.
        val position = view?.getTag(R.id.tag_one) as Int
        // Each id calls exactly one listener method, as written below, with the adapter and the
        // row index.
        when (id) {
            R.id.head -> adapter.listener?.onShareClick(adapter, position)
            R.id.circleTag -> adapter.listener?.onContentClick(adapter, position)
            //跳转 分享
            R.id.share -> {
                //先判断是否登录
                if (AppPrefs.isLogin()) {
                    adapter.listener?.onLikeClick(adapter, position)
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(adapter.context)
                }
            }
            //item 的menu点击
            R.id.itemMenu -> {
                if (AppPrefs.isLogin()) {
                    adapter.listener?.onItemClick(adapter, position)
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(adapter.context)
                }
            }
            //from
            R.id.fromLayout -> adapter.listener?.onHeadClick(adapter, position)
            //跳转 评论
            R.id.message -> adapter.listener?.onCommentClick(adapter, position)
            //点赞
            R.id.praise -> {
                //先判断是否登录，如果登录  添加点赞
                if (AppPrefs.isLogin()) {
                    // A post already marked "1" is not praised again, so repeat taps change
                    // nothing. Any other value, including null, counts as not yet praised.
                    if (adapter.items?.get(position)?.isLike != "1") {
                        val bean=adapter.items?.get(position)
                        bean?.let {
                            // addPostId gets the post id only when the item exists.
                            addPostId(bean.id)
                        }
                        adapter.items?.get(position)?.isLike ="1"
                        // The count is stored as a string: "41" becomes "42", and a null count
                        // starts from 0, giving "1". A non-numeric count makes toInt throw
                        // NumberFormatException.
                        adapter.items?.get(position)?.likeCount=((bean?.likeCount?.toInt()?:0)+1).toString()
                        // The displayed count is read back from the item. Above 9999 it is shown
                        // in ten-thousands with "w+", so 25000 shows "2w+" and 9999 shows "9999".
                        // The TextView and ImageView come from the tags R.id.tag_three and
                        // R.id.tag_two.
                        val praiseNum = adapter.items?.get(position)?.likeCount?.toInt() ?: 0//点赞数
                        (view?.getTag(R.id.tag_three) as TextView).text = if (praiseNum > 9999) "${praiseNum / 10000}w+" else "$praiseNum"
                        (view.getTag(R.id.tag_two) as ImageView).setImageResource(R.drawable.praise_s)


                        // The listener is told only after the local data and the views already
                        // show the praise.
                        adapter.listener?.onMoreClick(adapter, position)
                    }
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(adapter.context)
                }
            }

            else -> {
                val bean = adapter.items?.get(position)
                bean?.let {
                    // Articles get skip_page_type 22 and every other media type gets 11. A null
                    // item opens nothing.
                    val  skipPageType = if (bean.mediaType == "article") 22 else 11
                    (adapter.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
                            .putIntentExtra("post_id", bean.id.toString())
                            .putIntentExtra("is_comments", false)
                            .putIntentExtra("skip_page_type", skipPageType)
                            .start()
                }
            }
        }
    }
}
