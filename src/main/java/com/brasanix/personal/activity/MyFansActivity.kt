/*
 * Shows the fans of the user id stored in preferences as a pull-to-refresh list, paged 20 rows at
 * a time, and lets a row be followed back or unfollowed. Refresh and load-more go through the
 * presenter, whose results come back to showCareList or onError; these update page, careList and
 * the empty view. Follow changes use currentPos as the row index: requestFollowChange sends the
 * request for that row, and onFollowChanged edits the same row and redraws only it, so currentPos
 * must not move between the two calls. Unfollowing goes through a bottom sheet whose confirm
 * button calls requestFollowChange(1).
 */
package com.brasanix.personal.activity

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.UserEventMessage
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.personal.R
import com.brasanix.personal.adapter.MyCareAdapter
import com.brasanix.personal.entry.MyCareData
import com.brasanix.personal.model.CareRepository
import com.brasanix.personal.mvp.view.MyFansView
import com.brasanix.personal.presenter.MyFansPresenter
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class MyFansActivity : ZmtMvpActivity<CareRepository, MyFansView, MyFansPresenter>(), MyFansView, OnRefreshLoadMoreListener, View.OnClickListener {
    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return findViewById<RelativeLayout>(R.id.ll_swipe_layout)
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_fans_layout
    }

    /**
     * Built on first use by openChooseDialog and reused for every later opening.
     */
    private var dialog: Dialog? = null

    /**
     * True from requestFollowChange until onFollowChanged or onError; it can be read outside the
     * class but is only set here.
     */
    var isFollowRequesting = false
        private set
    private var page: Int = 1
    private var adapter = MyCareAdapter("fans")
    /**
     * Stays -1 until a row is chosen, and anything indexing careList with it needs a valid index
     * first.
     */
    var currentPos: Int = -1//当前操作的item的position
    /**
     * Backing list for the adapter: it is replaced on page 1 and appended to on later pages, and
     * the adapter is notified after each change.
     */
    var careList = ArrayList<MyCareData.ResultBean>()
        private set
    /**
     * Read once when the activity is created, so every request from this screen uses the same id.
     */
    private var userId = AppPrefs.getString("userID")

    override fun initData() {
        // Starts the first load by triggering a refresh, which reaches onRefresh through the
        // listener set in initRefreshLayout.
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).autoRefresh()
    }

    override fun initView() {
        initTitleBar("我的粉丝")
        mImmersionBar?.run {
            fitsSystemWindows(true)
            titleBar(titleBarV)
            statusBarColor(R.color.white)
            init()
        }

        adapter.setNewData(careList)
        findViewById<RecyclerView>(R.id.base_recycler).adapter = adapter
        findViewById<RecyclerView>(R.id.base_recycler).layoutManager = LinearLayoutManager(baseContext)
        initRefreshLayout()
        setupItemAnimator()

        findViewById<ImageView>(R.id.empty_baseimg).setImageResource(R.drawable.empty_fans)
        adapter.setOnItemChildClickListener(MyFansItemChildClickListener(this))


    }

    /**
     * Example: page 1 with 20 rows replaces the list, and page 3 with 0 rows leaves the list as it
     * is and turns load more off until the next refresh. Page 1 with 0 rows empties the list. The
     * empty image and text follow the final list size, not the size of the response.
     */
    override fun showCareList(result: MyCareData) {
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
        val resultList = result.getResult()
        if (resultList != null && resultList.size > 0) {
            if (page == 1) {
                careList.clear()
                careList.addAll(resultList)
            } else {
                careList.addAll(resultList)
            }
            adapter.notifyDataSetChanged()
        } else if (page != 1) {
            findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableLoadMore(false)
        } else {
            careList.clear()
            adapter.notifyDataSetChanged()
        }

        if (careList.size == 0) {
            findViewById<ImageView>(R.id.empty_baseimg).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_empty).run {
                text = "暂无粉丝"
            }
        } else {
            findViewById<ImageView>(R.id.empty_baseimg).visibility = View.GONE
            findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Load more may have been turned off when an earlier page came back empty, so a refresh
        // turns it back on.
        refreshLayout.setEnableLoadMore(true)
        presenter?.loadFollows(userId, page, 20)

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is advanced before the request, and onError steps it back if this load fails.
        page++
        presenter?.loadFollows(userId, page, 20)
    }

    override fun onError(error: String) {
        ToastUtils.showToastIfEnabled(error)
        // Only a failed load-more (state Loading) past page 1 rolls page back; for example, a
        // failure on page 3 returns it to 2, so the next pull asks for 3 again. A failed refresh
        // leaves page at 1.
        if (findViewById<SmartRefreshLayout>(R.id.swipe_refresh).state == RefreshState.Loading && page > 1) {
            page--
        }
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
        // Also cleared on errors, so a failed follow request does not leave the flag set.
        isFollowRequesting = false
    }

    private fun initRefreshLayout() {
        val refreshHeader = BrasanixHeader(baseContext)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setRefreshHeader(refreshHeader)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderHeight(50f)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderMaxDragRate(1.5f)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setOnRefreshLoadMoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableAutoLoadMore(true)
    }

    fun openChooseDialog() {
        if (dialog == null) {
            // A bottom sheet stretched to the display width; both of its buttons report to this
            // activity's onClick.
            dialog = Dialog(this, R.style.ActionSheetDialogStyle)
            val view: View = LayoutInflater.from(this).inflate(R.layout.dalog_care_choose, null)
            val sure: TextView = view.findViewById(R.id.tv_sure)
            val cancel = view.findViewById<TextView>(R.id.tv_cancel)
            sure.setOnClickListener(this)
            cancel.setOnClickListener(this)
            dialog?.setContentView(view)

            val dialogWindow = dialog?.window
            dialogWindow!!.setGravity(Gravity.BOTTOM)
            val display: Display = windowManager.defaultDisplay
            val lp: WindowManager.LayoutParams = dialog?.window!!.attributes
            lp.width = display.width
            dialog?.window!!.attributes = lp
        }

        dialog?.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sure -> {
                // 1 means unfollow, as documented on requestFollowChange; the dialog is cancelled
                // right after sending, before any result arrives.
                requestFollowChange(1)
                dialog?.cancel()
                Tracker.trackClick(getString(R.string.FanPage_confirm))
            }
            R.id.tv_cancel -> {
                Tracker.trackClick(getString(R.string.FanPage_cancel))
                dialog?.cancel()
            }
        }
    }

    /**
     * 关注成功后回调
     */
    override fun onFollowChanged(isCancel: Int) {
        // 0 marks the row as a mutual follow and adds one to its fan count, while any other value
        // marks it as follow only and subtracts one. Each case also posts a UserEventMessage, 6 or
        // 5, on the default EventBus.
        isFollowRequesting = false
        if (isCancel == 0) {
            //关注粉丝
            careList[currentPos].followStatus = "both"
            careList[currentPos].fansNum = careList[currentPos].fansNum + 1
            EventBus.getDefault().post(UserEventMessage(6))
        } else {
            //取消关注
            careList[currentPos].followStatus = "follow"
            EventBus.getDefault().post(UserEventMessage(5))
            careList[currentPos].fansNum = careList[currentPos].fansNum - 1
        }
        // Only the changed row is rebound, and setupItemAnimator keeps that rebind free of
        // animation.
        adapter.notifyItemChanged(currentPos)
    }

    /**
     * 请求 关注或者 取消关注
     * 0: 关注粉丝 1: 取消关注
     */
    fun requestFollowChange(isCancel: Int) {
        isFollowRequesting = true
        // Reads careList at currentPos, so currentPos must already point at a row; onFollowChanged
        // uses the same index when the result comes back.
        val followId = careList[currentPos].userId
        presenter?.toggleFollow(followId, isCancel)
    }

    override fun onPause() {
        super.onPause()
        presenter?.loadFollowState()
    }

    /**
     * Zero durations and disabled change animations make notifyItemChanged redraw a row in place
     * without a cross-fade.
     */
    fun setupItemAnimator() {
        findViewById<RecyclerView>(R.id.base_recycler).itemAnimator?.addDuration = 0
        findViewById<RecyclerView>(R.id.base_recycler).itemAnimator?.changeDuration = 0
        findViewById<RecyclerView>(R.id.base_recycler).itemAnimator?.moveDuration = 0
        findViewById<RecyclerView>(R.id.base_recycler).itemAnimator?.removeDuration = 0
        (findViewById<RecyclerView>(R.id.base_recycler).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun getTrackName(context:Context)= context.getString(R.string.FanPage)
}
