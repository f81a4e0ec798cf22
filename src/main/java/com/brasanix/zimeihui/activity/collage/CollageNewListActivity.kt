/*
 * Shows a paged list of group-buy products of the kind named by the collage_type intent extra,
 * plus a horizontal zero-price list for one kind. initData writes the extra into the companion
 * field currentType and builds the header, share action and rule links to match. initView sets up
 * the refresh layout and both recyclers and calls autoRefresh, which fires onRefresh. onRefresh
 * reads currentType, so it needs that field already set. Refresh and load-more send GroupType,
 * pageNo and pageSize to the presenter, which answers through showCollageList, showZeroList,
 * showJsonData or onError; these fill produceList and zeroList and switch the empty views.
 */
package com.brasanix.zimeihui.activity.collage

import android.app.Activity
import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.fensato.www.utils.activity.launch.ActivityLauncher
import com.fensato.www.utils.config.ApiConfig
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.customviews.DividerItemDecorationSelf
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.zimeihui.R
import com.brasanix.zimeihui.adapter.ZeroListAdapter
import com.brasanix.zimeihui.adapter.collage.CollageListAdapter

import com.brasanix.zimeihui.contract.CollageListView
import com.brasanix.zimeihui.dialog.ShareDialog
import com.brasanix.zimeihui.entity.collage.CollageListData
import com.brasanix.zimeihui.entity.collage.ZeroListData
import com.brasanix.zimeihui.model.CollageModel
import com.brasanix.zimeihui.presenter.CollageListPresenter
import com.brasanix.zimeihui.views.SpacesItemDecoration
import com.zallalin.mitao.network.net.http.ToastUtils
import com.zallalin.shop.bean.ProduceBean
import com.zallalin.shop.bean.ShareBean
import com.umeng.socialize.media.UMImage

/**
 * Serves both as the MVP view the presenter reports into and as the refresh/load-more listener of
 * its own SmartRefreshLayout.
 */
