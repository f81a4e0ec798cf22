/*
 * Provides static helpers; recordPostId adds the given post id to the store that PostIdStore.get()
 * returns.
 */
package com.zallalin.share.util

import android.content.Context
import com.fensato.www.data.PostIdStore

/**
 * Description: 分享工具类
 */
object ShareHelper {

    @JvmStatic
    fun requireContext(context: Context, updateCount: Int) {}

    @JvmStatic
    fun recordPostId(postId: Int) {
        PostIdStore.get().add(postId)
    }

}
