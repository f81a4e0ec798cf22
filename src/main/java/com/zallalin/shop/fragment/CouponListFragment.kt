/*
 * Lists the user's coupons for one use status, with pull-to-refresh and paged load more.
 * newInstance puts the status in the arguments, and prepareData reads it and starts an auto
 * refresh. Every request sends the current page, a limit of 10 and that status to the presenter.
 * onCouponsLoaded or onError then handle the result, and page is the state they share: it goes up
 * before each load more and comes back down when that load fails.
 */
package com.zallalin.shop.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zallalin.mitao.network.net.http.ToastUtils
import com.zallalin.shop.R
import com.zallalin.shop.adapter.MyCouponAdapter
import com.zallalin.shop.presenter.CouponPresenter
import com.zallalin.shop.mvp.view.CouponView
import com.zallalin.shop.bean.CouponData
import com.zallalin.shop.repository.CouponModel
import kotlinx.android.synthetic.main.base_swipe_recycle_layout.*
import java.util.ArrayList
import java.util.HashMap

class CouponListFragment : BaseMVPFragment<CouponModel, CouponView, CouponPresenter>(),
        CouponView, OnRefreshLoadMoreListener {

    companion object {
        fun newInstance(postType: String): Fragment {
            val fragment = CouponListFragment()
            val bundle = Bundle()
            bundle.putString("useStatus", postType)
            fragment.arguments = bundle
            return fragment
        }
    }


    private var couponAdapter: MyCouponAdapter? = null

    /**
     * Overwritten from the arguments in prepareData; a null value leaves the useStatus parameter
     * out of requests.
     */
    var useStatus: String? = "0"
    private var page = 1

    val coupons = ArrayList<CouponData.ResultBean>()

    override fun getLayoutUI(): Int {
        return R.layout.base_swipe_recycle_layout
    }

    override fun prepareData() {
        useStatus = arguments!!.getString("useStatus")
        // If couponAdapter is still null here, the adapter never receives the status.
        couponAdapter?.status = useStatus.toString()
        swipe_refresh.autoRefresh()
    }

    override fun initView() {
        setupRefreshLayout()

        base_recycler.layoutManager = LinearLayoutManager(context)
        swipe_refresh.setBackgroundColor(resources.getColor(R.color.color_f2f2f2))
        couponAdapter = MyCouponAdapter(coupons)
        base_recycler.adapter = couponAdapter
        empty_baseimg.setImageResource(R.drawable.empty_preferential)
        tv_empty.text = "暂无优惠券"

        // Click handling goes to a listener object that is given this fragment.
        couponAdapter?.setOnItemClickListener(CouponItemClickListener(this))
    }

    private fun setupRefreshLayout() {
        swipe_refresh.setEnableRefresh(true)
        val brasanixHeader = BrasanixHeader(context)
        swipe_refresh.setRefreshHeader(brasanixHeader)
        swipe_refresh.setHeaderHeight(50f)
        swipe_refresh.setHeaderMaxDragRate(1.5f)
        swipe_refresh.setOnRefreshLoadMoreListener(this)//刷新加载的监听
        swipe_refresh.setEnableAutoLoadMore(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Page moves forward before the request is sent, so the response handlers see the page
        // that was asked for.
        page++
        requestCoupons()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Undoes the setEnableLoadMore(false) left by an earlier empty page.
        swipe_refresh.setEnableLoadMore(true)
        requestCoupons()
    }

    private fun requestCoupons() {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["limit"] = 10
        useStatus?.let { params["useStatus"] = it }
        mPresenter?.loadCoupons(params)
    }


    override fun onCouponsLoaded(result: CouponData?) {
        // Both are finished on every response, because either a refresh or a load more may have
        // started it.
        swipe_refresh.finishLoadMore()
        swipe_refresh.finishRefresh()
        val data = result?.result
        // Page 1 replaces the list and later pages append. An empty later page leaves the list
        // unchanged; an empty first page empties it.
        if (data != null && data.size > 0) {
            if (page == 1) {
                coupons.clear()
                coupons.addAll(data)
            } else {
                coupons.addAll(data)
            }
            couponAdapter?.notifyDataSetChanged()
        } else {
            // Only an empty page after the first calls setEnableLoadMore(false). An empty first page does not.
            if (page != 1) {
                swipe_refresh.setEnableLoadMore(false)
            } else {
                coupons.clear()
                couponAdapter?.notifyDataSetChanged()
            }
        }
        // The empty-state image and text show only while the list holds no coupons.
        if (coupons.size == 0) {
            empty_baseimg.visibility = View.VISIBLE
            tv_empty.visibility = View.VISIBLE
        } else {
            empty_baseimg.visibility = View.GONE
            tv_empty.visibility = View.GONE
        }
    }

    override fun onError(error: String) {
        ToastUtils.show(error)
        // The failed page is asked for again by the next load more.
        if (page > 1) {
            // A failed load of page 3 sets page back to 2, so the next pull asks for 3 again.
            page--
        }
        swipe_refresh.finishLoadMore()
        swipe_refresh.finishRefresh()
    }

    override fun isIgnored(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
