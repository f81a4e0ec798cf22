/*
 * A base RecyclerView adapter that holds an optional String tag, set through setTag2, and gives
 * onBindViewHolder an empty default.
 */
package com.brasanix.circle.base

import android.support.v7.widget.RecyclerView

abstract class CircleBaseAdapter<T:RecyclerView.ViewHolder>:RecyclerView.Adapter<T>() {
    fun setTag2(tag: String?) {
        this.tag = tag
    }
    private var tag:String? = null

    override fun onBindViewHolder(holder: T, position: Int) {
        
    }
    
}
