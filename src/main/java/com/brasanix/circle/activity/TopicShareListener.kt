/*
 * Maps the share icon chosen on the topic home screen to a share action. WeChat and WeChat Moments
 * both go through ShareUtils.shareTopic, each with its own callback. The IM icon sends a custom
 * message, and the copy icon copies the topic link. The poster icon and any unknown icon do
 * nothing.
 */
package com.brasanix.circle.activity

import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.umeng.socialize.bean.SHARE_MEDIA

class TopicShareListener(val activity: TopicHomeActivity): ItemActionListener {
    override fun onItemAction(index: Int, drawableId: Int) {
        when (drawableId) {
            R.drawable.share_wx_p -> {
                // topic!! throws if no topic is loaded, while the IM branch simply does nothing in
                // that case.
                ShareUtils.shareTopic(activity, activity.topic!!, SHARE_MEDIA.WEIXIN, TopicHomeCallback(this))
            }
            R.drawable.share_hi_p -> {
                activity.topic?.apply {
                    // The topic name has its # characters removed and is wrapped in one pair, so
                    // ##tea# becomes #tea#.
                    ImShareHelper.shareImCustom(4, topicId.toString(), "#" + topicName.replace("#", "") + "#", this.content, mainImgUrl);
                }
            }
            R.drawable.share_circle_friends_p -> {
                ShareUtils.shareTopic(activity, activity.topic!!, SHARE_MEDIA.WEIXIN_CIRCLE, TopicHomeRefreshCallback(this))
            }
            R.drawable.share_copy_p -> {
                val topicId = activity.topic?.topicId.toString()
                ShareUtils.copyTopicLink(activity, topicId)
            }
            R.drawable.share_posters_p -> {

            }
            else -> {

            }
        }
    }
}
