/*
 * Lists join requests for one circle with pull-to-refresh and page-by-page loading, and lets a
 * manager reject a request with a typed reason. The circle id is read from the intent in initView
 * and stored in circleId, which initData needs, while page tracks which page the next request asks
 * for. The presenter reports back through onApplyListLoaded, onListLoadFailed and onApplyResult,
 * and onApplyResult updates one row's status in place. Leaving by back press posts a
 * CircleManagerEvent on the default EventBus before the activity finishes.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.CircleManagerEvent
import com.fensato.www.utils.BrasanixHeader
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleApplyManagerAdapter
import com.brasanix.circle.bean.CircleApplyBean
import com.brasanix.circle.bean.CircleApplySaveBean
import com.brasanix.circle.model.CircleApplyRepository
import com.brasanix.circle.presenter.CircleApplyPresenter
import com.brasanix.circle.view.CircleApplyManagerView
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.util.DensityUtils
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_circle_apply_manager.*
import org.greenrobot.eventbus.EventBus

/**
 * 入圈申请管理页
 */
@Route(path = "/circle/applymember")
class CircleApplyManagerActivity : ZmtMvpActivity<CircleApplyRepository, CircleApplyManagerView, CircleApplyPresenter>(), CircleApplyManagerView {
    companion object {
        val circleIdKey = "circle_id"
    }

    override fun getTitleBarView(): TitleBar? = titleBar

    override fun getLoadSirView(): Any? = rlContent

    override fun getLayoutUI() = R.layout.activity_circle_apply_manager

    /**
     * page starts at 1 and only advances after a full page arrives. circleId stays null until
     * initView runs.
     */
    val mAdapter = CircleApplyManagerAdapter()
    var page = 1
    var circleId : String? = null

    /**
     * Pull-to-refresh is enabled but the layout's own load-more is turned off, because paging runs
     * through the adapter's load-more listener set in initView.
     */
    private fun initSwipeRefresh() {
        val header = BrasanixHeader(this)
        swipeRefreshView.setRefreshHeader(header)
        swipeRefreshView.setHeaderHeight(50F)
        swipeRefreshView.setHeaderMaxDragRate(1.5F)
        swipeRefreshView.setOnRefreshListener(ApplyRefreshListener(this, header))
        swipeRefreshView.setEnableRefresh(true)
        swipeRefreshView.setEnableLoadMore(false)
    }

    /**
     * Resets paging to the first page. circleId!! throws if initView has not stored an id, for
     * example when the intent lacked the extra.
     */
    override fun initData() {
        showLoading()
        page = 1
        mPresenter?.loadApplies(circleId!!, page)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init()
        initTitleBar("入圈申请")

        circleId = intent.getStringExtra(circleIdKey)
        titleBarV?.setLeftClickListener(BackPressClickListener(this))

        initSwipeRefresh()

        membersRecyclerView.layoutManager = LinearLayoutManager(this)
        membersRecyclerView.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(ApplyLoadMoreListener(this), membersRecyclerView)
        mAdapter.setOnItemChildClickListener(ApplyItemChildClickListener(this))
    }

    /**
     * Copies the saved status onto the row's bean and redraws that single position instead of
     * reloading the list.
     */
    override fun onApplyResult(position: Int, bean: CircleApplyBean.ResultBean, saveBean: CircleApplySaveBean) {
        bean.applyStatus = saveBean.result
        mAdapter.setData(position, bean)
    }

    /**
     * Reuses the join-circle dialog layout for rejection: it gets a new hint, a hidden title and a
     * relabelled button, and WordCountWatcher is tied to the count view.
     */
    fun showRejectDialog(position: Int, bean: CircleApplyBean.ResultBean) {
        val contentV = LayoutInflater.from(this).inflate(R.layout.dialog_apply_join_circle, null)
        val editView = contentV.findViewById<EditText>(R.id.editText)
        val countTv = contentV.findViewById<TextView>(R.id.count)
        val titleTv = contentV.findViewById<TextView>(R.id.title)
        val joinTv = contentV.findViewById<TextView>(R.id.join)
        editView.hint = "输入拒绝理由"
        titleTv.visibility = View.INVISIBLE
        joinTv.text = "确认拒绝"

        // shared holder so the click listener sees the dialog once it is shown
        val tDialog = Ref.ObjectRef<TDialog>()
        editView.addTextChangedListener(WordCountWatcher(countTv, editView))
        contentV.findViewById<View>(R.id.join).setOnClickListener(ApplyRefuseClickListener(this, editView, bean, position, tDialog))
        val builder = TDialog.Builder(supportFragmentManager)
        // The 285 by 235 dp size is converted to pixels for this screen.
        builder.setDialogView(contentV).setCancelableOutside(true).setHeight(DensityUtils.dp2px(this, 235F)).setWidth(DensityUtils.dp2px(this, 285F))
        tDialog.element = builder.create().show()
    }

    override fun onNoData() {

    }

    /**
     * A page of 20 or more items means more may follow, so load-more is marked complete and page
     * advances, while fewer than 20 ends loading. For example, 20 items on page 1 move page to 2,
     * and 7 items on the next load are appended, stop load-more and leave page at 2. An empty
     * first page shows the empty state instead of rows.
     */
    override fun onApplyListLoaded(bean: List<CircleApplyBean.ResultBean>) {
        showSuccess()
        swipeRefreshView.finishRefresh()
        if(bean.isNotEmpty()) {
            if(page == 1) {
                mAdapter.setNewData(bean)
            } else {
                mAdapter.addData(bean)
            }
            if(bean.size < 20) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
                page ++
            }
        } else {
            if(page == 1) {
                showEmpty("暂无入圈申请", R.drawable.empty_attention)
            }
            mAdapter.loadMoreEnd()
        }
    }

    /**
     * A failure on the first page replaces the content with the network error view. A failure
     * while paging only marks load-more as failed, keeping the rows already shown, and page is
     * left unchanged.
     */
    override fun onListLoadFailed() {
        if(page == 1) {
            swipeRefreshView.finishRefresh()
            showNetWork()
        } else {
            mAdapter.loadMoreFail()
        }
    }

    /**
     * The event is posted before super so it goes out before the activity finishes.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(CircleManagerEvent(1))
        super.onBackPressed()
    }

    /**
     * Releases the ImmersionBar configured in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.EnterGroupApplicationPage)
    }
}
