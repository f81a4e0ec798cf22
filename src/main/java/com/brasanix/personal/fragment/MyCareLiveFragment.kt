/*
 * Shows a paged list of the anchors the user follows, and lets them open an anchor's room or
 * unfollow from a bottom dialog. A pull-to-refresh or load-more gesture sets `page` and asks the
 * presenter for that page, and `showCareList` either replaces or appends the rows. Tapping
 * `tv_care` stores the row index in `currentPos` and opens the dialog. Its confirm button calls
 * `requestCareChange(0)` through the presenter. `postCareEvent` then broadcasts a `CareEvent`, and
 * `onCareEvent` removes the matching row here and wherever else the event is subscribed.
 */
package com.brasanix.personal.fragment

import android.app.Dialog
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fensato.www.eventbus.CareEvent
import com.fensato.www.utils.IntentClick
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.personal.R
import com.brasanix.personal.adapter.CareLiveAdapter
import com.brasanix.personal.entry.CareLiveData
import com.brasanix.personal.model.CareAnchorRepository
import com.brasanix.personal.presenter.CarePresenter
import com.brasanix.personal.mvp.view.CareLiveView
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs
import kotlinx.android.synthetic.main.care_live_layout.*
import kotlinx.android.synthetic.main.care_live_layout.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCareLiveFragment: BaseMVPFragment<CareAnchorRepository, CareLiveView, CarePresenter>(), CareLiveView, OnRefreshLoadMoreListener, View.OnClickListener {
    override fun onClick(v: View?) {
    }

    /**
     * One-based page index: `onRefresh` resets it to 1, `onLoadMore` increments it, and
     * `showCareList` replaces the rows when it is 1 and appends them otherwise.
     */
    private var page = 1
    private var careAdapter = CareLiveAdapter()
    override fun getLayoutUI(): Int = R.layout.care_live_layout

    override fun prepareData() {
        // Starting the refresh animation goes through `onRefresh`, so the first load always
        // requests page 1.
        swipe_refresh.autoRefresh()
    }
    override fun onError(error: String) {

    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so events can arrive while the views
        // are destroyed; onCareEvent then reaches them through rootView.
        EventBus.getDefault().register(this)
        setupRefreshLayout()
        base_recycler.layoutManager = LinearLayoutManager(context)
        base_recycler.adapter = careAdapter
        empty_baseimg.setImageResource(R.drawable.empty_tbgoods)
        tv_empty.text = "您还没有关注任何主播哦"
        // A row with a non-empty `intimateRoomNumber` opens the special room with that number and
        // the star id; any other row opens the normal live room for the star id.
        careAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var item = adapter.data[position] as CareLiveData.ResultBean
            if (!TextUtils.isEmpty(item.intimateRoomNumber)) {
                IntentClick.openSpecialRoom(context,item.intimateRoomNumber,item.starUserid)
            } else {
                IntentClick.openLiveRoom(context,item.starUserid)
            }
        }
        // Only `tv_care` is handled; its position is saved before the dialog opens, so the confirm
        // button later acts on that row.
        careAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_care -> {
                    // 取消关注
                    setCurrentPos(position)
                    showChooseDialog()
                }
            }
        }
    }


    private var dialog: Dialog? = null
    /**
     * Stays -1 until a `tv_care` click; `requestCareChange` and `postCareEvent` index the adapter
     * data with it, so they rely on such a click coming first.
     */
    private var currentPos = -1
    fun setCurrentPos(pos:Int) {
        currentPos = pos
    }
    /**
     * 取消关注对话框的点击监听
     */
    private var dialogClickListener = object : SafeClickListener() { override fun onMultiClick(it: View) {
        // Confirm passes 0 to `requestCareChange` before dismissing; cancel only dismisses.
        when(it.id){
            R.id.tv_sure->{
                // 确定
                requestCareChange(0)
                dialog?.dismiss()
            }
            R.id.tv_cancel->{
                dialog?.dismiss()
            }
        }
    } }
    /**
     * 刷新控件
     */
    private fun setupRefreshLayout() {
        val header = BrasanixHeader(context)
        this.swipe_refresh.setRefreshHeader(header)
        // Header height is 50, and the header can be dragged to 1.5 times that, i.e. 75.
        this.swipe_refresh.setHeaderHeight(50f)
        this.swipe_refresh.setHeaderMaxDragRate(1.5f)
        this.swipe_refresh.setEnableLoadMore(false)
        // This single listener receives both `onRefresh` and `onLoadMore`.
        this.swipe_refresh.setOnRefreshLoadMoreListener(this)
        this.swipe_refresh.setEnableAutoLoadMore(true)
        this.swipe_refresh.setEnableLoadMore(true)
    }
    /**
     * 上拉加载
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, so the first load-more after a refresh asks for
        // "2".
        page++
        mPresenter?.loadCareLive(page.toString(),AppPrefs.getString("userID"))
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mPresenter?.loadCareLive(page.toString(),AppPrefs.getString("userID"))
    }

    /**
     * When page is 1, the old rows and the no-more-data flag are cleared first. Both indicators
     * are then finished, whichever gesture started the load. A non-empty result replaces or
     * appends rows. An empty result on page 3 marks no more data, while on page 1 it leaves the
     * list empty. The empty image and text are then shown exactly when the adapter holds no rows.
     */
    override fun showCareList(result: CareLiveData) {
        if (page == 1) {
            careAdapter.data.clear()
            careAdapter.notifyDataSetChanged()
            swipe_refresh.setNoMoreData(false)
        }
        swipe_refresh.finishRefresh()
        swipe_refresh.finishLoadMore()
        if (result?.result != null && result?.result!!.size > 0) {
            if (page == 1) {
                careAdapter.setNewData(result.result)
            } else {
                careAdapter.addData(result.result)
            }
            base_recycler.adapter?.notifyDataSetChanged()
        } else {
            if (page != 1) {
                swipe_refresh.setNoMoreData(true)
            }
        }
        if (careAdapter.data.size == 0) {
            empty_baseimg.visibility = View.VISIBLE
            tv_empty.visibility = View.VISIBLE
        } else {
            empty_baseimg.visibility = View.GONE
            tv_empty.visibility = View.GONE
        }
    }

    /**
     * 弹出取消关注的选择对话框
     */
    private fun showChooseDialog() {
        // The dialog is built once and reused; later calls only show it.
        if (dialog == null) {
            dialog = Dialog(context, R.style.ActionSheetDialogStyle)
            //填充对话框的布局
            val inflate = LayoutInflater.from(context).inflate(R.layout.dalog_care_choose, null)
            val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)
            val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
            tvSure.setOnClickListener(dialogClickListener)
            tvCancel.setOnClickListener(dialogClickListener)
            //将布局设置给Dialog
            dialog?.setContentView(inflate)
            //获取Dialog所在的窗体
            val dialogWindow = dialog?.getWindow()
            //设置Dialog从窗体底部弹出
            dialogWindow!!.setGravity(Gravity.BOTTOM)
            val display = activity!!.windowManager.defaultDisplay
            //获得窗体的属性
            val lp = dialog?.getWindow()!!.getAttributes()
            // Setting the width to the display width, together with bottom gravity, makes the
            // dialog a full-width sheet at the bottom of the screen.
            lp.width = display.width
            //将属性设置给窗体
            dialog?.getWindow()!!.setAttributes(lp)
        }
        dialog?.show()
    }

    /**
     * 请求取消关注主播
     */
    fun requestCareChange(isCancel: Int) {
        // Uses the row chosen by the last `tv_care` click.
        val id = (careAdapter.data[currentPos] as CareLiveData.ResultBean).starUserid
        mPresenter?.toggleCare(id,isCancel)
    }
    override fun postCareEvent(isCancel: Int) {
        // Posts the value 1 with the star id at `currentPos`; this fragment is registered too, so
        // `onCareEvent` removes that row here.
        EventBus.getDefault().post(CareEvent(1,(careAdapter.data[currentPos] as CareLiveData.ResultBean).starUserid))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCareEvent(careEvent: CareEvent) {
        // Scans for the first row whose `starUserid` equals the event id; with no match the list
        // is left unchanged.
        var position = -1
        for (i in 0..careAdapter.data.size -1) {
            val item = careAdapter.data[i] as CareLiveData.ResultBean
            if (item.starUserid == careEvent.id) {
                position = i
                break
            }
        }
        if (position >= 0) {
            careAdapter.remove(position)
        }
        if (careAdapter.data.size == 0) {
            // Goes through `rootView` because the event can arrive after `onDestroyView`. This
            // path only shows the empty views and never hides them.
            rootView?.empty_baseimg?.visibility = View.VISIBLE
            rootView?.tv_empty?.visibility = View.VISIBLE
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in `initView`, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
