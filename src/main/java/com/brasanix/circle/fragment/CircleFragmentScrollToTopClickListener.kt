/*
 * Returns the circle feed to its top on click: scrolls the header view held in the shared
 * reference to (0,0), jumps the RecyclerView to position 0 and hides the floating icoSlidingTop
 * button.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

class CircleFragmentScrollToTopClickListener(private val circleFragment: CircleFragment, private val topView: Ref.ObjectRef<View?>) : SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        // The reference may still be empty, and then only the list is scrolled; the view lookups
        // below throw if the fragment has no view.
        topView.element?.scrollTo(0,0)
        //reyclerview回到顶部
        circleFragment.view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        val ivBtn = circleFragment.view!!.findViewById<ImageView>(R.id.icoSlidingTop)
        ivBtn.run {
            visibility = View.GONE
        }
    }
}
