/*
 * Holds a goods review item fragment and a shared reference to a nullable result bean, serving as
 * the adapter's review data observer.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.adapter.GoodsReviewItemAdapter
import com.brasanix.circle.bean.RecommendedBean
import kotlin.jvm.internal.Ref

internal class GoodsReviewDataObserver(
    fragment: GoodsReviewItemFragment,
    private val bean: Ref.ObjectRef<RecommendedBean.ResultBean?>
) :
    GoodsReviewItemAdapter.ReviewDataObserver {
    private val fragment: GoodsReviewItemFragment = fragment

}
