/*
 * Shows a fixed goods search layout with two event sections, each followed by a normal goods list.
 * initView builds the list, fills a DelegateAdapter and calls showSuccess with no loading step,
 * because prepareData does nothing. initLayoutManager has to come first, since initAdapters uses
 * the DelegateAdapter only through safe calls.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.brasanix.circle.R
import com.brasanix.circle.adapter.SearchGoodEventAdapter
import com.brasanix.circle.adapter.SearchGoodNormalAdapter
import com.brasanix.circle.model.CircleJsonRepository
import com.brasanix.circle.presenter.ContentReportPresenter
import com.brasanix.circle.view.CircleListView
import java.util.LinkedList

/**
 * A simple [Fragment] subclass.
 */
class SearchGoodFragment : CircleBaseFragment<CircleJsonRepository, CircleListView, ContentReportPresenter>() {

    /**
     * Assigned in initLayoutManager and null until then.
     */
    private var delegateAdapter: DelegateAdapter? = null

    private val adapters = LinkedList<DelegateAdapter.Adapter<*>>()

    override fun getLayoutUI(): Int = R.layout.fragment_circle_list
    override fun prepareData() {

    }

    override fun initView() {
        super.initView()
        initLayoutManager()
        initAdapters()
        showSuccess()
    }

    /**
     * 初始化LayoutManager
     *
     */
    private fun initLayoutManager() {
        // Both context!! and view!! throw unless the fragment is attached and its view is created.
        val layoutManager = VirtualLayoutManager(context!!)
        delegateAdapter = DelegateAdapter(layoutManager, false)

        //LinearLayout
        val linearLayoutManager = LinearLayoutManager(context!!)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        val listRecyclerView = this.view!!.findViewById<RecyclerView>(R.id.listRecyclerView)
        listRecyclerView.layoutManager=linearLayoutManager
        val listRecyclerView2 = this.view!!.findViewById<RecyclerView>(R.id.listRecyclerView)
        listRecyclerView2.adapter = delegateAdapter

    }


    /**
     * 初始化Adapter
     *
     */
    private fun initAdapters() {
        // The "秒杀" event passes true and the "拼团" event passes false as the second argument. Each
        // event is followed by its own SearchGoodNormalAdapter, which gives four sections in this
        // order.
        adapters.add(SearchGoodEventAdapter("秒杀",true))
        adapters.add(SearchGoodNormalAdapter())

        adapters.add(SearchGoodEventAdapter("拼团",false))
        adapters.add(SearchGoodNormalAdapter())

        //总的的
        delegateAdapter?.setAdapters(adapters)
        // Forces a full redraw once the adapters are set.
        delegateAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
