package com.brasanix.circle.configuration

/**
 * A tap on a menu or share sheet item: the row it was opened for and the tapped item's icon id.
 */
interface ItemActionListener {
    fun onItemAction(index: Int, drawableId: Int)
}
