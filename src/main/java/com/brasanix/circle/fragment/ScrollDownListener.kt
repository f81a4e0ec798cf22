package com.brasanix.circle.fragment

import com.brasanix.customviews.DownRecyclerView
import kotlin.jvm.internal.Ref

/**
 * A finger put down on the list starts a new gesture: the distance it has scrolled starts again
 * from 0, so a short scroll does not report a direction.
 */
class ScrollDownListener(private val scrollSingleHeight: Ref.IntRef) : DownRecyclerView.DownListener {
    override fun onDown() {
        scrollSingleHeight.element = 0
    }
}
