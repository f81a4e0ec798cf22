/*
 * Supplies the four tabs of the group-buy list, each a MyCollageItemFragment created up front with
 * a status code: 666, then 0, 1 and 2. The titles array is paired with the fragment list by index,
 * so the 666 fragment sits under 全部. Both lists must keep the same length and order.
 */
package com.brasanix.zimeihui.adapter.collage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brasanix.zimeihui.fragment.collage.MyCollageItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollageViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"全部", "拼团中", "拼团成功", "拼团失败"};

    public MyCollageViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(MyCollageItemFragment.newInstance(666));
        fragments.add(MyCollageItemFragment.newInstance(0));
        fragments.add(MyCollageItemFragment.newInstance(1));
        fragments.add(MyCollageItemFragment.newInstance(2));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Returns the live list, not a copy, so callers can reach the fragments that were already
     * built.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }
}
