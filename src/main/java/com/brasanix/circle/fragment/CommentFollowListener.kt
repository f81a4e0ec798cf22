/*
 * Turns a nested comment-list event into a follow request, taking the comment at position inside
 * the list that the outer adapter holds at fatherPosition.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.CommendListBean
import kotlin.jvm.internal.Ref

class CommentFollowListener(private val fragment: CaseShareItemFragment, private val adapterRef: Ref.ObjectRef<*>) : PostRecommendedItemAdapter.PositionListener {

    override fun onPositionChanged(fatherPosition: Int, position: Int) {
        val outerAdapter = adapterRef.element as PostRecommendedItemAdapter?
        val data = (outerAdapter?.items!![fatherPosition] as List<CommendListBean.ResultBean>)[position]

        // Only a hadFocus of exactly "0" sends "0"; any other value, null included, sends "1".
        val status = if (data.hadFocus != "0") "1" else "0"
        fragment.mPresenter?.followUser(data.userId, status, fatherPosition, position)
    }

}
