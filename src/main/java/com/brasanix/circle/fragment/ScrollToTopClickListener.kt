/*
 * Handles the back-to-top button in GoodsReviewItemFragment. After the base SafeClickListener
 * step, it resets the view held in viewRef to offset 0,0, jumps the recycler view to its first row
 * and hides the button.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.brasanix.tools.ClickHelper
import kotlinx.android.synthetic.main.fragment_goods_review_item.*
import kotlin.jvm.internal.Ref

class ScrollToTopClickListener(
    private val fragment: GoodsReviewItemFragment,
    private val viewRef: Ref.ObjectRef<View?>
) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View) {
        super.onClick(view)
        // The view sits in a shared Ref, so whoever holds that Ref can set or swap it; a null
        // element skips only this step.
        viewRef.element?.scrollTo(0, 0)
        fragment.recyclerView.scrollToPosition(0)
        fragment.ivSlidingTop.visibility = View.GONE
    }
}
