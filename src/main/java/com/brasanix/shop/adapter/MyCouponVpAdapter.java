/*
 * Serves a caller-built list of fragments to a ViewPager, one page per entry, in list order.
 */
package com.brasanix.shop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyCouponVpAdapter extends FragmentPagerAdapter{

    /**
     * The list is kept by reference, so the page count follows its current size.
     */
    private List<Fragment> fragments;

    public MyCouponVpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
