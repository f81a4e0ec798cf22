/*
 * Click handler that brings a case-share screen back to its top: it resets the referenced view's
 * scroll, jumps the list to its first item and hides the slide-to-top icon.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

class CaseShareItemScrollToTopClickListener(val fragment: CaseShareItemFragment,val viewRef:Ref.ObjectRef<View>) : SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        viewRef.element?.scrollTo(0,0)
        fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        fragment.view!!.findViewById<ImageView>(R.id.icoSlidingTop).visibility = View.GONE
    }
}
