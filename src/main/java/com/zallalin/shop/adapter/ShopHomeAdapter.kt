/*
 * Supplies one pager fragment per goods category. The first category gets a ShopHotFragment and
 * every later one a HomeItemFragment, each receiving its category through arguments. Fragments are
 * built once in init from the given list, and page count and titles are read from that same list.
 * getItem therefore relies on both having the same size.
 */
package com.zallalin.shop.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup
import com.zallalin.shop.bean.GoodTypeData
import com.zallalin.shop.fragment.HomeItemFragment
import com.zallalin.shop.fragment.ShopHomeFragment
import com.zallalin.shop.fragment.ShopHotFragment

class ShopHomeAdapter(fm: FragmentManager, list: List<GoodTypeData.ResultBean>) : FragmentPagerAdapter(fm) {
    private var fragments: java.util.ArrayList<Fragment>? = null
    private var goodTypes: List<GoodTypeData.ResultBean>? = list

    init {
        buildFragments()
    }

    private fun buildFragments() {
        if (fragments == null) {
            fragments = ArrayList()
        }
        fragments?.clear()
        // goodTypes must be non-null here, or the !! throws; an empty list builds no fragments,
        // and getCount then returns 0.
        for (x in goodTypes?.indices!!) {
            if (x == 0) {
                val hotsFm = ShopHotFragment()
                val bundle = Bundle()
                bundle.putParcelable(ShopHomeFragment.getTypeKey(), goodTypes?.get(x))
                hotsFm.arguments = bundle
                fragments?.add(hotsFm)
            } else {
                val itemFagment = HomeItemFragment()
                val bundle = Bundle()
                // Later pages also receive their own index and the categoryId converted to a
                // string.
                bundle.putInt(ShopHomeFragment.getBeanKey(), x)
                bundle.putString(ShopHomeFragment.getCodeKey(), goodTypes?.get(x)?.categoryId + "")
                bundle.putParcelable(ShopHomeFragment.getTypeKey(), goodTypes?.get(x))
                itemFagment.arguments = bundle
                fragments?.add(itemFagment)
            }
        }
    }

    /**
     * Returns the prebuilt fragment instead of creating one, so the same instance serves a
     * position on every call.
     */
    override fun getItem(position: Int): Fragment = fragments?.get(position)!!

    /**
     * Left empty, so the base behaviour of detaching a page's fragment when it leaves the
     * offscreen range does not run.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }

    override fun getCount(): Int = goodTypes?.size!!

    override fun getPageTitle(position: Int): CharSequence? {
        return goodTypes?.get(position)?.categoryName;
    }
}
