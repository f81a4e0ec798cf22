/*
 * Insets every item by space px on all four sides. Neighbours each add their own inset, so a space
 * of 8 puts items 16 px apart and 8 px from the list edges.
 */
package com.brasanix.circle.middleUI.list

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

internal class SpacesItemDecoration
//space，即行间距、列间距。代码中统一设置
(val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect?.left = space
        outRect?.right = space
        outRect?.bottom = space
        outRect?.top = space
    }
}
