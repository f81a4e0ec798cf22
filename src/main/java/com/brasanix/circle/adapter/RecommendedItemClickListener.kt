/*
 * Dispatches every click inside a circle recommendation row. Each click first requires
 * adapter.showAvatar; if it is false, a toast is shown and nothing else happens. Past that check,
 * the row index is read from the R.id.tag_one tag and the inherited id picks the action. Most
 * branches hand the index to a callback on the adapter's optional listener, while others open
 * question, answer or post pages through ARouter or an intent builder. The praise, share and menu
 * actions send a logged-out user to "/login/phone" instead.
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
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils

/**
 * 圈子推荐列表 item item子view 的点击监听
 */
class RecommendedItemClickListener internal constructor(private val adapter: RecommendedAdapter) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        // When showAvatar is false, no tag is read and no listener is called.
        if (!adapter.showAvatar) {
            ToastUtils.showToast("请先加入圈子")
            return
        }
        // Every view wired to this listener must carry its row index as an Int under R.id.tag_one,
        // or this cast throws.
        val position = view?.getTag(R.id.tag_one) as Int
        // The id is inherited from ClickHelper.SafeClickListener and is read only after
        // super.onClick(view) has run.
        when (id) {
            R.id.head -> {
                adapter.listener?.onCommentClick(adapter, position)
            }
            R.id.circleTag -> {
                adapter.listener?.onItemClick(adapter, position)
            }
            R.id.praise -> {
                if (AppPrefs.isLogin()) {
                    // A post already marked "1" returns at once, so repeated taps never raise the
                    // count twice.
                    if (adapter.recommendedBeans?.get(position)?.isLike == "1") {
                        //已点赞
                        return
                    }
                    // The post id goes to addPostId, then the bean itself is marked liked and its
                    // count is raised by one, with a missing count treated as 0.
                    adapter.recommendedBeans?.get(position)?.let { addPostId(it.id) }
                    adapter.recommendedBeans?.get(position)?.isLike = "1"
                    adapter.recommendedBeans?.get(position)?.likeCount = ((adapter.recommendedBeans?.get(position)?.likeCount?.toInt() ?: 0) +
                            1).toString()
                    val likeCount = adapter.recommendedBeans?.get(position)?.likeCount?.toInt() ?: 0
                    // Counts above 9999 are shown in units of ten thousand using integer division:
                    // for example, 25431 becomes "2w+", while 9999 stays "9999".
                    val countStr = if (likeCount > 9999) {
                        (likeCount / 10000).toString() + "w+"
                    } else {
                        likeCount.toString() + ""
                    }
                    (view.getTag(R.id.tag_three) as TextView).text = countStr
                    (view.getTag(R.id.tag_two) as ImageView).setImageResource(R.drawable.praise_s)
                    // Before this call, the count text and praise icon have already been updated
                    // through the TextView and ImageView stored under R.id.tag_three and
                    // R.id.tag_two on the clicked view.
                    adapter.listener?.onContentClick(adapter, position)
                } else {
                    ARouter.getInstance()
                            .build("/login/phone")
                            .navigation(adapter.adapterContext)
                }
            }
            R.id.message -> {//评论
                adapter.listener?.onPraiseClick(adapter, position)
            }
            R.id.share -> {//分享
                if (AppPrefs.isLogin()) {
                    adapter.listener?.onHeadClick(adapter, position)
                } else {
                    ARouter.getInstance()
                            .build("/login/phone")
                            .navigation(adapter.adapterContext)
                }
            }
            R.id.itemMenu -> {
                if (AppPrefs.isLogin()) {
                    adapter.listener?.onShareClick(adapter, position)
                } else {
                    ARouter.getInstance()
                            .build("/login/phone")
                            .navigation(adapter.adapterContext)
                }
            }
            R.id.fromLayout -> {
                adapter.listener?.onMenuClick(adapter, position)
            }
            R.id.btnQuestion -> {//提问
                val bean = adapter.recommendedBeans?.get(position) as RecommendedBean.ResultBean
                ARouter.getInstance().build("/qa/ask/question")
                        .withString("ask_id", bean.id.toString())
                        .withString("ask_title", bean.articleTitle)
                        .navigation(adapter.adapterContext)
            }
            // Both the more-questions area and the question text open the parent question, using
            // parentId rather than the item's own id.
            R.id.llMoreQuestion -> {//更多问题点击
                val bean = adapter.recommendedBeans?.get(position) as RecommendedBean.ResultBean
                ARouter.getInstance().build("/qa/ask/detail")
                        .withString("ask_id", bean.parentId.toString())
                        .navigation(adapter.adapterContext)
            }
            R.id.tvQuestion -> {//问题查看
                val bean = adapter.recommendedBeans?.get(position) as RecommendedBean.ResultBean
                ARouter.getInstance().build("/qa/ask/detail")
                        .withString("ask_id", bean.parentId.toString())
                        .navigation(adapter.adapterContext)
            }
            R.id.roomView -> {//点击进入详情 skip_page_type 22：文章 33：回答 11：其他帖子
                // The row's view type decides the destination; any view type other than the four
                // checked here does nothing.
                val itemViewType = adapter.getItemViewType(position)
                when {
                    itemViewType == this.adapter.viewTypeOne || itemViewType
                            == this.adapter.viewTypeArticle -> {
                        val bean = adapter.recommendedBeans?.get(position) as RecommendedBean.ResultBean
                        // Only mediaType "article" maps to 22, and any other value, including
                        // null, maps to 11, even for the article view type.
                        val skipPageType: Int = if (bean.mediaType == "article") {
                            22
                        } else {
                            11
                        }
                        val builder = (adapter.adapterContext as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
                        builder.putIntentExtra("post_id", bean.id.toString())
                        builder.putIntentExtra("is_comments", false)
                        builder.putIntentExtra("is_skip_circle", adapter.showClick)
                        builder.putIntentExtra("skip_page_type", skipPageType)
                        builder.start()
                    }
                    // Question rows open the question page with the row's own id, unlike the
                    // question text click, which uses parentId.
                    itemViewType == this.adapter.viewTypeQuestion -> {
                        //进入问答详情
                        val bean = adapter.recommendedBeans?.get(position) as RecommendedBean.ResultBean
                        ARouter.getInstance().build("/qa/ask/detail")
                                .withString("ask_id", bean.id.toString())
                                .navigation(adapter.adapterContext)
                    }
                    itemViewType == this.adapter.viewTypeAnswers -> {
                        //进入回答详情
                        val bean = adapter.recommendedBeans?.get(position) as RecommendedBean.ResultBean
                        // Answer rows go through ARouter to the comment list route with
                        // skip_page_type fixed at 33, instead of using the intent builder used for
                        // posts.
                        ARouter.getInstance().build("/circle/comment/list")
                                .withString("post_id", bean.id.toString())
                                .withInt("skip_page_type", 33)
                                .navigation(adapter.adapterContext)
                    }
                }
            }
        }
    }
}