class CollageNewListActivity :
    ZmtMvpActivity<CollageModel, CollageListView, CollageListPresenter>(),
    CollageListView, OnRefreshLoadMoreListener {

    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    /**
     * Returns null; this screen shows empty states itself by switching tv_collage_empty and
     * tv_zero_empty.
     */
    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_collage_list
    }

    /**
     * Built in initView over produceList and redrawn with notifyDataSetChanged after each change
     * to that list.
     */
    private var collageAdapter: CollageListAdapter? = null
    private var zeroAdapter: ZeroListAdapter? = null
    /**
     * Read in success, where request code 1000 calls its QQ share if a dialog is set.
     */
    var shareDialog: ShareDialog? = null
    /**
     * Page last requested: reset to 1 on refresh and raised before each load-more. showCollageList
     * reads it to decide between replacing and appending.
     */
    private var pageNo: Int = 1
    val produceList = ArrayList<ProduceBean>()//接口返回的商品列表
    /**
     * Written by requestVirtualGoods and read by showJsonData, so the detail screen opens for the
     * index of the most recent request.
     */
    private var selectedPosition = 1//记录点击的item position
    /**
     * Internal so ZeroItemClickListener can read items by clicked position.
     */
    internal val zeroList = ArrayList<ZeroListData.ResultBean>()//0元商品集合

    /**
     * Kept in the companion, so currentType is shared by every instance of this screen and the
     * last initData to run wins.
     */
    companion object {
        //跳转拼团列表页面，根据跳转传入的参数，初始化页面UI，然后请求指定的数据
        var collageTypeKey = "collage_type"
            private set
        //普通拼团参数值
        var commonGroupType = "common_pt_groupon"
            private set
        //新人拼团、0元拼团参数值
        var newUserType = ""
            private set
        //团长免单拼团参数值
        var colonelFreeType = "colonel_free_pt_groupon"
            private set
        // Public and settable; starts as commonGroupType until initData overwrites it.
        var currentType = commonGroupType
    }

    override fun initData() {
        // getStringExtra gives null when the extra is missing, and that case falls back to the
        // common group list.
        val collType = intent.getStringExtra(collageTypeKey)
        currentType = if (collType == null) {
            commonGroupType
        } else {
            collType
        }
        //根据type不同，设置 标题栏 广告语 分享内容
        updateHeaderByType()
    }

    override fun initView() {

        //配置刷新控件
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableRefresh(true)
        val refreshHeader = BrasanixHeader(this)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setRefreshHeader(refreshHeader)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderHeight(50f)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderMaxDragRate(1.5f)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setOnRefreshLoadMoreListener(this)
        // autoRefresh comes after the listener is attached, so the refresh it starts reaches
        // onRefresh and loads page 1.
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).autoRefresh()

        // The adapters keep these exact list instances, so the list only updates through
        // clear/addAll on them plus notifyDataSetChanged. Assigning new lists to the fields would
        // leave the adapters on the old ones.
        collageAdapter = CollageListAdapter(produceList)
        zeroAdapter = ZeroListAdapter(zeroList)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.collage_recycler)
            .layoutManager = layoutManager
        // Adds 10dp of spacing, converted to pixels, to the vertical product list.
        findViewById<RecyclerView>(R.id.collage_recycler).addItemDecoration(
            SpacesItemDecoration(
                DensityUtils.dipToPixels(this, 10f)
            )
        )
        findViewById<RecyclerView>(R.id.collage_recycler).adapter = collageAdapter
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        findViewById<RecyclerView>(R.id.collage_recycler).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.collage_recycler).isNestedScrollingEnabled = false
        //0元商品列表
        val zeroLayoutManager = LinearLayoutManager(this)
        zeroLayoutManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.zero_recycler)
            .layoutManager = zeroLayoutManager
        zeroLayoutManager.isSmoothScrollbarEnabled = true
        zeroLayoutManager.isAutoMeasureEnabled = true
        findViewById<RecyclerView>(R.id.zero_recycler).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.zero_recycler).isNestedScrollingEnabled = false
        // Adds a 5dp divider in color_00000000 to the horizontal zero-price list.
        val mDivider = DividerItemDecorationSelf(
            baseContext,
            DividerItemDecoration.VERTICAL,
            DensityUtils.dpToPx(baseContext, 5f),
            resources.getColor(R.color.color_00000000)
        )
        findViewById<RecyclerView>(R.id.zero_recycler).addItemDecoration(
            mDivider
        )
        findViewById<RecyclerView>(R.id.zero_recycler).adapter = zeroAdapter
        // Child-view clicks on products go to CollageItemChildClickListener, and whole-item clicks
        // on zero-price cards go to ZeroItemClickListener. Both get this activity so they can
        // reach its lists and methods.
        collageAdapter?.onItemChildClickListener =
                CollageItemChildClickListener(this)
        zeroAdapter?.onItemClickListener = ZeroItemClickListener(this)
    }

    /**
     * Sets the title text, the zero-price block, the title background and the describe block from
     * currentType. Only the common and colonel-free branches add the share action. A type that
     * matches none of the branches leaves the header as laid out, but the lines after the when
     * still run.
     */
    private fun updateHeaderByType() {
        when (currentType) {
            commonGroupType -> {
                initTitleBar("")
                findViewById<TextView>(R.id.tv_collage_title).text = "拼着买更超值"
                findViewById<LinearLayout>(R.id.zero_layout).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_title_bg).visibility = View.GONE
                findViewById<LinearLayout>(R.id.describe_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_describe).text = "超值产品，马上开团"
                titleBarV?.addAction(buildShareAction(R.drawable.ic_pro_details_share, 1), "")
            }
            newUserType -> {
                findViewById<TextView>(R.id.tv_collage_title).text = "新人专享拼团"
                findViewById<LinearLayout>(R.id.zero_layout).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_title_bg).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.describe_layout).visibility = View.GONE
                initTitleBar("")
            }
            colonelFreeType -> {
                initTitleBar("")
                findViewById<TextView>(R.id.tv_collage_title).text = "团长免单专场"
                findViewById<LinearLayout>(R.id.zero_layout).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_title_bg).visibility = View.GONE
                findViewById<LinearLayout>(R.id.describe_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_describe).text = "免单开团，拉新用户，成团发货"
                titleBarV?.addAction(buildShareAction(R.drawable.ic_pro_details_share, 1), "")
            }
        }
        // Rule links and image sizing are applied for every type, outside the when.
        findViewById<TextView>(R.id.the_rules).setOnClickListener(CollageRuleLinkClickListener(this));
        findViewById<TextView>(R.id.the_zero_rules).setOnClickListener(ZeroRulesClickListener(this));
        applyTitleBgRatio(findViewById<ImageView>(R.id.iv_title_bg))
        applyZeroTitleBgRatio(findViewById<ImageView>(R.id.iv_zero_title_bg))

    }

    /**
     * Reads the product at position, so an index outside produceList throws
     * IndexOutOfBoundsException. It stores the index and sends the product's virtualGoodsCode
     * under VirtualCode; the reply comes back in showJsonData.
     */
    fun requestVirtualGoods(position: Int) {
        val params = HashMap<String, Any>()
        val bean = produceList[position]
        params["VirtualCode"] = bean.virtualGoodsCode
        selectedPosition = position
        mPresenter?.loadJsonResult(params)
    }

    /**
     * Returns the builder itself as the TitleBarAction, with its click sent to
     * NewListShareClickListener.
     */
    private fun buildShareAction(@DrawableRes drawableId: Int, action: Int): TitleBar.TitleBarAction {
        val actionBuilder = TitleBar.TitleBarActionBuilder(drawableId)
        actionBuilder.setOnActionClickListener(NewListShareClickListener(this))
        return actionBuilder
    }

    /**
     * 生成分享内容
     */
    fun createShareBean(collageType: String): ShareBean {
        val shareBean = ShareBean()
        // The URL is WEB_BASE_URL, then html/PtIndex.html?GroupType= and the type, then
        // &userReferrer= and the stored userID. For the common type the query reads
        // GroupType=common_pt_groupon&userReferrer= followed by the ID.
        val urlBuilder = StringBuilder(ApiConfig.WEB_BASE_URL)

        urlBuilder.append("html/PtIndex.html?GroupType=")
        when {
            collageType == commonGroupType -> {
                shareBean.shareTitle = "拼着买更超值"
                shareBean.shareDescribe = "超值产品，马上开团"
                shareBean.setUMImage(UMImage(this, R.drawable.ic_more_vale))
                urlBuilder.append(commonGroupType)
            }
            collageType == newUserType -> {
                shareBean.shareTitle = ""
                shareBean.shareDescribe = ""
                urlBuilder.append(newUserType)
                shareBean.setUMImage(UMImage(this, R.drawable.ic_zero_collage_activity_page))
            }
        }

        // The referrer is added for every type, whichever branch ran above.
        urlBuilder.append("&userReferrer=" + AppPrefs.getString("userID"))
        shareBean.shareUrl = urlBuilder.toString()
        // shareType records the collageType argument, not currentType.
        shareBean.shareType = collageType
        return shareBean
    }

    // 加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request, so the first load-more after a refresh asks for page 2.
        ++pageNo
        //请求拼团列表数据
        requestCollageList(currentType, pageNo)

    }

    // 下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //新人专享拼团类型，额外请求0元商品列表
        if (currentType == newUserType) {
            mPresenter?.loadZeroList("0")
        }
        // Setting page 1 makes showCollageList clear produceList before adding the reply.
        pageNo = 1
        //请求拼团列表数据
        requestCollageList(currentType, pageNo)
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.MallActivityPage)
    }

    /**
     * Page size is fixed at 10. The presenter answers through showCollageList or onError.
     */
    private fun requestCollageList(groupType: String, page: Int) {
        val params = HashMap<String, Any>()
        params["GroupType"] = groupType
        params["pageNo"] = page
        params["pageSize"] = 10
        mPresenter?.loadCollageList(params)
    }

    /**
     * Page 1 replaces the list and later pages append to it. Both indicators are finished because
     * either a refresh or a load-more may have started the request. The empty text shows only when
     * no items are held after the merge.
     */
    override fun showCollageList(t: CollageListData?) {
        if (pageNo == 1) {
            produceList.clear()
        }
        produceList.addAll(t?.result!!)
        collageAdapter?.notifyDataSetChanged()
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishLoadMore()
        if (produceList.size == 0) {
            findViewById<RecyclerView>(R.id.collage_recycler).visibility = View.GONE
            findViewById<TextView>(R.id.tv_collage_empty).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.collage_recycler).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_collage_empty).visibility = View.GONE
        }
    }

    /**
     * Stops both indicators, shows the message, and rechecks both empty states against the data
     * already held. Pages loaded earlier stay visible after a failed request.
     */
    override fun onError(error: String) {
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishLoadMore()
        ToastUtils.show(error)
        if (zeroList.size == 0) {
            findViewById<RecyclerView>(R.id.zero_recycler).visibility = View.GONE
            findViewById<TextView>(R.id.tv_zero_empty).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.zero_recycler).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_zero_empty).visibility = View.GONE
        }

        if (produceList.size == 0) {
            findViewById<RecyclerView>(R.id.collage_recycler).visibility = View.GONE
            findViewById<TextView>(R.id.tv_collage_empty).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.collage_recycler).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_collage_empty).visibility = View.GONE
        }
    }

    override fun success(activity: Activity, requestCode: Int) {
        // Base handling runs first. Request code 1000 then calls the current shareDialog's QQ
        // share, if one is set.
        super.success(activity, requestCode)
        if (requestCode == 1000) {
            shareDialog?.shareToQq()
        }
    }

    /**
     * Always replaces the whole zero-price list, with no paging. A null response or a null result
     * leaves the list empty and shows tv_zero_empty.
     */
    override fun showZeroList(t: ZeroListData?) {
        zeroList.clear()
        t?.result?.run {
            zeroList.addAll(this)
        }
        zeroAdapter?.notifyDataSetChanged()
        if (zeroList.size == 0) {
            findViewById<RecyclerView>(R.id.zero_recycler).visibility = View.GONE
            findViewById<TextView>(R.id.tv_zero_empty).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.zero_recycler).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_zero_empty).visibility = View.GONE
        }
    }

    /**
     * Opens CollageGoodDetailsActivity only when result.isOpen is true, using the product stored
     * at selectedPosition. Any other reply, including null, does nothing.
     */
    override fun showJsonData(t: JSONObject?) {
        if (t != null && t!!.containsKey("result")) {
            val jsonReslt = t!!.getJSONObject("result")
            if (jsonReslt != null && jsonReslt!!.containsKey("isOpen") && jsonReslt!!.getBooleanValue("isOpen")) {
                val produceBean = produceList[selectedPosition]
                val virtualgoodsID = produceBean.virtualGoodsCode
                val grouponGoodsVirtualId = produceBean.id
                // activityId is sent as a String, and the price is formatted by ImageUrlUtils
                // before it is passed.
                val activityId = produceBean.activityId.toString() + ""
                val activityPrices = ImageUrlUtils.formatPrice(produceBean.activityPrice)

                // Passes produceBean as data plus four key/value extras that the detail screen
                // reads by these names.
                ActivityLauncher.launchWithData(this, CollageGoodDetailsActivity::class.java, false, false, produceBean,
                    "virtualgoodsID", virtualgoodsID, "grouponGoodsVirtualId", grouponGoodsVirtualId, "activityId", activityId, "activityPrice", activityPrices)
            }
        }
    }

    /**
     * headview 图片适配比例，取宽高与屏幕的比例为系数
     */
    private fun applyTitleBgRatio(iv: ImageView) {
        // Height is the screen width divided by rat. For example, a 1080px-wide screen gives 1080
        // / 1.9230769 ≈ 561.6, which toInt truncates to 561.
        val rat = 1.9230769f
        val width = ImageUrlUtils.getScreenWidth(baseContext)
        val height = width / rat
        ImageUrlUtils.setViewSize(iv, width, height.toInt())
    }

    private fun applyZeroTitleBgRatio(iv: ImageView) {
        val rat = 9.075f
        // Width is the screen width less 12dp. At density 3 that is 1080 - 36 = 1044px, and the
        // height is 1044 / 9.075 ≈ 115.04, set as 115.
        val width = ImageUrlUtils.getScreenWidth(baseContext) - DensityUtils.dpToPx(baseContext, 12f)
        val height = width / rat
        ImageUrlUtils.setViewSize(iv, width, height.toInt())
    }
}
