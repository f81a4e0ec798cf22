/*
 * Handles taps on the comments-list share and more menus for the activity's current detail result.
 * The tapped id is compared against one resource id per branch, and the first match wins. In-app
 * IM sharing builds its own payload. The social platforms go through ShareUtils.shareRecommended
 * with a callback that holds a Ref to the result. Copy passes the id to ShareUtils, collect asks
 * the presenter, and report opens ReportActivity.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import com.fensato.www.utils.ImShareHelper
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommentsListDetailBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

class CommentsListShareListener(val activity: CommentsListActivity) : ItemActionListener {
    override fun onItemAction(index: Int, drawableId: Int) {
        // In-app share does nothing when the activity has no detail result yet.
        if (drawableId == R.id.hi_share) {
            val item = activity.detailBean?.result
            if (item != null) {
                // Uses the first media image, or an empty string when media is null or empty.
                val imageUrl = if (item.media != null && item.media.size > 0) item.media[0].imageUrl else ""
                // Topic posts get a "#topic#" caption; with no topic name, a fixed default caption
                // is used.
                val title = if (TextUtils.isEmpty(item.topicName)) "快来看我发现了什么！" else "#" + item.topicName + "#"
                // Articles are shared with code 6 and their title, extract and cover; any other
                // media type uses code 2 with the caption, content and first image.
                if ("article" == item.mediaType) {
                    ImShareHelper.shareImCustom(6, item.id.toString(), item.articleTitle, item.articleExtractContent, item.articleCoverImgUrl)
                } else {
                    ImShareHelper.shareImCustom(2, item.id.toString(), title, item.content, imageUrl)
                }
            }
        } else if (drawableId == R.id.wx_share) {
            // The Ref lets the callback read the result later; the !! below throws when detailBean
            // or its result is null.
            val bean = Ref.ObjectRef <CommentsListDetailBean.ResultBean?>()
            bean.element = activity.detailBean?.result
                        ShareUtils.shareRecommended(activity, activity.toRecommendedBean(bean.element!!), SHARE_MEDIA.WEIXIN, CommentsListRequestCallback(this,bean))
        } else if (drawableId == R.id.circle_share) {
            val bean = Ref.ObjectRef<CommentsListDetailBean.ResultBean?>()
            bean.element = activity.detailBean?.result
            ShareUtils.shareRecommended(activity, activity.toRecommendedBean(bean.element!!), SHARE_MEDIA.WEIXIN_CIRCLE, CommentsListDeleteCallback(this,bean))
        } else if (drawableId == R.id.copy_share) {
            // With no result, the id passed is the string "null".
            ShareUtils.copyArticleLink(activity, activity.detailBean?.result?.id.toString())
        } else if (drawableId == R.id.qq_share) {
            val bean = Ref.ObjectRef <CommentsListDetailBean.ResultBean?>()
            bean.element = activity.detailBean?.result
            ShareUtils.shareRecommended(activity, activity.toRecommendedBean(bean.element!!), SHARE_MEDIA.QQ, CommentsListQqShareCallback(this,bean))
        } else if (drawableId == R.id.qq_zone_share) {
            val bean = Ref.ObjectRef <CommentsListDetailBean.ResultBean?>()
            bean.element = activity.detailBean?.result
            ShareUtils.shareRecommended(activity, activity.toRecommendedBean(bean.element!!), SHARE_MEDIA.QZONE, CommentsListQzoneShareCallback(this,bean))
        } else if (drawableId == R.id.weibo_share) {
            val bean = Ref.ObjectRef <CommentsListDetailBean.ResultBean?>()
            bean.element = activity.detailBean?.result
            ShareUtils.shareRecommended(activity, activity.toRecommendedBean(bean.element!!), SHARE_MEDIA.SINA, CommentsListWeiboShareCallback(this,bean))
        } else if (drawableId == R.drawable.menu_collection_p) {
            activity.mPresenter?.fetchNote(activity.detailBean?.result?.id.toString())

        } else if (drawableId == R.drawable.menu_report_p) {
            // Opens ReportActivity with the topic id and author id; the !! throws if there is no
            // result.
            val builder = activity.createIntentBuilder(ReportActivity::class.java)
            builder.putIntentExtra("topic_id", activity.detailBean?.result?.id.toString())
            builder.putIntentExtra("author_user_id", activity.detailBean?.result?.appUserid!!)
            builder.start()
        }
    }
}
