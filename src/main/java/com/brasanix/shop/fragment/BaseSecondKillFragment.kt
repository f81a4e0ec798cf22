/*
 * Shows a paged list of goods for one time slot, read from the "datas" argument, with
 * pull-to-refresh and pull-up loading. initView must run first: it sets timeData, wires the
 * refresh layout to this class's own onRefresh and onLoadMore, and builds a vlayout
 * DelegateAdapter; prepareData then calls autoRefresh, which leads to onRefresh. requestGoods asks
 * the presenter for a page, and the presenter answers through onGoodsLoaded or onError.
 * onGoodsLoaded sorts items into mainGoods and subGoods and rebuilds the list of child adapters.
 * Subclasses supply the item callback through createAdapter.
 */
package com.brasanix.shop.fragment

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.shop.R
import com.brasanix.shop.callback.ItemCallback
import com.brasanix.shop.adapter.SecondShopLineAdapter
import com.brasanix.shop.adapter.SecondsRecyclerAdapter
import com.brasanix.shop.adapter.SecoundKillErrorAdapter
import com.brasanix.shop.mvp.model.SecondKillModel
import com.brasanix.shop.mvp.presenter.SecondKillPresenter
import com.brasanix.shop.mvp.view.SecondKillView
import com.brasanix.shop.bean.SecondsKillTimeListBean
import com.brasanix.shop.bean.SecoundsGoodsBean
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.DensityUtils
import kotlinx.android.synthetic.main.fragment_seconds.*
import java.util.LinkedList

/**
 * @Description:    抽取专区公有属性
 */
