package com.brasanix.circle.other

import android.content.Context
import com.fensato.www.cache.PostIdStore

/**
 * Has no effect, and updateCount is ignored.
 */
fun notifyUpdate(context: Context, updateCount: Int): Unit {

}
/**
 * These helpers share the static PostIdStore.ids.
 */
fun addPostId(postId: Int) {
    PostIdStore.ids.add(postId)
}

fun containsPostId(postId: Int): Boolean {
    return PostIdStore.ids.contains(postId)
}

fun clearPostIds() {
    PostIdStore.ids.clear()
}
