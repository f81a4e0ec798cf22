/*
 * Top-level helpers that add, look up and clear post IDs in the collection returned by
 * PostIdStore.get().
 */
package com.brasanix.circle.other

import android.content.Context
import com.fensato.www.data.PostIdStore

fun notifyUpdate(context: Context, updateCount: Int): Unit {

}
/**
 * These helpers share the static PostIdStore set.
 */
fun addPostId(postId: Int) {
    PostIdStore.get().add(postId)
}

fun containsPostId(postId: Int): Boolean {
    return PostIdStore.get().contains(postId)
}

fun clearPostIds() {
    PostIdStore.get().clear()
}
