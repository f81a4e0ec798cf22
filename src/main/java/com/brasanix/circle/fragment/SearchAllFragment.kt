/*
 * Shows a fixed search-results layout that loads no data. initView sets up the list, registers a
 * sequence of section adapters and marks the page successful; prepareData is empty, so no request
 * is made. initLayoutManager must run before initAdapters, because initAdapters reaches the
 * DelegateAdapter only through safe calls. The DelegateAdapter is built on a VirtualLayoutManager,
 * but the RecyclerView itself gets a plain vertical LinearLayoutManager.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.brasanix.circle.R
import com.brasanix.circle.adapter.PostHotAdapter
import com.brasanix.circle.adapter.SearchChannelAdapter
import com.brasanix.circle.adapter.SearchCircleAdapter
import com.brasanix.circle.adapter.SearchCircleMainAdapter
import com.brasanix.circle.adapter.SearchGoodEventAdapter
import com.brasanix.circle.adapter.SearchPostAdapter
import com.brasanix.circle.adapter.SearchQAAdapter
import com.brasanix.circle.model.CircleJsonRepository
import com.brasanix.circle.presenter.ContentReportPresenter
import com.brasanix.circle.view.CircleListView
import java.util.LinkedList

/**
 * A simple [Fragment] subclass.
 */
class SearchAllFragment : CircleBaseFragment<CircleJsonRepository, CircleListView, ContentReportPresenter>() {

    /**
     * Created in initLayoutManager and null before that, in which case initAdapters skips
     * setAdapters.
     */
    private var delegateAdapter: DelegateAdapter? = null

    /**
     * The adapters are joined in insertion order, which is the on-screen order of the sections.
     */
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
        // context!! and view!! throw unless the fragment is attached and its view exists when this
        // runs.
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
        // Display order: channel, the special-price goods event, hot posts and a post list, then
        // Q&A, circle and topic sections, each followed by its own SearchPostAdapter.
        adapters.add(SearchChannelAdapter())

        adapters.add(SearchGoodEventAdapter("特价商品",true))

        adapters.add(PostHotAdapter())
        adapters.add(SearchPostAdapter())

        adapters.add(SearchQAAdapter(true))
        adapters.add(SearchPostAdapter())

        //圈子节点
        adapters.add(SearchCircleAdapter())
        adapters.add(SearchPostAdapter())

        //主题节点
        adapters.add(SearchCircleMainAdapter())
        adapters.add(SearchPostAdapter())

        //总的的
        delegateAdapter?.setAdapters(adapters)
        // Redraws the whole list after the adapter set has been replaced.
        delegateAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
