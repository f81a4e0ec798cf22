/*
 * Handles clicks on a goods review list item: a head click is forwarded to the adapter's item
 * listener, a praise click likes the post locally and notifies the listener, or sends logged-out
 * users to the phone login route, and any other click opens the comments screen. Every branch
 * reads the item position from the clicked view's tag_one tag and looks the post up in the
 * adapter's dataList, so that tag must be set when the item is bound.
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
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.addPostId
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs

class GoodsReviewClickListener(private val adapter: GoodsReviewItemAdapter) : SafeClickListener() {

    override fun onClick(it: View?) {
        super.onClick(it)
        val position = it?.getTag(R.id.tag_one) as Int
        // Branches on the id property inherited from SafeClickListener, read after super.onClick
        // has run.
        when(id) {
            R.id.head ->{
                adapter.itemListener?.onItemClick(adapter, position)
            }
            R.id.praise ->{
                if(AppPrefs.isLogin()) {
                    // A post whose isLike is already "1" is left unchanged, so only a post that is
                    // not yet liked gets the local update below.
                    if("1" == (adapter.dataList?.get(position) as RecommendedBean.ResultBean).isLike) {
                    }else {
                        val nowItem = adapter.dataList?.get(position) as RecommendedBean.ResultBean
                        // The post id is passed to addPostId before the item is changed; the
                        // non-null assertion throws if the item or its id is null.
                        addPostId(nowItem?.id!!)
                        (adapter.dataList?.get(position) as RecommendedBean.ResultBean).isLike = "1"
                        (adapter.dataList?.get(position) as RecommendedBean.ResultBean).likeCount = ((nowItem.likeCount?.toInt() ?: 0) + 1).toString()
                        // A null likeCount counts as 0 before the increment, so for example null
                        // becomes "1" and "41" becomes "42".
                        val praiseCount = (adapter.dataList?.get(position) as RecommendedBean.ResultBean).likeCount?.toInt() ?: 0
                        // The count label and the heart image are not looked up in the layout;
                        // they come from the clicked view's tag_three and tag_two tags.
                        val tvPraise = it!!.getTag(R.id.tag_three) as TextView
                        // counts of ten thousand and more are shown in units of ten thousand ("w")
                        tvPraise?.text = when(praiseCount) {
                            in 10000..Int.MAX_VALUE -> {
                                "${praiseCount / 10000}w+"
                            }
                            else -> {
                                "$praiseCount"
                            }
                        }
                        val imgPraise = it.getTag(R.id.tag_two) as ImageView
                        imgPraise.setImageResource(R.drawable.praise_heart_s)
                        adapter.itemListener?.onPraiseClick(adapter, position)
                    }
                }else {
                    // The adapter's context is used as the navigation source for the login route.
                    ARouter.getInstance().build("/login/phone").navigation(adapter.getAppContext())
                }
            }
            else ->{
                val bean = adapter.dataList?.get(position) as RecommendedBean.ResultBean
                // Skip page type 11 is used for every media type except "article", which gets 22.
                var type  =11
               when(bean.mediaType) {
                   "article" ->{
                       type = 22
                   }
                }
                (adapter.getAppContext() as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
                        .putIntentExtra("post_id", bean.id.toString())
                        .putIntentExtra("is_comments", false)
                        .putIntentExtra("is_skip_circle", adapter.isFlagOne)
                        .putIntentExtra("skip_page_type", type)
                        .start()
            }
        }
    }
}
