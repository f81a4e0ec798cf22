/*
 * Maps numeric item types to a display label and a drawable id for the share and post-menu
 * dialogs. Types 18 to 21 live in private companion fields exposed through getters, and the other
 * types are literal numbers inside the two lookup functions. Each lookup returns a two-element
 * array of label then drawable id, or an empty array for an unknown type, so callers must check
 * the size before indexing.
 */
package com.zallalin.share

import com.zallalin.share.R

/**
 * Holds no instance state; every lookup lives in the companion object ShareMenuItems, so callers
 * use ShareConstants.getMenuItems(...) directly.
 */
class ShareConstants {

    companion object ShareMenuItems {

        /**
         * 圈内分享 -> 分享给Hi
         */
        private var shareHiType = 18

        /**
         * 帖子 -> 添加话题内置顶
         */
        private var topicTopType = 19

        /**
         * 帖子 -> 加入黑名单
         */
        private var joinBlacklistType = 20

        /**
         * 帖子 -> 解除黑名单
         */
        private var cancelBlacklistType = 21


        fun getJoinBlacklistType(): Int {
            return joinBlacklistType
        }

        fun getCancelBlacklistType(): Int {
            return cancelBlacklistType
        }

        fun getShareHiType(): Int {
            return shareHiType
        }

        fun getTopicTopType(): Int {
            return topicTopType
        }

        /**
         * Share types run from 13 to 18. For example, getShareItems(14) returns the moments label
         * with share_circle_friends_p, while a menu type such as 3 returns an empty array.
         */
        fun getShareItems(type: Int): Array<Any> {
            when (type) {
                getShareHiType() -> return arrayOf("Hi", R.drawable.share_hi_p)
                13 -> return arrayOf("微信", R.drawable.share_wx_p)
                14 -> return arrayOf("朋友圈", R.drawable.share_circle_friends_p)
                15 -> return arrayOf("复制链接", R.drawable.share_copy_p)
                16 -> return arrayOf("分享海报", R.drawable.share_posters_p)
                17 -> return arrayOf("管理圈子", R.drawable.share_setting)
            }
            return arrayOf()
        }

        /**
         * Menu types cover 1 to 12 and 19 to 21. Types 9 and 19 both map to menu_top_p, so a
         * listener that receives only the drawable id cannot tell them apart.
         */
        fun getMenuItems(type: Int): Array<Any> {
            when (type) {
                1 -> return arrayOf("收藏", R.drawable.menu_collection_p)
                2 -> return arrayOf("取消收藏", R.drawable.menu_cancel_collection_p)
                3 -> return arrayOf("举报", R.drawable.menu_report_p)
                4 -> return arrayOf("删除", R.drawable.menu_delete_p)
                5 -> return arrayOf("隐藏", R.drawable.menu_hidden_p)
                6 -> return arrayOf("取消隐藏", R.drawable.menu_show_p)
                7 -> return arrayOf("设为精华", R.drawable.menu_set_essence_p)
                8 -> return arrayOf("取消精华", R.drawable.menu_cancel_essence_p)
                9 -> return arrayOf("置顶", R.drawable.menu_top_p) // 帖子置顶
                // getTopicTopType() returns 19, so this branch does not collide with the literal
                // 10 that follows, even though it sits between 9 and 10.
                getTopicTopType() -> return arrayOf("话题内置顶", R.drawable.menu_top_p) // 添加话题内置顶
                10 -> return arrayOf("取消置顶", R.drawable.menu_cancel_top_p)
                11 -> return arrayOf("设为公告", R.drawable.menu_set_announcement_p)
                12 -> return arrayOf("取消公告", R.drawable.menu_cancel_announcement_p)
                getJoinBlacklistType() -> return arrayOf("加入黑名单", R.drawable.menu_join_blacklist)
                getCancelBlacklistType() -> return arrayOf("解除黑名单", R.drawable.menu_cancel_blacklist)
            }
            return arrayOf()
        }
    }
}
