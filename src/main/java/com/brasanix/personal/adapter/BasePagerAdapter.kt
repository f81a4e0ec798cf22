/*
 * Inflates a fresh page from layoutId for each position and lets the subclass fill it through
 * bindView, returning the view itself as the page's key.
 */
package com.brasanix.personal.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A pager of one inflated layout per item of the list; subclasses bind each page by position.
 */
abstract class BasePagerAdapter<T>(private val context: Context, private val viewPager: ViewGroup,
                                   private val list: List<T>, private val layoutId: Int) : PagerAdapter() {

    abstract fun bindView(holder: View?, position: Int)

    override fun getCount(): Int = list.size

    /**
     * instantiateItem returns the page view as its own key, so identity is the match.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(layoutId, container, false)
        // Bound before it is added, so the page appears already filled.
        bindView(view, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Pages are not reused; one dropped here is inflated again if it comes back into range.
        container.removeView(any as View)
    }
}
