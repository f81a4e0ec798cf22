/*
 * Turns a tap on a notice row into navigation. The row at the tapped position in the fragment's
 * notices list is cast to NewsNoticeData.ResultBean, its msgType picks a route, and its themeId
 * becomes that route's id argument. After navigation starts, an unread row is marked read, the
 * fragment's applyRedCount is called with 1, and the adapter rebinds the row.
 */
package com.brasanix.personal.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.android.live.linstener.ModelLinsenterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.personal.entry.NewsNoticeData

/**
 * Holds the fragment only to read its notices list and to call applyRedCount. Every element
 * reached by position must be a NewsNoticeData.ResultBean, or the cast throws a
 * ClassCastException.
 */
internal class NoticeItemClickListener(private val noticeFragment: NoticeFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // RECOMMEND, ESSENCES and NEW_NOTE share one route: /circle/comment/list with post_id, and
        // skip_page_type 22 when mediaType is "article", else 11, so a NEW_NOTE about a video
        // sends 11. JOIN_GROUP opens group chat through ModelLinsenterHelper instead of a route,
        // and the three community types pass themeId as circle_id. A msgType matching no branch
        // navigates nowhere but still reaches the read marking below.
        when {
            (noticeFragment.notices[position] as NewsNoticeData.ResultBean).msgType == "RECOMMEND" -> ARouter.getInstance()
                    .build("/circle/comment/list")
                    .withString("post_id", (noticeFragment.notices[position] as NewsNoticeData.ResultBean).themeId.toString())
                    .withInt("skip_page_type", if ((noticeFragment.notices[position] as NewsNoticeData.ResultBean).mediaType == "article") 22 else 11)
                    .navigation()
            (noticeFragment.notices[position] as NewsNoticeData.ResultBean).msgType == "ESSENCES" -> ARouter.getInstance()
                    .build("/circle/comment/list")
                    .withString("post_id", (noticeFragment.notices[position] as NewsNoticeData.ResultBean).themeId.toString())
                    .withInt("skip_page_type", if ((noticeFragment.notices[position] as NewsNoticeData.ResultBean).mediaType == "article") 22 else 11)
                    .navigation()
            (noticeFragment.notices[position] as NewsNoticeData.ResultBean).msgType == "PLATFORM_TOPIC" -> ARouter.getInstance()
                    .build("/circle/topic/home")
                    .withString("topic_id", (noticeFragment.notices[position] as NewsNoticeData.ResultBean).themeId.toString())
                    .navigation()
            (noticeFragment.notices[position] as NewsNoticeData.ResultBean).msgType == "JOIN_GROUP" -> ModelLinsenterHelper
                    .instener
                    .goIMGroupChar((noticeFragment.notices[position] as NewsNoticeData.ResultBean).themeId.toString())
            (noticeFragment.notices[position] as NewsNoticeData.ResultBean).msgType == "NEW_NOTE" -> ARouter.getInstance()
                    .build("/circle/comment/list")
                    .withString("post_id", (noticeFragment.notices[position] as NewsNoticeData.ResultBean).themeId.toString())
                    .withInt("skip_page_type", if ((noticeFragment.notices[position] as NewsNoticeData.ResultBean).mediaType == "article") 22 else 11)
                    .navigation()
            (noticeFragment.notices[position] as NewsNoticeData.ResultBean).msgType == "NEW_BLOOD_COMMUNITY" -> ARouter.getInstance()
                    .build("/circle/newmember")
                    .withString("circle_id", (noticeFragment.notices[position] as NewsNoticeData.ResultBean).themeId.toString())
                    .navigation()
            (noticeFragment.notices[position] as NewsNoticeData.ResultBean).msgType == "NEW_BLOOD_COMMUNITY_APPLY" -> ARouter.getInstance()
                    .build("/circle/applymember")
                    .withString("circle_id", (noticeFragment.notices[position] as NewsNoticeData.ResultBean).themeId.toString())
                    .navigation()
            (noticeFragment.notices[position] as NewsNoticeData.ResultBean).msgType == "JOIN_COMMUNITY_AGREE" -> ARouter.getInstance()
                    .build("/circle/detail")
                    .withString("circle_id", (noticeFragment.notices[position] as NewsNoticeData.ResultBean).themeId.toString())
                    .navigation()
        }
        // Only isRead 0 counts as unread. Setting it to 1 right after means a second tap on the
        // same row skips this block, so applyRedCount(1) runs at most once per row.
        if ((noticeFragment.notices[position] as NewsNoticeData.ResultBean).isRead == 0) {
            noticeFragment.applyRedCount(1)
            (noticeFragment.notices[position] as NewsNoticeData.ResultBean).isRead = 1
            // Rebinds only this row so its new read state is redrawn without refreshing the whole
            // list.
            adapter.notifyItemChanged(position)
        }
    }
}
