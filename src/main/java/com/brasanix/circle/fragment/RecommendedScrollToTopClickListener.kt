/*
 * Scrolls the recommended screen back to its top: it resets the view held in the Ref, moves the
 * recycler view to position 0 and hides the scroll-to-top icon.
 */
package com.brasanix.circle.fragment

import android.view.View
import android.widget.ImageView
import com.brasanix.circle.R
import com.brasanix.customviews.DownRecyclerView
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

class RecommendedScrollToTopClickListener(fragment: RecommendedFragment, val bean: Ref.ObjectRef<View?>) :
    SafeClickListener() {

    val fragment: RecommendedFragment = fragment
    override fun onClick(v: View?) {
        super.onClick(v)
        // The Ref may be empty, in which case only the list is scrolled.
        bean.element?.scrollTo(0, 0)
        // The fragment's view must exist, or the !! throws.
        fragment.getView()!!.findViewById<DownRecyclerView>(R.id.recyclerView).scrollToPosition(0)
        fragment.getView()!!.findViewById<ImageView>(R.id.icoSlidingTop).setVisibility(View.GONE)
    }

}
