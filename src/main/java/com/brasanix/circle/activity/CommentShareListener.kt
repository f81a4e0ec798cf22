/*
 * Handles taps on the share menu for the activity's current answerBean, choosing the target by the
 * tapped item's drawable id. The two WeChat targets build a share bean through the activity and
 * pass it to share8 with a callback. The in-app friends target sends an IM card and then asks the
 * presenter to fetch user info, and copy link copies the topic link. Every target returns early
 * when answerBean is null, and the poster item does nothing.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.zallalin.share.OnMenuClickListener
import com.zallalin.share.copyTopicLink
import com.zallalin.share.share8
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 评论分享监听
 */
class CommentShareListener constructor(val activity: CommentsListActivity): OnMenuClickListener {
    override fun onSelectItemClick(position: Int, itemId: Int) {
        val bean = activity.answerBean
        // position is not used; only itemId, a drawable resource id, picks the target.
        if (itemId == R.drawable.share_wx_p) {
            //微信好友
            if (bean == null) {
                return
            }
            // buildShareBean may return null, and then nothing is shared.
            val shareBean = bean.let { activity.buildShareBean(it, SHARE_MEDIA.WEIXIN) }
            if (shareBean != null) {
                share8(activity, shareBean, CommentsShareCallback(this, bean))
            }
        } else if (itemId == R.drawable.share_hi_p) {
            //好友
            if (bean == null) {
                return
            }
            var picUrl = ""
            // The first media item's image becomes the picture; with no media, picUrl stays empty.
            if (bean.media != null && bean.media.size > 0) {
                val mediaBean = bean.media[0]
                picUrl = mediaBean.imageUrl
            }
            val title: String
            // An articleTitle of "Spring" becomes "#Spring#", and a null or empty title falls back
            // to the default prompt.
            if (TextUtils.isEmpty(bean.articleTitle)) {
                title = "快来看我发现了什么！"
            } else {
                title = "#" + bean.articleTitle + "#"
            }
            // Articles go out as custom type 6 with their own title, extract and cover. The
            // computed title and picUrl are used only in the type 2 branch.
            if ("article" == bean.mediaType) {
                ImShareHelper.shareImCustom(6, bean.id.toString(), bean.articleTitle, bean.articleExtractContent, bean.articleCoverImgUrl)
            } else {
                ImShareHelper.shareImCustom(2, bean.id.toString(), title, bean.content, picUrl)
            }
            activity.mPresenter?.fetchUserInfo(bean.id.toString())
        } else if (itemId == R.drawable.share_circle_friends_p) {
            if (bean == null) {
                return
            }
            val shareBeanCircle = bean.let { activity.buildShareBean(it, SHARE_MEDIA.WEIXIN_CIRCLE) }
            if (shareBeanCircle != null) {
                share8(activity, shareBeanCircle, CommentsDirectShareCallback(this, bean))
            }
        } else if (itemId == R.drawable.share_copy_p) {
            //复制链接
            if (bean == null) {
                return
            }
            copyTopicLink(activity, bean.id.toString())
        } else if (itemId == R.drawable.share_posters_p) {
            //生成海报
        }
    }
}
