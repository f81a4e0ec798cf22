/*
 * Routes taps inside a post recommendation item: the position comes from tag_one, the post is read
 * from adapter.items cast to RecommendedBean.ResultBean, and each view id forwards to the
 * adapter's listener, marks a like in place, or navigates. ARouter routes handle login, questions
 * and answers, while intent builders open circle details and comment lists. Liking, share, the
 * item menu and asking need a logged-in user. Taps on the item body are dispatched by the
 * adapter's view type.
 */
package com.brasanix.circle.adapter

import android.app.Activity
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.addPostId
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs

/**
 * 帖子点击事件内部接口
 */
class PostRecommendedClickListener(private val adapter: PostRecommendedItemAdapter) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // There is no header gate here, unlike the circle feed listener; every branch relies on
        // this position.
        val position = v?.getTag(R.id.tag_one) as Int
        when (id) {
            R.id.head -> adapter.listener?.onItemPraiseClick(adapter, position)
            R.id.circleTag -> adapter.listener?.onItemLongClick(adapter, position)
            R.id.praise ->  //点赞
                if(AppPrefs.isLogin()){
                val bean = adapter.items?.get(position) as RecommendedBean.ResultBean
                    // An already liked post returns at once, so this listener raises a post's
                    // count at most once.
                    if(bean.isLike == "1"){
                        return
                    }
                addPostId((adapter.items?.get(position) as RecommendedBean.ResultBean).id);
                (adapter.items?.get(position) as RecommendedBean.ResultBean).isLike="1"
                    (adapter.items?.get(position)as RecommendedBean.ResultBean).let {
                        // The count is the stored string plus one, e.g. "7" becomes "8", with a
                        // null count treated as 0.
                        var likeCount: Int = bean.likeCount?.toInt()?:0
                        likeCount = likeCount + 1
                        it.likeCount = likeCount.toString()
                    }
                    var likeCount:Int
                    // Counts over 9999 show whole ten-thousands, so 25000 reads "2w+"; smaller
                    // counts show as they are.
                    likeCount = (adapter.items?.get(position)as RecommendedBean.ResultBean).likeCount?.toInt()?:0
                    (v?.getTag(R.id.tag_three)as TextView).setText(if ( likeCount > 9999) (	likeCount / 10000).toString() + "w+" else ( 	likeCount).toString())
                (v?.getTag(R.id.tag_two) as ImageView).setImageResource(R.drawable.praise_s);
                // onItemClick is notified only after the bean and the count and icon views show
                // the like.
                adapter.listener?.onItemClick(adapter, position)
            }else{
                    // Logged-out taps only open the phone login route, leaving the bean unchanged.
                    ARouter.getInstance().build("/login/phone").navigation(adapter.context2)

                }

            R.id.message -> adapter.listener?.onItemAvatarClick(adapter, position)
            // share forwards to onItemShareClick and itemMenu to onItemCommentClick, each only for
            // logged-in users.
            R.id.share ->
                if (AppPrefs.isLogin()) {
                    adapter.listener?.onItemShareClick(adapter, position)
                }else{
                    ARouter.getInstance().build("/login/phone").navigation(adapter.context2)
                }

            R.id.itemMenu ->
                if (AppPrefs.isLogin()) {
                    adapter.listener?.onItemCommentClick(adapter, position)
                }else{
                    ARouter.getInstance().build("/login/phone").navigation(adapter.context2)
                }

            R.id.fromLayout -> adapter.listener?.onItemMenuClick(adapter, position)
            R.id.btnQuestion -> {
                // Login is checked before the bean is read, and the early return keeps the ask
                // route closed to logged-out users.
                if (!AppPrefs.isLogin()) {
                    (ARouter.getInstance()
                        .build("/login/phone")
                        .navigation(PostRecommendedItemAdapter.getContextOf(adapter)))
                    return
                }
                val bean = adapter.items?.get(position) as RecommendedBean.ResultBean
                // The ask screen receives this post's id and its articleTitle.
                ARouter.getInstance()
                    .build("/qa/ask/question")
                    .withString("ask_id", bean.id.toString())
                    .withString("ask_title", bean.articleTitle)
                    .navigation(PostRecommendedItemAdapter.getContextOf(adapter))
            }

            // llMoreQuestion and tvQuestion both open the question detail for parentId, whereas a
            // question item's body tap uses the post's own id.
            R.id.llMoreQuestion -> {
                val bean = adapter.items?.get(position) as RecommendedBean.ResultBean
                ARouter.getInstance()
                    .build("/qa/ask/detail")
                    .withString(
                        "ask_id", bean
                            .parentId
                            .toString()
                    )
                    .navigation(PostRecommendedItemAdapter.getContextOf(adapter))
            }

            R.id.tvQuestion -> {
                val bean = adapter.items?.get(position) as RecommendedBean.ResultBean
                ARouter.getInstance()
                    .build("/qa/ask/detail")
                    .withString(
                        "ask_id", bean
                            .parentId
                            .toString()
                    )
                    .navigation(PostRecommendedItemAdapter.getContextOf(adapter))
            }

            R.id.roomView -> {
                // Body taps compare the view type against the adapter's type fields; a type
                // matching none of them does nothing.
                val type = adapter.getItemViewType(position)
                // communityId is passed without toString here, and context2 must be an Activity.
                if (type == adapter.communityType) { //进入圈子详情
                    val bean: RecommendedBean.ResultBean = adapter.items?.get( position) as RecommendedBean.ResultBean
                    (adapter.context2 as Activity).createIntentBuilder(CircleDetailsActivity::class.java)
                        .putIntentExtra(CircleDetailsActivity.circleIdKey, bean.communityId).start()
                } else if (type == adapter.picType || type == adapter.textType || type == adapter.articleType) { //文章详情
                    val bean: RecommendedBean.ResultBean = adapter.items?.get( position) as RecommendedBean.ResultBean
                    // skip_page_type is 22 for mediaType "article" and 11 otherwise;
                    // is_skip_circle mirrors adapter.clickFromLayout.
                    var skipType: Int = 11
                    if (bean.mediaType == "article") {
                        skipType = 22
                    }
                    (adapter.context2 as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
                        .putIntentExtra("post_id", bean.id.toString())
                        .putIntentExtra("is_comments", false)
                        .putIntentExtra(
                            "is_skip_circle",
                            adapter.clickFromLayout
                        )
                        .putIntentExtra("skip_page_type", skipType)
                        .start()
                } else if (type == adapter.questionType) { //问题详情
                    val bean: RecommendedBean.ResultBean = adapter.items?.get( position) as RecommendedBean.ResultBean
                    ARouter.getInstance()
                        .build("/qa/ask/detail")
                        .withString(
                            "ask_id", bean
                                .id.toString()
                        )
                        .navigation(PostRecommendedItemAdapter.getContextOf(adapter))
                } else if (type == adapter.answersType) { //回答详情
                    val bean: RecommendedBean.ResultBean = adapter.items?.get( position) as RecommendedBean.ResultBean
                    // Answers open the comment list through an ARouter route with skip_page_type
                    // 33 as an Int extra, not through an intent builder.
                    ARouter.getInstance().build("/circle/comment/list")
                        .withString("post_id", bean.id.toString())
                        .withInt(
                            "skip_page_type",
                            33
                        )
                        .navigation(adapter.context2)
                }
            }
        }
    }
}
