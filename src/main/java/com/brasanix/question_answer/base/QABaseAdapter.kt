/*
 * Base RecyclerView adapter that splits creating and binding into abstract steps. View holders are
 * built and then initialised, and each bind runs bindItem and then bindItemExtras.
 */
package com.brasanix.question_answer.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

abstract class QABaseAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {



    var context: Context? = null
        private set

    override fun onBindViewHolder(holder: T, position: Int) {
        bindItem(holder, position)
        bindItemExtras(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        // The context is taken from the first parent. onContextAttached runs once, before the
        // first holder is built, so subclasses can set up context-dependent resources there.
        if (context == null){
            context = parent.context
            onContextAttached()
        }
        return buildViewHolder(viewType).also { initViewHolder(it) }
    }

    abstract fun buildViewHolder(viewType: Int): T

    abstract fun onContextAttached()

    abstract fun initViewHolder(holder: T)

    abstract fun bindItem(holder: T, position: Int)

    abstract fun bindItemExtras(holder: T, position: Int)
}
