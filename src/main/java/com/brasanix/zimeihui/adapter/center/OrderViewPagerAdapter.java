/*
 * Supplies five order-list tabs to a ViewPager, pairing each title with a fragment that is created
 * once in the constructor and kept for the adapter's life.
 */
package com.brasanix.zimeihui.adapter.center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brasanix.zimeihui.fragment.order.AllOrderFragment;
import com.brasanix.zimeihui.fragment.order.DiliverFragment;
import com.brasanix.zimeihui.fragment.order.PaidFinishFragment;
import com.brasanix.zimeihui.fragment.order.PaidFragment;
import com.brasanix.zimeihui.fragment.order.PayingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单适配器
 */
public class OrderViewPagerAdapter extends FragmentPagerAdapter {
    //Tab标题
    private String[] tabTitles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    //所有Tab对应的Fragment
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Fragments are added in the same order as tabTitles. The two must stay equal in length, since
     * getPageTitle indexes the array by pager position.
     */
    public OrderViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments.add(new AllOrderFragment());
        fragments.add(new PayingFragment());
        fragments.add(new PaidFragment());
        fragments.add(new DiliverFragment());
        fragments.add(new PaidFinishFragment());

    }

    /**
     * Skips the superclass call, so pages moved out of range are not detached and keep their
     * views.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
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
        return tabTitles[position];
    }
}
