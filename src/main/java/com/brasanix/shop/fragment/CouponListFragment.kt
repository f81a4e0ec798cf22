/*
 * Shows a paged list of coupons filtered by the useStatus string that the create factory stores in
 * the arguments. prepareData reads that status and starts a refresh. A refresh resets to page 1,
 * while load-more first increments page; both build the request with requestCoupons and send it
 * through the presenter. onCouponsLoaded either replaces or appends the list and shows the empty
 * placeholder when nothing is left, and onError rolls back the page counter.
 */
package com.brasanix.shop.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zallalin.mitao.network.net.http.ToastUtils
import com.brasanix.shop.R
import com.brasanix.shop.adapter.MyCouponAdapter
import com.brasanix.shop.mvp.model.CouponModel
import com.brasanix.shop.mvp.presenter.CouponPresenter
import com.brasanix.shop.mvp.view.CouponView
import com.brasanix.shop.bean.CouponData
import kotlinx.android.synthetic.main.base_swipe_recycle_layout.*

class CouponListFragment: BaseMVPFragment<CouponModel, CouponView, CouponPresenter>(), CouponView, OnRefreshLoadMoreListener {
    private var couponAdapter: MyCouponAdapter? = null
    // prepareData replaces this with the argument value, which may be null.
    private var useStatus: String? = "0"
    private var page = 1
    private val coupons: ArrayList<CouponData.ResultBean> = ArrayList()


    private fun setupRefreshLayout(){
        swipe_refresh.setEnableRefresh(true)
        val header = BrasanixHeader(context)
        swipe_refresh.setRefreshHeader(header)
        swipe_refresh.setHeaderHeight(50f)
        swipe_refresh.setHeaderMaxDragRate(1.5f)
        swipe_refresh.setOnRefreshLoadMoreListener(this)
        swipe_refresh.setEnableAutoLoadMore(true)
    }


    // Each request has a fixed limit of 10, and useStatus is sent only when it is not null.
    private fun requestCoupons() {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["limit"] = 10
        if (useStatus != null) {
            params["useStatus"] = useStatus!!
        }
        mPresenter?.loadCoupons(params)
    }

    override fun getLayoutUI(): Int {
        return R.layout.base_swipe_recycle_layout
    }


    override fun initView() {
        setupRefreshLayout()
        val layoutManager = LinearLayoutManager(context)
        base_recycler.layoutManager = layoutManager
        swipe_refresh.setBackgroundColor(resources.getColor(R.color.color_f2f2f2))
        couponAdapter = MyCouponAdapter(coupons)
        base_recycler.adapter = couponAdapter
        empty_baseimg.setImageResource(R.drawable.empty_preferential)
        tv_empty.text = "暂无优惠券"
        couponAdapter?.setOnItemClickListener(CouponItemClickListener(this))
    }

    override fun onError(error: String) {
        ToastUtils.show(error)
        // This rolls back the increment made by onLoadMore. For example, if page 3 fails, page
        // drops to 2 and the next pull asks for 3 again; page 1 stays at 1.
        if (page > 1) {
            page--
        }
        swipe_refresh.finishLoadMore()
        swipe_refresh.finishRefresh()
    }

    override fun prepareData() {
        useStatus = arguments!!.getString("useStatus")
        // A null status is passed as the string "null", because Kotlin's toString on null returns
        // that text.
        couponAdapter?.setStatus(useStatus.toString())
        swipe_refresh.autoRefresh()
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is raised before the request, so onCouponsLoaded sees the page that was just asked
        // for.
        page ++
        requestCoupons()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Turns load-more back on after an empty later page turned it off.
        swipe_refresh.setEnableLoadMore(true)
        requestCoupons()
    }

    override fun isIgnored(): Boolean {
        return true
    }

    override fun onCouponsLoaded(data: CouponData?) {
        swipe_refresh.finishLoadMore()
        swipe_refresh.finishRefresh()
        // A non-empty page 1 replaces the list, and any later page appends to it.
        if (data?.result != null && data.result!!.size > 0) {
            if (page == 1) {
                coupons.clear()
                coupons.addAll(data.result!!)
            } else {
                coupons.addAll(data.result!!)
            }
            couponAdapter?.notifyDataSetChanged()

        }else {
            // An empty later page ends load-more; an empty first page empties the list.
            if (page != 1) {
                swipe_refresh.setEnableLoadMore(false)
            } else {
                coupons.clear()
                couponAdapter?.notifyDataSetChanged()
            }
        }
        // The placeholder follows the list size after every successful response; onError leaves it
        // unchanged.
        if (coupons.size == 0) {
            requireView().findViewById<ImageView>(R.id.empty_baseimg).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        }else {
            requireView().findViewById<ImageView>(R.id.empty_baseimg).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object Factory {
        /**
         * Puts postType under "useStatus", the key prepareData reads.
         */
        fun create(postType: String): Fragment {
            val fragment = CouponListFragment()
            val bundle = Bundle()
            bundle.putString("useStatus", postType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
