/*
 * Builds the hot-goods shop tab as one RecyclerView made of stacked vlayout sections: an icon
 * section, a seckill banner, activity banners, a hot-sale list, a two-column "like" grid, and a
 * top banner added only once banner data arrives. initView registers for EventBus, sets up the
 * refresh layout, creates the VirtualLayoutManager and DelegateAdapter, builds the sections into
 * adapterList in display order, and hands them over in one call. A refresh fires the presenter
 * requests. Each result callback clears and refills the field lists that were passed to the
 * adapters, then notifies them. Skin settings saved in AppPrefs, or re-sent through a sticky
 * SkinMessage, are routed by position name to individual adapters.
 */
package com.brasanix.shop.fragment

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.utils.TextUtils
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.BaseLayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.fensato.www.bean.BannerClickBean
import com.fensato.www.eventbus.SkinMessage
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.config.bean.SkinConfigData
import com.brasanix.shop.R
import com.brasanix.shop.adapter.ShopActivityAdapter
import com.brasanix.shop.adapter.ShopBannerAdapter
import com.brasanix.shop.adapter.ShopHotLikeGoodAdapter
import com.brasanix.shop.adapter.ShopHotSaleAdapter
import com.brasanix.shop.adapter.ShopHotTypeNewsAdapter
import com.brasanix.shop.adapter.ShopSkillBannerAdapter
import com.brasanix.shop.mvp.model.ShopHotModel
import com.brasanix.shop.mvp.presenter.ShopHotPresenter
import com.brasanix.shop.mvp.view.ShopHotView
import com.brasanix.shop.bean.GoodTypeData
import com.brasanix.shop.bean.OperateSubscribeBean
import com.brasanix.shop.bean.SeckillInBean
import com.brasanix.shop.bean.ShopGoodsData
import com.brasanix.shop.bean.ShopHomeIconBean
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.prefs.AppPrefs
import com.youth.banner.listener.OnBannerListener
import java.util.ArrayList
import java.util.LinkedList
import kotlinx.android.synthetic.main.base_swipe_recycle_layout.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the ShopHotView that receives load results and as the pull-to-refresh listener. The
 * section adapters are nullable fields, so methods that run before initView has built them skip
 * them through safe calls.
 */
