/*
 * Handles the scroll-to-top button. It resets the header view and the list to the start, announces
 * this on EventBus, and hides the button.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.brasanix.circle.R
import com.brasanix.circle.bean.ScrollEvent
import com.brasanix.tools.ClickHelper
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class SlidingTopClickListener(private val fragment: PostRecommendedItemFragment,
                                         private val topViewRef: Ref.ObjectRef<View?>):ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        topViewRef.element?.scrollTo(0,0)
        (fragment.view!!.findViewById<View>(R.id.recyclerView) as RecyclerView).scrollToPosition(0)
        // Subscribers to ScrollEvent on the default bus learn that the list is back at the top.
        EventBus.getDefault().post(ScrollEvent())
        val ic = fragment.view!!.findViewById<View>(R.id.icoSlidingTop) as ImageView
        ic.visibility = View.GONE
    }
}
