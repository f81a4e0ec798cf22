/*
 * Maps numeric menu and share type codes to a two-element array holding a Chinese label and a
 * drawable resource id. Most codes are literal numbers, and four are exposed as companion
 * constants. Any unmatched code yields an empty array, so callers must check the size before
 * reading index 0 or 1.
 */
package com.brasanix.circle.configuration

import com.brasanix.circle.R

class MenuConfig {
    companion object {
        @JvmStatic
        val hiShareType = 18
        @JvmStatic
        val topicTopType = 19
        @JvmStatic
        val addBlacklistType = 20
        @JvmStatic
        val removeBlacklistType = 21

        /**
         * Checks codes in order and returns [label, drawable] for 1 to 12, topicTopType and the
         * two blacklist codes; for example, type 9 gives 置顶 with menu_top_p.
         */
        fun getMenuOptions(type: Int): Array<Any> {
            return if (type == 1)
                arrayOf("收藏", R.drawable.menu_collection_p)
            else if (type == 2)
                arrayOf("取消收藏", R.drawable.menu_cancel_collection_p)
            else if (type == 3)
                arrayOf("举报", R.drawable.menu_report_p)
            else if (type == 4)
                arrayOf("删除", R.drawable.menu_delete_p)
            else if (type == 5)
                arrayOf("隐藏", R.drawable.menu_hidden_p)
            else if (type == 6)
                arrayOf("取消隐藏", R.drawable.menu_show_p)
            else if (type == 7)
                arrayOf("设为精华", R.drawable.menu_set_essence_p)
            else if (type == 8)
                arrayOf("取消精华", R.drawable.menu_cancel_essence_p)
            else if (type == 9)
                arrayOf("置顶", R.drawable.menu_top_p)
            else if (type == topicTopType)
                arrayOf("话题内置顶", R.drawable.menu_top_p)
            else if (type == 10)
                arrayOf("取消置顶", R.drawable.menu_cancel_top_p)
            else if (type == 11)
                arrayOf("设为公告", R.drawable.menu_set_announcement_p)
            else if (type == 12) arrayOf("取消公告", R.drawable.menu_cancel_announcement_p) else if (type == addBlacklistType)
                arrayOf("加入黑名单", R.drawable.menu_join_blacklist) else if (type == removeBlacklistType)
                arrayOf("解除黑名单", R.drawable.menu_cancel_blacklist) else
                arrayOf()
        }

        /**
         * Share codes are 13 to 17 plus hiShareType (18); anything else, including the menu codes
         * 1 to 12, returns an empty array.
         */
        fun getShareOptions(type: Int): Array<Any> {
            return if (type == hiShareType)
                arrayOf("Hi", R.drawable.share_hi_p)
            else if (type == 13)
                arrayOf("微信", R.drawable.share_wx_p)
            else if (type == 14)
                arrayOf("朋友圈", R.drawable.share_circle_friends_p)
            else if (type == 15)
                arrayOf("复制链接", R.drawable.share_copy_p)
            else if (type == 16)
                arrayOf("分享海报", R.drawable.share_posters_p)
            else if (type == 17)
                arrayOf("管理圈子", R.drawable.share_setting)
            else
                arrayOf()
        }
    }
}
