/*
 * Builds one pager page per category in the list and hands those pages to a fragment pager. The
 * pages are created once, in the constructor. Position 0 becomes a ShopHotFragment that carries
 * only its category. Each later position becomes a HomeItemFragment that carries its index, its
 * category id as text and the category itself. Page titles are the categories' categoryName
 * values. destroyItem is overridden without calling super, so the pager never detaches pages that
 * scroll out of range.
 */
package com.brasanix.shop.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

import com.brasanix.shop.bean.GoodTypeData
import com.brasanix.shop.fragment.HomeItemFragment
import com.brasanix.shop.fragment.ShopHomeFragment
import com.brasanix.shop.fragment.ShopHotFragment

class ShopHomeAdapter(
        fm: FragmentManager,
        list: List<GoodTypeData.ResultBean>
) : FragmentPagerAdapter(fm) {

    private var list: List<GoodTypeData.ResultBean>? = list

    private var fragments: ArrayList<Fragment>? = null

    init {
        rebuildFragments()
    }

    /**
     * Reuses a single ArrayList and clears it before filling, so each fragment's index always
     * matches the index of its category in list.
     */
    private fun rebuildFragments() {
        if (fragments == null) {
            fragments = arrayListOf<Fragment>()
        }
        fragments?.clear()
        for (i in list?.indices!!) {
            if (i == 0) {
                val fragment = ShopHotFragment()
                val bundle = Bundle()
                bundle.putParcelable(ShopHomeFragment.typeKey, list?.get(i))
                fragment.arguments = bundle
                fragments?.add(fragment)
            } else {
                val fragment = HomeItemFragment()
                val bundle = Bundle()
                bundle.putInt(ShopHomeFragment.beanKey, i)
                // The id is turned into text by appending an empty string, so a null id would
                // arrive as the text "null".
                bundle.putString(ShopHomeFragment.codeKey, list?.get(i)?.categoryId + "")
                bundle.putParcelable(ShopHomeFragment.typeKey, list?.get(i))
                fragment.arguments = bundle
                fragments?.add(fragment)
            }
        }
    }

    /**
     * Returns the prebuilt instance, so the pager gets the same fragment object every time it asks
     * for a position.
     */
    override fun getItem(position: Int): Fragment = fragments!![position]

    /**
     * Counts from list, which always has the same size as fragments because both are built from
     * it.
     */
    override fun getCount(): Int = list?.size!!

    override fun getPageTitle(position: Int): CharSequence? = list?.get(position)?.categoryName

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // pages are kept alive, nothing is destroyed
    }
}
