/*
 * Runnable that refreshes the first page of the fragment's view pager by calling refreshData on
 * the adapter's first fragment.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.customviews.ControlViewPager

/**--------------------------
 * 帖子列表刷新
 * -------------------------
 */
class PagerRefreshRunnable(val fragment: PostRecommendedFragment) : Runnable {
    override fun run() {
        // view!! requires the fragment's view to exist when this runs.
        val viewpager = fragment.view!!.findViewById<ControlViewPager>(R.id.viewpager)
        // If the adapter or its fragment list is null or empty, nothing is refreshed; otherwise
        // the first fragment must be a PostRecommendedItemFragment or the cast throws.
        val circleAdapter: CircleViewPageAdapter? = viewpager.adapter as CircleViewPageAdapter?
        if (circleAdapter != null && circleAdapter.fragments != null && circleAdapter.fragments!!.isNotEmpty()) {
            (circleAdapter.fragments!![0] as PostRecommendedItemFragment).refreshData()
        }
    }
}
