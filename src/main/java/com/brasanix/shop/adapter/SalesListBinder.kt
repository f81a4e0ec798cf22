/*
 * Holds just one nested ViewHolder type, built with a null view.
 */
package com.brasanix.shop.adapter

import android.support.v7.widget.RecyclerView

class SalesListBinder {
    class ItemHolder protected constructor() : RecyclerView.ViewHolder(null) {}
}
