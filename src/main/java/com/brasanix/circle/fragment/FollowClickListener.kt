/*
 * Sends a follow change for one user inside a nested row. The adapter arrives through a Ref, so it
 * may be set after this listener is built.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.CommendListBean
import kotlin.jvm.internal.Ref

class FollowClickListener(val fragment: PostRecommendedItemFragment,
                          private val adapterRef: Ref.ObjectRef<PostRecommendedItemAdapter?>) :PostRecommendedItemAdapter.PositionListener{
    override fun onPositionChanged(fatherPosition: Int, position: Int) {
        val data = adapterRef.element?.items!![fatherPosition]
        val item = (data as List<CommendListBean.ResultBean>)[position]
        // Only hadFocus "0" gives status "0"; any other value, null included, gives "1".
        val status = if (item.hadFocus != "0") "1" else "0"
        fragment.mPresenter?.follow(item.userId,status,fatherPosition,position)
    }
}
