/*
 * Serves the seckill fragments from a fixed list to a `ViewPager`. The page at each position is
 * the list element at that index, and the page count is the list size, so pages appear in list
 * order.
 */
package com.zallalin.shop.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.zallalin.shop.fragment.BaseSecondKillFragment
import com.zallalin.shop.repository.SeckillRepository
import com.zallalin.shop.presenter.SeckillGoodsPresenter
import com.zallalin.shop.mvp.view.SecondKillView

/**
 * 秒杀商品榜
 */
class SecondPagerAdapter(private val list: ArrayList<BaseSecondKillFragment<SeckillRepository, SecondKillView, SeckillGoodsPresenter>>, private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment = list[position]
    override fun getCount(): Int = list.size
}
