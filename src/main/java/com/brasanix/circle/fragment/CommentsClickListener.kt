/*
 * Reloads the comments list by calling the fragment's prepareData after the base SafeClickListener
 * has handled each click.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.brasanix.tools.SafeClickListener

/**
 * 评论列表点击监听
 */
internal class CommentsClickListener(private val fragment: CommentsListFragment) : SafeClickListener() {
    override fun onClick(v: View) {
        super.onClick(v)
        fragment.prepareData()
    }
}
