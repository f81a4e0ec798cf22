/*
 * Shows one flash-sale time slot's goods in a pull-to-refresh list, and subclasses supply the
 * per-item goods adapter. initView reads the slot from the "datas" argument and builds the refresh
 * layout and a recycler backed by a DelegateAdapter. prepareData starts an auto refresh, whose
 * onRefresh resets paging and asks the presenter for goods by the slot's sceneCodes. onGoodsLoaded
 * splits the items into pendingGoods and goods, and refreshAdapters rebuilds which section
 * adapters are shown; page, hasMore and both lists are shared state between these callbacks.
 */
package com.zallalin.shop.fragment

import android.text.TextUtils
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.DensityUtils
import com.zallalin.shop.R
import com.zallalin.shop.listener.GoodsAdapter
import com.zallalin.shop.adapter.SecondShopLineAdapter
import com.zallalin.shop.adapter.SecondsRecyclerAdapter
import com.zallalin.shop.adapter.SecoundKillErrorAdapter
import com.zallalin.shop.bean.SecondsKillTimeListBean
import com.zallalin.shop.bean.SecoundsGoodsBean
import com.zallalin.shop.presenter.SeckillGoodsPresenter
import com.zallalin.shop.repository.SeckillRepository
import com.zallalin.shop.mvp.view.SecondKillView
import kotlinx.android.synthetic.main.fragment_seconds.*
import java.util.ArrayList
import java.util.LinkedList