abstract class BaseSecondKillFragment<M : BaseModel<*>, V : BaseView, P : BasePresenter<M, V>>:BaseMVPFragment<SecondKillModel, SecondKillView, SecondKillPresenter>(),
        SecondKillView, OnRefreshLoadMoreListener {

    /**
     * Shows mainGoods with span 1, using the item layout picked from timeData.type.
     */
    protected var adapter: SecondsRecyclerAdapter? = null//主分类列表Adapter（最上层Adapter）
        private set
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Shows subGoods with span 3, always with the SECONDS_IN item layout.
     */
    protected var recyclerAdapter: SecondsRecyclerAdapter? = null//副分类列表Adapter（最底层Adapter）
        private set
    private var subAdapter: SecondShopLineAdapter? = null//主副列表之间的Adapter（中间Adapter）
        private set
    private var errorAdapter: SecoundKillErrorAdapter? = null//错误，空列表显示Adapter

    /**
     * Read from the arguments in initView; onRefresh, onLoadMore and setupRecycler dereference it
     * with !!, so it must be set before any of them runs.
     */
    private var timeData: SecondsKillTimeListBean.ResultBean? = null
    private val mEmptyText = "暂无内容"
    private val mEmptyImage = R.drawable.empty_content

    /**
     * The page sent in the next request; onGoodsLoaded replaces it with the page the response
     * reports, then adds one.
     */
    private var page = 1
    private var pageSize = 10

    /**
     * One shared ordered list that is handed to delegateAdapter; refreshAdapters and
     * showErrorAdapter clear and rebuild it.
     */
    private var adapters = LinkedList<DelegateAdapter.Adapter<*>>()
    /**
     * The two goods adapters are built on these exact list objects, so the lists are cleared and
     * refilled in place and never reassigned.
     */
    private var mainGoods: ArrayList<SecoundsGoodsBean.ResultBean> = ArrayList()//主要商品
    protected var subGoods: ArrayList<SecoundsGoodsBean.ResultBean> = ArrayList()//次要商品
        private set
    private var helper = LinearLayoutHelper()
    private var helper2 = LinearLayoutHelper()
    private var hasMore = true

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (hasMore) requestGoods(timeData!!)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestGoods(timeData!!)
    }

    override fun onGoodsLoaded(datas: SecoundsGoodsBean?) {
        // page still holds the page that was requested here, because it is overwritten only a few
        // lines below.
        if (page == 1) {
            swipe_refresh.finishRefresh()
            mainGoods.clear()
            subGoods.clear()
        } else {
            swipe_refresh.finishLoadMore()
        }
        this.page = datas!!.page
        // With pageSize 10, a reply of 10 items keeps hasMore true, a reply of 7 makes it false,
        // and a null result counts as 0, so it is also false.
        hasMore = (datas.result?.size ?: 0) >= pageSize
        for (bean in datas.result.orEmpty()) {
            // Only a result of exactly "0" counts as a main item; any other value, including null,
            // goes to subGoods.
            if ("0" == bean.result) {
                mainGoods.add(bean)
            } else {
                subGoods.add(bean)
            }
        }

        refreshAdapters()
        if (!hasMore) {
            swipe_refresh.setEnableLoadMore(false)//禁用加载更多
        }else {
            swipe_refresh.setEnableLoadMore(true)//启用加载更多
        }
        if (page == 1) {
            // Only an empty first page switches to the error view; an empty later page just turns
            // off load-more.
            if (datas.result.isNullOrEmpty()) {
                showErrorAdapter()
            }
        }
        adapter?.notifyDataSetChanged()
        // Example: after page 1 is requested and page 1 comes back, page becomes 2 for the next
        // load-more.
        page ++
    }

    /**
     * errorAdapter is created in setupRecycler, so this must not run before initView.
     */
    open fun showErrorAdapter(){
        adapters.clear()
        adapters.add(errorAdapter!!)
        delegateAdapter?.setAdapters(adapters)
        delegateAdapter?.notifyDataSetChanged()
    }

    //刷新列表
    open fun refreshAdapters(){
        // The main adapter is always present. The separator is added only when both lists have
        // items, and the secondary list only when subGoods is not empty. For example, main 3 and
        // sub 0 gives [adapter]; main 0 and sub 4 gives [adapter, recyclerAdapter]; both non-empty
        // gives all three.
        adapters.clear()
        adapters.add(adapter!!)
        if (subGoods.isNotEmpty()) {
            if (mainGoods.isNotEmpty()) {
                adapters.add(subAdapter!!)
            }
            adapters.add(recyclerAdapter!!)
        }
        delegateAdapter?.setAdapters(adapters)
        delegateAdapter?.notifyDataSetChanged()
        recyclerAdapter?.notifyDataSetChanged()
    }

    //请求商品
    protected fun requestGoods(data: SecondsKillTimeListBean.ResultBean) {
        val sceneCodes = data.sceneCodes
        Logger.log(sceneCodes)
        // With null or empty sceneCodes nothing is requested, so neither callback follows.
        if (!TextUtils.isEmpty(sceneCodes)) {
            if (mPresenter != null)
                mPresenter!!.loadGoods(sceneCodes!!, this.page.toString(), pageSize.toString())
        }
    }

    override fun onError(error: String) {
        // On a later page the list and page stay unchanged, so the next load-more asks for the
        // same page again.
        if (page == 1) {
            swipe_refresh.finishRefresh()
            showErrorAdapter()
        } else {
            swipe_refresh.finishLoadMore()
        }

    }

    override fun getLayoutUI(): Int {
        return R.layout.fragment_seconds
    }

    override fun initView() {
        timeData = arguments!!.getParcelable<SecondsKillTimeListBean.ResultBean>("datas")
        // The refresh layout is set up before the recycler, and the first load waits until
        // prepareData.
        setupRefreshLayout()
        setupRecycler()
    }

    override fun prepareData() {
        swipe_refresh.autoRefresh()
    }

    override fun onStartNet() {
    }

    override fun onComplete() {

    }

    //setup列表
    private fun setupRecycler() {
        val viewType = timeData!!.type
        var layout: Int
        // SECONDS_START and SECONDS_OVER share item_second_kill; SECONDS_IN and any other type use
        // item_second_kill_in.
        when (viewType) {
            ViewType.SECONDS_IN -> layout = R.layout.item_second_kill_in//提前抢购
            ViewType.SECONDS_START -> layout = R.layout.item_second_kill//正在抢购
            ViewType.SECONDS_OVER -> layout = R.layout.item_second_kill//已售完
            else -> layout = R.layout.item_second_kill_in
        }
        val layoutManager = VirtualLayoutManager(activity!!)
        delegateAdapter = DelegateAdapter(layoutManager,true)
        requireView().findViewById<RecyclerView>(R.id.fragment_second_recycler).setLayoutManager(layoutManager)
        val span = 1//商品列表SpanCount
        // setupAdapters puts only the main adapter into adapters, so the first list handed over
        // holds only that adapter.
        setupAdapters(layout, span,timeData!!.type)//初始化Adapter
        // refreshAdapters and showErrorAdapter assert these two adapters with !!, so both must
        // exist before the first response arrives.
        subAdapter = SecondShopLineAdapter(activity!!)
        errorAdapter = SecoundKillErrorAdapter(activity!!, mEmptyText, mEmptyImage)
        delegateAdapter?.setAdapters(adapters)
        requireView().findViewById<RecyclerView>(R.id.fragment_second_recycler).setAdapter(delegateAdapter)

    }

    private fun setupAdapters(layout: Int, span: Int,viewType:ViewType) {
        // Both helpers get a 10dp divider and 16dp side padding; each child adapter gets its own
        // helper instance.
        helper.setDividerHeight(DensityUtils.dp2px(context, 10f))
        helper.setPadding(DensityUtils.dp2px(context, 16f), 0, DensityUtils.dp2px(context, 16f), 0)
        helper2.setDividerHeight(DensityUtils.dp2px(context, 10f))
        helper2.setPadding(DensityUtils.dp2px(context, 16f), 0, DensityUtils.dp2px(context, 16f), 0)
        //初始化正在抢购Adapter或者售完Adapter
        adapter = SecondsRecyclerAdapter(activity, helper, layout, mainGoods, span, viewType,createAdapter())
        //初始化其他未开始抢购Adapter
        recyclerAdapter = SecondsRecyclerAdapter(activity, helper2, R.layout.item_second_kill_in, subGoods, 3, ViewType.SECONDS_IN,createAdapter())
        // Secondary items cannot be clicked when the slot's result is "0"; they can be clicked for
        // any other value, and also when timeData is null.
        recyclerAdapter?.setEnabled(timeData?.result != "0")//防止提前购商品过快抢购开始

        adapters.add(adapter!!)
    }


    /**
     * Called twice, once for each of the two goods adapters.
     */
    abstract fun createAdapter(): ItemCallback<SecoundsGoodsBean.ResultBean>

    enum class ViewType {
        SECONDS_IN, SECONDS_START, SECONDS_OVER
    }

    /**
     * 初始化refreshLayout
     */
    private fun setupRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableRefresh(true)
        val header = BrasanixHeader(context)
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setRefreshHeader(header)
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderHeight(50f)
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderMaxDragRate(1.5f)
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setOnRefreshLoadMoreListener(this)
        // Auto load-more is off, so more items load only when the user pulls up; onGoodsLoaded
        // later turns load-more on or off based on hasMore.
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableLoadMore(true)
        // The transparent background is applied only while a context is attached.
        context?.resources?.also {
            requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setBackgroundColor(it.getColor(R.color.transparent))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
