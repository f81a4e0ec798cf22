/*
 * Overrides both snap steps of LinearSnapHelper. findSnapView picks the laid-out child whose
 * decorated start is nearest the start after padding. calculateDistanceToFinalSnap then returns
 * that child's offset as the x distance to scroll, with y always 0.
 */
package com.brasanix.circle.middleUI

import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Snaps a horizontal list so the item nearest its start lines up with the start edge.
 */
class StartSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        // A child whose start is 30px past the padded edge gives {30, 0}.
        return intArrayOf(helper.getDecoratedStart(targetView) - helper.startAfterPadding, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = Math.abs(helper.getDecoratedStart(child) - helper.startAfterPadding)
            // The strict < keeps the earlier child when two are equally near.
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        // Null when the layout manager has no children.
        return closest
    }
}
