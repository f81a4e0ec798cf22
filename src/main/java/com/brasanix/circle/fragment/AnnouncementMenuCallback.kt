/*
 * Handles a menu choice for an announcement post by switching on the chosen item's drawable id and
 * calling the presenter of the listener's fragment; any other drawable id is ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import kotlin.jvm.internal.Ref

class AnnouncementMenuCallback(
    val outerListener: RecommendedItemListener4,
    val beanRef: Ref.ObjectRef<RecommendedBean.ResultBean?>
) : ItemActionListener {

    override fun onItemAction(index: Int, drawableId: Int) {
        when (drawableId) {
            R.drawable.menu_delete_p -> {
                // With a null bean, the id expression becomes the text "null", because toString is
                // called on null.
                outerListener.fragment.mPresenter?.removePost(beanRef.element?.id.toString(), index)
            }
            R.drawable.menu_cancel_announcement_p -> {
                // communityId must be non-null or the !! throws; "0", the empty strings, index and
                // 7 are passed to setPostFlags as they are.
                outerListener.fragment.mPresenter?.setPostFlags(beanRef.element?.id.toString(), beanRef.element?.communityId!!, "0", "", "", "", "", "", index, 7)
            }
        }
    }
}