class ShopHotFragment : BaseMVPFragment<ShopHotModel, ShopHotView, ShopHotPresenter>(), ShopHotView,
    OnRefreshLoadMoreListener {
    private var saleAdapter: ShopHotSaleAdapter? = null
    private var typeNewsAdapter: ShopHotTypeNewsAdapter? = null
    private var likeGoodAdapter: ShopHotLikeGoodAdapter? = null
    private var bannerAdapter: ShopBannerAdapter? = null
    private var activityAdapter: ShopActivityAdapter? = null
    private var skillBannerAdapter: ShopSkillBannerAdapter? = null

    private var goodType: GoodTypeData.ResultBean? = null
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Its order is the on-screen order passed to addAdapters. onSeckillLoaded also scans it to
     * find where to insert. The top banner is added to the DelegateAdapter directly and never
     * enters this list.
     */
    private var adapterList: LinkedList<DelegateAdapter.Adapter<*>>? = null
    /**
     * View-type ids handed to each adapter's constructor. All of them differ, which the
     * DelegateAdapter created in initView relies on.
     */
    private val saleType = 5
    private val typeNewsType = 2
    private val headerType = 4
    private val likeGoodType = 6
    private val activityType = 7
    private val skillBannerType = 8 //限时抢购类型

    private val bannerType = 1
    /**
     * Reset to 1 by onRefresh and incremented by onLoadMore. The index passed back to
     * onSaleGoodsLoaded decides between replacing and appending.
     */
    private var pageIndex: Int = 1
    private val goodsList = ArrayList<ShopGoodsData.result>()
    private val likeGoodsList = ArrayList<ShopGoodsData.result>()
    private val bannerList = ArrayList<BannerClickBean.ResultBean>()
    /**
     * Caps the icon section. For example, 25 icons from the server keep only the first 20 through
     * subList(0, 20).
     */
    private val maxIconCount = 20
    private var activityList = ArrayList<BannerClickBean.ResultBean>()
    private var iconList = ArrayList<ShopHomeIconBean.ResultBean.IconListBean>()
    private var seckillList = ArrayList<SeckillInBean.ResultBean>()
    /**
     * Remembers the "topBody" skin image, so a banner adapter created later in onBannerLoaded can
     * still receive it.
     */
    private var bannerImageUrl = ""
    /**
     * A single instance is shared by every seckill banner adapter this fragment creates.
     */
    private var bannerListener: OnBannerListener = BannerClickListener(this)


    companion object {
        // Lives in the companion object, so the value is shared by all instances and any change to
        // it affects every later layout. It is in pixels and is subtracted from dp-based paddings
        // and dividers.
        var gutter = 32

        fun createGridHelper(context: Context, columns: Int): GridLayoutHelper {
            val helper = GridLayoutHelper(columns)
            // The padding subtracts half of gutter, so it shrinks on low-density screens.
            // At a density of 3, a 10dp gap is 30px. The padding is 45 - 16
            // = 29px.
            helper.setGap(DensityUtils.dp2px(context, 10f))
            // Keeps a short last row at its normal column width instead of stretching its items to
            // fill the row.
            helper.setAutoExpand(false)
            val padding = DensityUtils.dp2px(context, 15f) - gutter / 2
            helper.setPadding(padding, padding, padding, padding)
            return helper
        }
    }

    /**
     * Pull-to-refresh is enabled with a custom header 50 high that can be dragged to 1.5 times
     * that height. Load-more and auto load-more are both turned off here.
     */
    private fun setupRefreshLayout() {
        swipe_refresh.setEnableRefresh(true)
        val header = BrasanixHeader(context)
        swipe_refresh.setRefreshHeader(header)
        swipe_refresh.setHeaderHeight(50f)
        swipe_refresh.setHeaderMaxDragRate(1.5f)
        swipe_refresh.setOnRefreshLoadMoreListener(this)
        swipe_refresh.setEnableAutoLoadMore(false)
        swipe_refresh.setEnableLoadMore(false)
        // The background is set only when the fragment still has a context. Otherwise the chain
        // stops at the null.
        context?.resources?.getColor(R.color.color_fafafa)?.apply {
            swipe_refresh.setBackgroundColor(this)
        }

    }


    /*限时抢购适配器*/
    private fun setupSkillBanner() {
        // A SingleLayoutHelper lays out this section as one full-width item.
        val helper = SingleLayoutHelper()
        val bean = SeckillInBean.ResultBean()
        skillBannerAdapter =
                ShopSkillBannerAdapter(
                    seckillList,
                    context,
                    helper,
                    R.layout.activity_shop_kill_banner,
                    skillBannerType,
                    bannerListener
                )
        // The adapter only joins the list here. It reaches the RecyclerView at the addAdapters
        // call in initView, so this method must run before that call.
        adapterList?.add(skillBannerAdapter!!)

    }

    /*设置活动banner 适配器*/
    private fun setupActivityAdapter() {
        val helper = LinearLayoutHelper()
        activityAdapter = ShopActivityAdapter(
            context!!,
            helper,
            activityList,
            activityType,
            ActivityClickListener(this)
        )

        adapterList?.add(activityAdapter!!)

    }

    /*设置更多适配器*/
    private fun setupTypeNewsAdapter() {
        val helper = LinearLayoutHelper()
        typeNewsAdapter = ShopHotTypeNewsAdapter(
            activity!!,
            helper,
            typeNewsType,
            iconList
        )

        adapterList?.add(typeNewsAdapter!!)
        // The listener receives the fragment itself, so it is attached only after the adapter has
        // been created.
        typeNewsAdapter!!.setOnItemClickListener(TypeNewsClickListener(this))
    }

    /*设置猜你喜欢适配器*/
    private fun setupLikeGoodAdapter() {
        // Two columns, using the shared gap and padding rules from createGridHelper.
        val helper = createGridHelper(context!!, 2)
        likeGoodAdapter = ShopHotLikeGoodAdapter(
            activity,
            helper,
            likeGoodType,
            likeGoodsList,
            1
        )
        adapterList?.add(likeGoodAdapter!!)
        likeGoodAdapter?.setOnItemClickListener(LikeGoodClickListener(this))
    }


    /**
     * 将保存的皮肤配置应用到各个适配器
     */
    fun applySkinConfig() {
        // If no skin config is saved, nothing is applied and nothing is notified. Otherwise every
        // entry is applied first, and then the four affected sections are refreshed once each.
        AppPrefs.getSkinConfig()?.config?.apply {
            forEach {
                applySkinItem(it)
            }
            bannerAdapter?.notifyDataSetChanged()
            typeNewsAdapter?.notifyDataSetChanged()
            activityAdapter?.notifyDataSetChanged()
            saleAdapter?.notifyDataSetChanged()
        }


    }

    override fun getLayoutUI(): Int = R.layout.base_swipe_recycle_layout
    override fun getTrackName(context: Context): String {
        return context.getString(R.string.SalePage)
    }


    /**
     * Registration comes first. A sticky SkinMessage can therefore be delivered while every
     * adapter is still null, and the safe calls turn that pass into a partial one.
     */
    override fun initView() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        setupRefreshLayout()
        // Throws if the fragment was created without arguments.
        arguments!!.let {
            val bean = it.getParcelable<GoodTypeData.ResultBean>(ShopHomeFragment.getBeanKey())
            this.goodType = bean
        }

        adapterList = LinkedList()
        context!!.let {
            val layoutManager = VirtualLayoutManager(it)
            base_recycler.layoutManager = layoutManager
            // Because the second argument is true, view types are taken directly from the
            // sub-adapters, so each section's type id must be unique.
            delegateAdapter = DelegateAdapter(layoutManager, true)
            base_recycler.adapter = delegateAdapter
        }


        /*初始化适配器*/
        //更多适配器
        setupTypeNewsAdapter()
        //限时抢购适配器设置
        setupSkillBanner()
        //活动banner 设置
        setupActivityAdapter()

        //销量适配器
        val helper = LinearLayoutHelper()
        // Same padding rule as createGridHelper, but with no bottom padding, so the list runs
        // straight into the grid below it.
        val padding = DensityUtils.dp2px(context, 15f) - gutter / 2
        helper.setPadding(padding, padding, padding, 0)
        // Example: at a density of 3, 13dp is 39px, and subtracting a gutter of 32 leaves a 7px
        // divider.
        val divideHeight = DensityUtils.dp2px(context, 13f) - gutter
        helper.setDividerHeight(divideHeight)

        saleAdapter =
                ShopHotSaleAdapter(context, helper, saleType, R.layout.shop_hot_sale, goodsList)

        // Added after the activity section and before the like grid, which fixes its position on
        // screen.
        adapterList?.add(saleAdapter!!)

        //猜你喜欢适配器
        setupLikeGoodAdapter()
        // Attaches every section collected so far in one step. Sections created later are inserted
        // individually by index.
        delegateAdapter?.addAdapters(adapterList)
        //销量适配器点击事件
        saleAdapter?.setOnItemClickListener(SaleClickListener(this))
        // Re-applies the skin now that all adapters exist. This covers any sticky event that
        // arrived during register, before they were built.
        applySkinConfig()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun prepareData() {

        //initRefresh
        swipe_refresh.autoRefresh()
    }

    override fun isIgnored(): Boolean = false
    /**
     * Because the subscription is sticky, the most recently posted SkinMessage is delivered on
     * registration, even if it was posted before this fragment existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun skinEvent(messgae: SkinMessage) {
        Logger.log("ShopHotFragment  ---->  eventMessage")
        applySkinConfig()
    }


    /**
     * A null or empty result leaves the current banner untouched. The first non-empty result
     * creates the adapter at index 0, above all other sections, and applies any stored top image.
     * Later results only refill bannerList.
     */
    override fun onBannerLoaded(bean: BannerClickBean?) {

        if (bean?.result?.isNotEmpty() == true) {
            bean.result?.apply {
                bannerList.clear()
                bannerList.addAll(this)
                if (bannerAdapter == null) {
                    val helper: BaseLayoutHelper = SingleLayoutHelper()
                    helper.setBgColor(resources.getColor(R.color.white))
                    bannerAdapter =
                            ShopBannerAdapter(
                                bannerList,
                                context,
                                helper,
                                R.layout.shop_hot_banner,
                                bannerType
                            )
                    delegateAdapter?.addAdapter(0, bannerAdapter!!)
                    if (!TextUtils.isEmpty(bannerImageUrl)) {
                        bannerAdapter!!.setBgImgUrl(bannerImageUrl)
                    }

                }
                bannerAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends all requests in parallel and resets paging before the hot-goods request. The like list
     * is requested only when logged in, so a logged-out refresh keeps the previous like items. The
     * refresh indicator ends in onSaleGoodsLoaded or onError.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.loadBanner()
        mPresenter?.loadIcons("0")
        pageIndex = 1
        mPresenter?.loadHotGoods(pageIndex)
        mPresenter?.loadSeckill()
        if (AppPrefs.isLogin()) {
            mPresenter?.loadLikeGoods()
        }

    }

    /**
     * Ends both indicators whatever request failed, and leaves all lists unchanged.
     */
    override fun onError(error: String) {
        swipe_refresh.finishRefresh()
        swipe_refresh.finishLoadMore()
    }

    /**
     * Page 1 replaces the list and ends with finishRefresh(); later pages append and end with finishLoadMore(). An empty
     * page still ends the matching indicator, so the list stays as it is.
     */
    override fun onSaleGoodsLoaded(index: Int, result: ShopGoodsData) {

        if (result.result != null && result.result!!.size > 0) {
            if (index == 1) {
                goodsList.clear()
                swipe_refresh.finishRefresh()
                goodsList.addAll(result.result!!)
                saleAdapter?.notifyDataSetChanged()

            } else {
                swipe_refresh.finishLoadMore()
                goodsList.addAll(result.result!!)
                saleAdapter?.notifyDataSetChanged()
            }
        } else {
            if (index == 1) {
                swipe_refresh.finishRefresh()
            } else {
                swipe_refresh.finishLoadMore()
            }
        }
    }

    /**
     * pageIndex is not rolled back when a page comes back empty, so the next load-more asks for
     * the page after it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //显示加载更多页
        pageIndex++
        mPresenter?.loadHotGoods(pageIndex)
    }

    /**
     * A null bean, result or iconList throws here. addAll copies the capped items into iconList,
     * and the section then rebuilds through updateLayout rather than notifyDataSetChanged.
     */
    override fun onIconsLoaded(bean: ShopHomeIconBean?) {
        iconList.clear()
        iconList.addAll(
            if (bean?.result?.iconList!!.size > maxIconCount) bean.result?.iconList?.subList(
                0,
                maxIconCount
            )!!
            else bean.result?.iconList!!
        )

        typeNewsAdapter?.updateLayout()
    }

    /**
     * A null or empty result clears the seckill list and notifies, which leaves the section with
     * no items. A non-empty result replaces the list.
     */
    override fun onSeckillLoaded(bean: SeckillInBean?) {
        if (bean?.result?.isNotEmpty() == true) {
            bean.result?.apply {
                seckillList.clear()
                seckillList.addAll(this)
                if (skillBannerAdapter == null) {
                    val helper = SingleLayoutHelper()
                    skillBannerAdapter = ShopSkillBannerAdapter(
                        seckillList,
                        context,
                        helper,
                        R.layout.activity_shop_kill_banner,
                        skillBannerType,
                        bannerListener
                    )
                    // 插入到“更多”适配器之后
                    var startInsertIndex = 0
                    // The insert index ends one past the last ShopHotTypeNewsAdapter in
                    // adapterList, or 0 if there is none. For example, with the icon section at
                    // index 0, the new adapter goes in at 1.
                    adapterList?.apply {
                        this.forEachIndexed { index, adapter ->
                            if (adapter is ShopHotTypeNewsAdapter) {
                                startInsertIndex = index + 1
                            }
                        }
                        delegateAdapter?.addAdapter(startInsertIndex, skillBannerAdapter!!)
                    }

                }

            }
        } else {
            seckillList.clear()

        }
        skillBannerAdapter?.notifyDataSetChanged()
    }

    /**
     * Entries with an empty value or a null position are ignored, and unknown positions fall
     * through to the empty else branch.
     */
    fun applySkinItem(bean: SkinConfigData.ConfigBean) {
        if (TextUtils.isEmpty(bean.value)) {
            return
        }
        bean.position?.let {
            when (it) {
                "buyCar" -> {
                    saleAdapter?.setBuyTip(bean.value)
                }
                "topBody" -> {
                    // Stored even when the banner adapter does not exist yet, so onBannerLoaded
                    // can apply it later.
                    bannerImageUrl = bean.value
                    bannerAdapter?.setBgImgUrl(bannerImageUrl)
                }
                "topBodyBottom" -> {
                    activityAdapter?.setBgImgUrl(bean.value)
                }
                "topBodyMiddle" -> {
                    typeNewsAdapter?.setBgImgUrl(bean.value)
                }
                "pageBgroud" -> {
                    val mRecycle = base_recycler
                    // Color.parseColor throws IllegalArgumentException for a value it cannot
                    // parse.
                    mRecycle.setBackgroundColor(Color.parseColor(bean.value))
                }
                "shopIconTitleColor" -> {
                    typeNewsAdapter?.setColor(bean.value)
                }
                "centerTitleColor" -> {
                    activityAdapter?.setColor(bean.value)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Replaces the whole list on every call, with no paging. A null result throws at the addAll.
     */
    override fun onLikeGoodsLoaded(result: ShopGoodsData) {
        likeGoodsList.clear()
        likeGoodsList.addAll(result.result!!)
        likeGoodAdapter?.notifyDataSetChanged()
    }

    override fun onOperateSubscribed(bean: OperateSubscribeBean?) {
        //hot不做处理
    }
}
