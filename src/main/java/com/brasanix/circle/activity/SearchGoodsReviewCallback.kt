/*
 * Implements the review data observer for a search activity, holding a mutable Boolean box,
 * isFirst.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.adapter.GoodsReviewItemAdapter
import kotlin.jvm.internal.Ref

class SearchGoodsReviewCallback(private val activity: SearchGoodsReviewActivity,private val isFirst: Ref.ObjectRef<Boolean>) :GoodsReviewItemAdapter.ReviewDataObserver
