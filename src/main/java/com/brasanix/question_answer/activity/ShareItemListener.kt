/*
 * Handles a choice from the share menu by the tapped icon's drawable id, not its index. The friend
 * and moments icons build a share bean for the matching SHARE_MEDIA and call share8 with a
 * callback. Each callback shares the same Ref, which holds askBean as it was when the item was
 * tapped, even if the activity's askBean changes later. Copy puts the question's web link on the
 * clipboard through copyWebTopicLink, and the poster icon does nothing.
 */
package com.brasanix.question_answer.activity

import com.brasanix.question_answer.R
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.zallalin.share.OnMenuClickListener
import com.zallalin.share.copyWebTopicLink
import com.zallalin.share.share8
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

class ShareItemListener(
    val activity: AskDetailsActivity
) : OnMenuClickListener {
    override fun onSelectItemClick(index: Int, drawableId: Int) {
        var bean = Ref.ObjectRef<ListItemUnifiedBean?>()
        bean.element = activity.askBean
        when (drawableId) {
            R.drawable.share_wx_p -> {
                // If askBean is null, ?: return leaves onSelectItemClick without calling share8.
                share8(
                    activity,
                    bean.element?.let { beans ->
                        activity.createShareBean(beans, SHARE_MEDIA.WEIXIN)
                    } ?: return,
                    ShareWeixinCallback(this, bean)
                )
            }
            R.drawable.share_circle_friends_p -> {
                share8(
                    activity,
                    bean.element?.let { beans -> activity.createShareBean(beans, SHARE_MEDIA.WEIXIN_CIRCLE) }?: return,
                    ShareCircleCallback(this, bean)
                )
            }
            R.drawable.share_posters_p -> {

            }
            R.drawable.share_copy_p -> {
                copyWebTopicLink(activity, bean.element?.id.toString())
            }
        }
    }
}