abstract class BaseSecondKillFragment<M : BaseModel<*>, V : BaseView,
        P : BasePresenter<M, V>> : BaseMVPFragment<SeckillRepository, SecondKillView, SeckillGoodsPresenter>(),SecondKillView, OnRefreshLoadMoreListener{

    /**
     * Kind of time slot; it picks the header row layout in initRecyclerView, while goodsAdapter is
     * always built as SECONDS_IN.
     */
    enum class ViewType{
        SECONDS_IN,
        SECONDS_START,
        SECONDS_OVER;
    }


    private var delegateAdapter: DelegateAdapter? = null
    protected var headerAdapter: SecondsRecyclerAdapter? = null
        private set
    protected var goodsAdapter: SecondsRecyclerAdapter? = null
        private set
    private var lineAdapter: SecondShopLineAdapter? = null
    private var errorAdapter: SecoundKillErrorAdapter? = null
    private var timeData: SecondsKillTimeListBean.ResultBean? = null

    private val emptyText = "暂无内容"
    private val emptyIcon = R.drawable.empty_content

    /**
     * Section adapters handed to delegateAdapter in display order; refreshAdapters and
     * showErrorState clear and refill it.
     */
    private val adapters: LinkedList<DelegateAdapter.Adapter<*>> = LinkedList()

    /**
     * Holds items whose result field is "0", shown by headerAdapter; all other items go to goods
     * and goodsAdapter.
     */
    private val pendingGoods = ArrayList<SecoundsGoodsBean.ResultBean>()
    protected val goods = ArrayList<SecoundsGoodsBean.ResultBean>()

    private val headerLayoutHelper = LinearLayoutHelper()
    private val listLayoutHelper = LinearLayoutHelper()

    /**
     * Next page to request; onGoodsLoaded sets it from the response and then adds one, and
     * onRefresh resets it to 1.
     */
    private var page = 1
    private var pageSize = 10
    private var hasMore = true


    override fun getLayoutUI(): Int {

        return R.layout.fragment_seconds
    }

    override fun prepareData() {
        swipe_refresh.autoRefresh()
    }

    override fun initView() {
        // Must come first, because initRecyclerView and every request read timeData with !!; a
        // missing "datas" entry leaves it null and fails at the first timeData!! below.
        timeData = arguments!!.getParcelable("datas")

        initRefreshLayout()
        initRecyclerView()
    }

    /**
     * 用sceneCodes请求商品
     */
    protected fun requestGoods(data: SecondsKillTimeListBean.ResultBean) {
        val sceneCodes: String? = data.sceneCodes
        Logger.error(sceneCodes)
        // Null or empty codes issue no request and end the refresh or load as an error.
        if (!TextUtils.isEmpty(sceneCodes)) {
            mPresenter?.loadSeckillGoods(sceneCodes!!, page.toString(), pageSize.toString())
        } else {
            onError("")
        }
    }

    override fun onGoodsLoaded(secoundsGoodsBean: SecoundsGoodsBean?) {
        // Page 1 is a refresh, so both lists are emptied and the response replaces them; later
        // pages append.
        if (page == 1) {
            swipe_refresh.finishRefresh()
            pendingGoods.clear()
            goods.clear()
        } else {
            swipe_refresh.finishLoadMore()
        }
        // Takes the page number from the response; a response with page 2 leaves page at 3 after
        // the increment below, ready for the next load more.
        page = secoundsGoodsBean!!.page
        // A full page means more may exist. With pageSize 10, 10 items keep hasMore true and 7
        // make it false. A null result counts as empty.
        hasMore = (secoundsGoodsBean.result?.size ?: 0) >= pageSize

        for (data in secoundsGoodsBean.result.orEmpty()) {
            // Splits on the item's result string: "0" goes to the header section, and anything
            // else, null included, goes to the goods section.
            if ("0" == data.result) {
                pendingGoods.add(data)
            } else {
                goods.add(data)
            }
        }
        refreshAdapters()
        if (!hasMore) {
            swipe_refresh.setEnableLoadMore(false)

        } else {
            swipe_refresh.setEnableLoadMore(true)
        }
        // An empty first page replaces the sections just built with the error adapter, so the
        // header disappears too.
        if (page == 1 && (secoundsGoodsBean.result == null || secoundsGoodsBean.result!!.isEmpty())) {
            showErrorState();
        }
        headerAdapter?.notifyDataSetChanged()
        page++
    }

    abstract fun createGoodsAdapter(): GoodsAdapter<SecoundsGoodsBean.ResultBean>

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        val viewType = 1
        val layoutId: Int
        // SECONDS_IN uses item_second_kill_in, while SECONDS_START and SECONDS_OVER share
        // item_second_kill.
        when (timeData!!.type) {
            ViewType.SECONDS_IN -> layoutId = R.layout.item_second_kill_in
            ViewType.SECONDS_START -> layoutId = R.layout.item_second_kill
            ViewType.SECONDS_OVER -> layoutId = R.layout.item_second_kill
            else -> layoutId = R.layout.item_second_kill_in
        }
        val layoutManager = VirtualLayoutManager(activity!!)
        delegateAdapter = DelegateAdapter(layoutManager,true)
        fragment_second_recycler.layoutManager = layoutManager
        initAdapters(layoutId, viewType, timeData!!.type)
        // Created after initAdapters but before any call to refreshAdapters or showErrorState,
        // which read these with !!.
        lineAdapter = SecondShopLineAdapter(activity!!)
        errorAdapter = SecoundKillErrorAdapter(activity!!, emptyText, emptyIcon)
        delegateAdapter?.setAdapters(adapters)
        fragment_second_recycler.adapter = delegateAdapter
    }

    private fun initAdapters(layoutId: Int, viewType: Int, killTimeType: ViewType) {
        // Both sections get 10dp gaps between rows and 16dp padding on the left and right.
        headerLayoutHelper.setDividerHeight(DensityUtils.dp2px(context, 10f))
        headerLayoutHelper.setPadding(DensityUtils.dp2px(context, 16f), 0, DensityUtils.dp2px(context, 16f), 0)
        listLayoutHelper.setDividerHeight(DensityUtils.dp2px(context, 10f))
        listLayoutHelper.setPadding(DensityUtils.dp2px(context, 16f), 0, DensityUtils.dp2px(context, 16f), 0)
        headerAdapter = SecondsRecyclerAdapter(activity, headerLayoutHelper, layoutId, pendingGoods, viewType, killTimeType,createGoodsAdapter())
        // The goods section always uses the in-progress layout, view type 3 and SECONDS_IN,
        // whatever the slot type.
        goodsAdapter = SecondsRecyclerAdapter(activity, listLayoutHelper, R.layout.item_second_kill_in, goods, 3, ViewType.SECONDS_IN,createGoodsAdapter())
        // Turned off when the slot's own result is "0"; a null slot result leaves it enabled.
        goodsAdapter?.enabled = !"0".equals(timeData?.result)
        // Only the header section is shown until the first response arrives.
        adapters.add(headerAdapter!!)
    }

    override fun onError(error: String) {
        // A failed first page shows the error state; a failed later page only ends the load-more
        // animation and keeps the list.
        if (page == 1) {
            swipe_refresh.finishRefresh()
            showErrorState()
        } else {
            swipe_refresh.finishLoadMore()
        }
    }

    override fun onComplete() {

    }

    override fun onStartNet() {

    }

    /**
     * 初始化刷新的布局
     */
    private fun initRefreshLayout() {
        swipe_refresh.setEnableRefresh(true)
        val brasanixHeader = BrasanixHeader(context)
        swipe_refresh.setRefreshHeader(brasanixHeader)
        swipe_refresh.setHeaderHeight(50f)
        swipe_refresh.setHeaderMaxDragRate(1.5f)
        swipe_refresh.setOnRefreshLoadMoreListener(this)//刷新加载的监听
        // Load more fires only on an explicit pull; onGoodsLoaded turns it on or off from hasMore.
        swipe_refresh.setEnableAutoLoadMore(false)
        swipe_refresh.setEnableLoadMore(true)
        context?.resources?.getColor(R.color.transparent)?.let {
            swipe_refresh.setBackgroundColor(
                    it
            )
        }

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (hasMore) {
            requestGoods(timeData!!)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page first makes onGoodsLoaded treat the response as page 1 and clear both
        // lists.
        page = 1
        requestGoods(timeData!!)
    }

    /**
     * The header is always shown, the goods section only when goods is non-empty, and the divider
     * line only when both lists are non-empty; with 2 pending items and 0 others, only the header
     * shows.
     */
    open fun refreshAdapters() {
        adapters.clear()
        adapters.add(headerAdapter!!)
        if (!goods.isEmpty()) {
            if (!pendingGoods.isEmpty()) {
                adapters.add(lineAdapter!!)
            }
            adapters.add(goodsAdapter!!)
        }
        delegateAdapter?.setAdapters(adapters)
        delegateAdapter?.notifyDataSetChanged()
        goodsAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces every section, header included, with the single empty-content adapter.
     */
    open fun showErrorState() {
        adapters.clear()
        adapters.add(errorAdapter!!)
        delegateAdapter?.setAdapters(adapters)
        delegateAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
