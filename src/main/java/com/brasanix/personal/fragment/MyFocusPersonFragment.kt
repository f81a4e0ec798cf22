/*
 * Shows the accounts the signed-in user follows in a paged pull-to-refresh list, and lets the user
 * unfollow one through a bottom dialog. Refresh and load-more set the page counter and ask the
 * presenter for 20 rows. Results come back through showCareList or onError, which stop the header
 * animations and update the adapter and the empty placeholder. An unfollow reads currentPos, which
 * must hold a row index when the confirm button is pressed. onCareChanged then posts a CareEvent
 * that this fragment's own subscriber uses to drop the row.
 */
package com.brasanix.personal.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.fensato.www.eventbus.CareEvent
import com.fensato.www.eventbus.UserEventMessage
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.personal.R
import com.brasanix.personal.adapter.MyCareAdapter
import com.brasanix.personal.entry.MyCareData
import com.brasanix.personal.model.MyCareRepository
import com.brasanix.personal.mvp.view.FollowView
import com.brasanix.personal.presenter.FollowPresenter
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_my_focus_person.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFocusPersonFragment : BaseMVPFragment<MyCareRepository, FollowView, FollowPresenter>(), OnRefreshLoadMoreListener, View.OnClickListener, FollowView {


    override fun getLayoutUI(): Int {
        return R.layout.fragment_my_focus_person
    }

    override fun initView() {
        // Registration lets onCareEvent receive bus events; it is released only in onDestroy.
        EventBus.getDefault().register(this)
        initRefreshLayout()
        base_recycler.layoutManager = LinearLayoutManager(context)
        // initAdapter also sets the empty-state image and text, so the placeholder is ready before
        // any data arrives.
        base_recycler.adapter = initAdapter(ArrayList())

    }

    override fun prepareData() {
        // autoRefresh plays the header and fires onRefresh, so the first load takes the same path
        // as a manual pull.
        swipe_refresh?.autoRefresh()
    }

    private fun initAdapter(beans: ArrayList<MyCareData.ResultBean>): MyCareAdapter {
        empty_baseimg.setImageResource(R.drawable.empty_focus)
        tv_empty.text = "暂无关注"
        // Clicks on child views inside rows go to FocusChildClickListener, which is given this
        // fragment.
        careAdapter.setOnItemChildClickListener(FocusChildClickListener(this))
        return careAdapter
    }

    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        swipe_refresh.setRefreshHeader(header)
        swipe_refresh.setHeaderHeight(50f)
        // A 1.5 drag rate on a 50 header lets the header be pulled to 75 before it stops.
        swipe_refresh.setHeaderMaxDragRate(1.5f)
        swipe_refresh.setOnRefreshLoadMoreListener(this)
        swipe_refresh.setEnableRefresh(true)
        swipe_refresh.setEnableLoadMore(true)
    }

    override fun showCareList(result: MyCareData) {
        // Both finish calls run whichever gesture started the request, so the active animation
        // always stops.
        swipe_refresh.finishLoadMore()
        swipe_refresh.finishRefresh()
        // Page 1 replaces the list and later pages append to it. An empty later page leaves the
        // current rows untouched, while an empty page 1 clears them.
        if (result.result != null && result.result.size > 0) {
            if (page == 1) {
                (base_recycler.adapter as MyCareAdapter).data.clear()
                (base_recycler.adapter as MyCareAdapter).data.addAll(result.result)
            } else {
                (base_recycler.adapter as MyCareAdapter).data.addAll(result.result)
            }
            base_recycler.adapter?.notifyDataSetChanged()
        } else if (page == 1) {
            (base_recycler.adapter as MyCareAdapter).data.clear()
            base_recycler.adapter?.notifyDataSetChanged()
        } else {
            // An empty later page switches load-more off; onRefresh turns it back on.
            swipe_refresh.setEnableLoadMore(false)
        }
        // The placeholder follows the adapter size after the update, so an empty page 1 shows it.
        if ((base_recycler.adapter as MyCareAdapter).data.size == 0) {
            empty_baseimg.visibility = View.VISIBLE
            tv_empty.visibility = View.VISIBLE
        } else {
            empty_baseimg.visibility = View.GONE
            tv_empty.visibility = View.GONE
        }
    }

    /**
     * Holds the 1-based page last requested; onRefresh resets it and onLoadMore increments it
     * before requesting.
     */
    private var page = 1

    override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        page = 1
        swipe_refresh.setEnableLoadMore(true)
        mPresenter?.loadCareList(AppPrefs.getString("userID"), page, 20)
    }

    override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        // After pages 1 and 2 have loaded, the next pull asks for page 3.
        page = page.plus(1)
        mPresenter?.loadCareList(AppPrefs.getString("userID"), page, 20)
    }

    override fun onError(error: String) {
        ToastUtils.showToast(error)
        // Only a failed load-more steps the page back, so the next pull retries it. For example, a
        // failure on page 3 returns to 2 and the next pull requests 3 again.
        if (swipe_refresh.state == RefreshState.Loading && page > 1) {
            page -= 1
        }
        swipe_refresh.finishLoadMore()
        swipe_refresh.finishRefresh()
    }

    private var dialog: Dialog? = null

    /**
     * base_recycler's adapter is this same instance, so the casts elsewhere read and change this
     * data.
     */
    private val careAdapter = MyCareAdapter("care")
    fun showCareDialog() {
        // The dialog is built once; later calls only show it again.
        if (dialog == null) {
            dialog = Dialog(context, R.style.ActionSheetDialogStyle)
            val inflate = LayoutInflater.from(context).inflate(R.layout.dalog_care_choose, null)
            val tv_sure = inflate.findViewById<TextView>(R.id.tv_sure)
            val cancel = inflate.findViewById<TextView>(R.id.tv_cancel)
            tv_sure.setOnClickListener(this)
            cancel.setOnClickListener(this)
            dialog?.setContentView(inflate)
            val dialogWindow = dialog?.window
            dialogWindow!!.setGravity(Gravity.BOTTOM)
            val m = (context as Activity).windowManager
            val d = m.defaultDisplay
            val p = dialog?.window!!.attributes
            // Matching the display width makes the bottom sheet span the screen.
            p.width = d.width
            dialog?.window!!.attributes = p
        }
        dialog?.show()
    }
    override fun onClick(v: View?) {
        v?.let {
            Tracker.trackDialogView(it)
        }
        when (v?.id) {
            R.id.tv_sure -> {
                //确定
                requestCancelCare()
                dialog?.cancel()
                Tracker.trackClick(getString(R.string.AttentionPage_confirm))
            }
            R.id.tv_cancel -> {
                dialog?.cancel()
                Tracker.trackClick(getString(R.string.AttentionPage_cancel))
            }
        }
    }
    /**
     * -1 marks no selected row; it must be a valid index whenever requestCancelCare or
     * onCareChanged runs.
     */
    var currentPos = -1
    override fun onCareChanged(isCancel: Int) {
        // The userId is read before currentPos is reset; this CareEvent also reaches onCareEvent
        // here, which removes the row.
        EventBus.getDefault().post(CareEvent(1, (careAdapter.data[currentPos] as MyCareData.ResultBean).userId))
        EventBus.getDefault().post(UserEventMessage(6))
        currentPos = -1
    }

    fun requestCancelCare() {
        val id = ((base_recycler.adapter as MyCareAdapter).data[currentPos] as MyCareData.ResultBean).userId
        mPresenter?.setFollowStatus(id, 1)
    }

    override fun getTrackName(context: Context): String? {
        return context.getString(R.string.AttentionPage)
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so it can change rows and views whatever
     * thread posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onCareEvent(careEvent: CareEvent) {
        var position = -1
        // Linear scan for the first row with a matching userId; an unknown id leaves the list
        // unchanged.
        for (index in 0 until careAdapter.data.size) {
            val item = careAdapter.data[index] as MyCareData.ResultBean
            if (item.userId == careEvent.id) {
                position = index
                break
            }
        }
        if (position >= 0) {
            careAdapter.remove(position)
        }
        // The placeholder is only ever shown here, since a removal can never make the list
        // non-empty.
        if (careAdapter.data.size == 0) {
            empty_baseimg.visibility = View.VISIBLE
            tv_empty.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
