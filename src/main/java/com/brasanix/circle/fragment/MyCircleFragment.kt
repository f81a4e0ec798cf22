/*
 * Shows a created section and a joined section of circles, each a title row plus a list, stacked
 * by one DelegateAdapter. Data arrives through the CircleView callbacks after the presenter loads
 * authority and both lists, on first load and again on pull-to-refresh. Each list callback sets
 * its title's count to 0 or 1 to hide or show the header, updates the list, ends the refresh and
 * leaves the loading state. The views must be set up in initView's order before any callback
 * arrives.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.fensato.www.utils.createIntentBuilder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.adapter.InvitationCreateAdapter
import com.brasanix.circle.adapter.MyCreateCircleAdapter
import com.brasanix.circle.adapter.MyCreateCircleTitleAdapter
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.bean.CreateCommunityAuthorityBean
import com.brasanix.circle.bean.PageListBaseBean
import com.brasanix.circle.model.CreateCommunityRepository
import com.brasanix.circle.presenter.CommunityPresenter
import com.brasanix.circle.view.CircleView
import java.util.LinkedList

class MyCircleFragment : CircleBaseFragment<CreateCommunityRepository, CircleView, CommunityPresenter>(), OnRefreshLoadMoreListener, CircleView {

    private var delegateAdapter : DelegateAdapter? = null
    var createdAdapter : MyCreateCircleAdapter? = null
    var joinedAdapter : MyCreateCircleAdapter? = null
    private var invitationAdapter : InvitationCreateAdapter?= null
    private var createdTitleAdapter :MyCreateCircleTitleAdapter? = null
    private var joinedTitleAdapter : MyCreateCircleTitleAdapter? = null
    /**
     * Order in this list is the order the sections are stacked: created title, created list,
     * joined title, joined list.
     */
    private val adapters = LinkedList<DelegateAdapter.Adapter<*>>()

    companion object CircleFragmentFactory{
        // Both flags default to false, which leaves refresh and load more disabled;
        // initRefreshLayout reads them back with arguments!!, so a fragment given no arguments
        // throws there.
        fun newInstance(isRefresh : Boolean = false, isLoadMore : Boolean = false) : MyCircleFragment{
            val bundle = Bundle()
            bundle.run {
                putBoolean("is_refresh", isRefresh)
                putBoolean("is_loadmore", isLoadMore)
            }
            val fragment = MyCircleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutUI(): Int = R.layout.fragment_my_circle

    /**
     * Three independent loads run here. Only the created and joined list callbacks, success or
     * error, call showSuccess, so the first list result ends the loading state.
     */
    override fun prepareData() {
        mPresenter?.run { 
            loadAuthority()
            loadCommunityList()
            loadCircleList()
        }
        showLoading()
    }

    private fun initRefreshLayout(){
        val header = BrasanixHeader(context)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setRefreshHeader(header)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setHeaderHeight(50f)
        // The newInstance flags decide which gestures the layout allows; only a refresh listener
        // is set, with this fragment handling onRefresh.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(arguments!!.getBoolean("is_loadmore"))
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(arguments!!.getBoolean("is_refresh"))
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(this)
    }

    private fun initRecyclerView(){
        val virtualLayoutManager = VirtualLayoutManager(context!!)
        // delegateAdapter must exist before initAdapters runs, because that method skips
        // setAdapters when it is null.
        delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        val mLayoutManager = LinearLayoutManager(context!!)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mLayoutManager
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = delegateAdapter
    }

    private fun initAdapters(){
        invitationAdapter = InvitationCreateAdapter()
        createdTitleAdapter = MyCreateCircleTitleAdapter().apply {
            title = "我创建的圈子"
        }
        createdAdapter = MyCreateCircleAdapter().apply {
            // displayMode 1 and 2 tell the two list adapters apart, and each one gets a different
            // click listener bound to this fragment.
            displayMode = 1
            itemClickListener = MyCircleItemClickListener(this@MyCircleFragment)
        }

        joinedTitleAdapter = MyCreateCircleTitleAdapter().apply {
            // The joined header starts visible with count 1 until showJoinedList or
            // showJoinedError sets it.
            count = 1
            title = "我加入的圈子"
        }

        joinedAdapter = MyCreateCircleAdapter().apply {
            displayMode = 2
            itemClickListener = MyCircleTagClickListener(this@MyCircleFragment)
        }

        adapters.add(createdTitleAdapter!!)
        adapters.add(createdAdapter!!)

        adapters.add(joinedTitleAdapter!!)
        adapters.add(joinedAdapter!!)
        delegateAdapter?.run {
            setAdapters(adapters)
            notifyDataSetChanged()
        }
    }

    fun navigateToDetail(bean : CircleListBean.ResultBean){
        (context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java).run {
            putIntentExtra(CircleDetailsActivity.circleIdKey,bean.id.toString())
            start()
        }
    }

    override fun initView() {
        // Order matters: the refresh layout needs the view, and initAdapters needs the
        // delegateAdapter that initRecyclerView creates.
        super.initView()
        initRefreshLayout()
        initRecyclerView()
        initAdapters()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Repeats the prepareData loads without showLoading; the list callbacks stop the refresh
        // animation through finishRefresh.
        mPresenter?.run {
            loadAuthority()
            loadCommunityList()
            loadCircleList()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun showInvitationError(t: Throwable) {
        invitationAdapter?.count = 0
        invitationAdapter?.notifyDataSetChanged()

    }

    override fun showAuthority(t: CreateCommunityAuthorityBean?) {
        // A null bean leaves the invitation count as it is, and a non-null bean with a null result
        // throws at result!!; isFlag true sets count 1, and false sets 0.
        if(t != null){
            if (!t.result!!.isFlag){
                invitationAdapter?.count = 0
                invitationAdapter?.notifyDataSetChanged()
            }else{
                invitationAdapter?.count = 1
                invitationAdapter?.notifyDataSetChanged()
            }

        }

    }

    override fun showCreatedList(t: PageListBaseBean<CircleListBean.ResultBean>?) {
        // If t is null the lists keep their contents, but the refresh still finishes and
        // showSuccess still runs; a non-null bean with a null result throws.
        t?.let {
            val createdList = t.result?: throw NullPointerException()
            // Example: 3 circles set the title count to 1 and replace items with the list; 0
            // circles set it to 0 and clear the current items, which does nothing if items is
            // null.
            if(createdList.size<=0){
                createdTitleAdapter?.count = 0 // 标题设置为空
                createdAdapter?.items?.clear()
            }else{
                createdTitleAdapter?.count = 1 // 设置标题
                createdAdapter?.items = createdList
            }
            createdTitleAdapter?.notifyDataSetChanged()
            createdAdapter?.notifyDataSetChanged()
        }
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        showSuccess()
    }

    override fun showJoinedList(t: PageListBaseBean<CircleListBean.ResultBean>?) {
        // Same rules as showCreatedList, applied to the joined title and list.
        t?.let {
            val joinedList = t.result ?: throw NullPointerException()
            if(joinedList.size <= 0){
                joinedTitleAdapter?.count = 0
                joinedAdapter?.items?.clear()
            } else {
                joinedTitleAdapter?.count = 1
                joinedAdapter?.items = joinedList
            }
            joinedTitleAdapter?.notifyDataSetChanged()
            joinedAdapter?.notifyDataSetChanged()
        }
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        showSuccess()
    }

    /**
     * Like the success path, this calls showSuccess.
     */
    override fun showJoinedError(t: Throwable) {
        // An error empties the section and hides its header instead of keeping stale rows.
        joinedTitleAdapter?.count = 0
        joinedAdapter?.items?.clear()
        joinedTitleAdapter?.notifyDataSetChanged()
        joinedAdapter?.notifyDataSetChanged()
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        showSuccess()
    }

    override fun showCreatedError(t: Throwable) {
        // Mirrors showJoinedError for the created section.
        createdTitleAdapter?.count = 0
        createdAdapter?.items?.clear()
        createdTitleAdapter?.notifyDataSetChanged()
        createdAdapter?.notifyDataSetChanged()
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        showSuccess()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
