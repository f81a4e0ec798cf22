/*
 * Generic over the item type; both callbacks also receive the row position.
 */
package com.zallalin.shop.listener

/**
 * 列表条目的点击回调：onItemClick 为条目上的按钮（抢购、提醒、活动图），onItemAction 为整条点击。
 */
interface GoodsAdapter<T> {
    fun onItemClick(t: T, position: Int)

    fun onItemAction(t: T, position: Int)
}
