/*
 * Routes taps on the parts of a circle feed item: the item position is read from the tapped view's
 * tag_one, the post comes from adapter.beans, and each view either forwards to the adapter's
 * listener, opens a screen, or marks a like in place. Nothing runs while the adapter's
 * isShowHeader is false. Liking, share and the item menu need a logged-in user; others go to the
 * phone login route.
 */
package com.brasanix.circle.adapter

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
import com.brasanix.tools.util.ToastUtils

/**
 * 圈子首页Tab点击事件内部接口实现
 */
class CircleFrgContentClickListener(private val adapter: CircleFrgContentAdapter) : SafeClickListener() {
    /**
     * The tapped view must carry its position as an Int under tag_one; for praise it must also
     * hold the count TextView under tag_three and the icon ImageView under tag_two.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        // This gate comes before the tag is read, so while isShowHeader is false every tap,
        // navigation included, only shows the toast.
        if (!adapter.isShowHeader) {
            ToastUtils.showToast("请先加入圈子")
            return
        }
        val position = v?.getTag(R.id.tag_one) as Int
        when (id) {
            R.id.head -> adapter.listener?.onItemClick(adapter, position)
            R.id.circleTag -> adapter.listener?.onTopicClick(adapter, position)
            R.id.praise -> //点赞
                if (AppPrefs.isLogin()) {
                    // A post already marked "1" is left alone, so repeated taps never count a like
                    // twice; the comparison is case-sensitive.
                    if(adapter.beans?.get(position)?.isLike.equals("1",false)){
                        return
                    }
                    val bean = adapter.beans?.get(position)
                    if (bean != null) {
                        addPostId(bean.id)
                    }
                    adapter.beans?.get(position)?.isLike = "1"
                    adapter.beans?.get(position)?.let {
                        // The string count is parsed, raised by one and stored back as a string,
                        // e.g. "41" becomes "42"; a null count is treated as 0, giving "1".
                        var likeCount: Int = bean?.likeCount?.toInt() ?: 0
                        likeCount = likeCount + 1
                        it.likeCount = likeCount.toString()
                    }
                    var likeCount = 0
                    // Over 9999 the count shows whole ten-thousands by integer division, so 12345
                    // reads "1w+" while 9999 reads "9999".
                    likeCount = adapter.beans?.get(position)?.likeCount?.toInt() ?: 0
                    (v?.getTag(R.id.tag_three) as TextView).text = if (likeCount > 9999) (likeCount / 10000).toString() + "w+" else (likeCount).toString()
                    (v?.getTag(R.id.tag_two) as ImageView).setImageResource(R.drawable.praise_s)
                    // onMediaClick is told only after the bean and both views already show the new
                    // like.
                    adapter.listener?.onMediaClick(adapter, position) }else{
                        ARouter.getInstance().build("/login/phone").navigation(adapter.context)
                    }
            R.id.message -> adapter.listener?.onCommentClick(adapter, position)
            R.id.share ->
                if (AppPrefs.isLogin()) {
                adapter.listener?.onMenuClick(adapter, position)
                }else {
                    ARouter.getInstance().build("/login/phone").navigation(adapter.context)
                }

            R.id.itemMenu ->
                if (AppPrefs.isLogin()) {
                adapter.listener?.onShareClick(adapter, position)
            }else{
                ARouter.getInstance().build("/login/phone").navigation(adapter.context)
            }
            R.id.fromLayout -> adapter.listener?.onPraiseClick(adapter, position)
            R.id.circleItem -> { //进入圈子详情
                val post: RecommendedBean.ResultBean? = adapter.beans?.get(position)
                // Circle details open only when the post and its communityId exist;
                // adapter.context must be an AppCompatActivity.
                if (post != null && post.communityId != null) {
                    (adapter.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
                        .putIntentExtra(CircleDetailsActivity.circleIdKey, post.communityId.toString())
                        .start()
                }
            }
            else -> {
                // Any other view id opens the post's comment list with is_comments false and
                // is_skip_circle from adapter.isEnabled; a missing post does nothing.
                val post: RecommendedBean.ResultBean? = adapter.beans?.get(position)
                if (post != null) {
                    // skip_page_type is 22 when mediaType is exactly "article" and 11 for anything
                    // else, e.g. a "video" post gets 11.
                    var skipType: Int = 11
                    if (post.mediaType == "article") {
                        skipType = 22
                    }
                    (adapter.context as AppCompatActivity).createIntentBuilder(CommentsListActivity::class.java)
                        .putIntentExtra("post_id", post.id.toString())
                        .putIntentExtra("is_comments", false)
                        .putIntentExtra("is_skip_circle", adapter.isEnabled)
                        .putIntentExtra("skip_page_type", skipType)
                        .start()
                }
            }
        }
    }
}
