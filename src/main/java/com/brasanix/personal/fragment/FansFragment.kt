package com.brasanix.personal.fragment

import android.app.Dialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fensato.www.eventbus.RefreshMsg
import com.fensato.www.eventbus.RefreshMsgCount
import com.fensato.www.utils.BrasanixHeader
import com.fensato.www.utils.ViewUtils
import com.miteria.common.baseUI.BaseMVPFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.brasanix.personal.R
import com.brasanix.personal.adapter.NewFansAdapter
import com.brasanix.personal.entry.NewsFansData
import com.brasanix.personal.model.NewsFansModel
import com.brasanix.personal.presenter.NewsFansPresenter
import com.brasanix.personal.mvp.view.FansView
import com.brasanix.tools.util.ToastUtils
import com.zallalin.mitao.network.net.dialog.CustomProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 粉丝
 */
class FansFragment : BaseMVPFragment<NewsFansModel, FansView, NewsFansPresenter>(), FansView, OnLoadMoreListener, View.OnClickListener {

    private var fansAdapter: NewFansAdapter? = null
    private var page: Int = 1
    val dataList = ArrayList<NewsFansData.ResultBean>()
    private var progressDialog: CustomProgressDialog? = null
    private var currentPos = -1
    private var confirmDialog: Dialog? = null //取消
    private var isRequesting = false
    private var hasUnreadFans = false
    private var unreadCount: Int = 0


    override fun getLayoutUI(): Int {
        return R.layout.news_fans_layout
    }

    override fun prepareData() {
        // Resetting to 1 makes the next result replace the list instead of being appended to it.
        page = 1
        mPresenter?.loadMessages(page, 20)

    }

    override fun initView() {
        EventBus.getDefault().register(this)
        setupRefreshLayout()
        view!!.findViewById<RecyclerView>(R.id.base_recycler).setLayoutManager(VirtualLayoutManager(context!!))
        fansAdapter = NewFansAdapter(dataList)
        view!!.findViewById<RecyclerView>(R.id.base_recycler).setAdapter(fansAdapter)
        disableItemAnimations()
        fansAdapter?.setOnItemClickListener(FansItemClickListener(this))
    }

    private fun setupRefreshLayout() {
        val header = BrasanixHeader(context)
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setRefreshHeader(header)
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderHeight(50f)
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderMaxDragRate(1.5f)
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableRefresh(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setOnLoadMoreListener(this)
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableAutoLoadMore(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number goes up before the request, so showFansData sees page > 1 and appends.
        page++
        mPresenter?.loadMessages(page, 20)
    }

    override fun showFansData(result: NewsFansData) {
        view!!.findViewById<LinearLayout>(R.id.llLoading).visibility = View.GONE
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
        // On page 1 the list is replaced and the read count is requested. Later pages are
        // appended. An empty page 1 leaves the old rows in place.
        if (result.result != null && result.result.size > 0) {
            if (page == 1) {
                dataList.clear()
                dataList.addAll(result.result)
                mPresenter?.loadReadCount("FOCUS")
            } else {
                dataList.addAll(result.result)
            }
            fansAdapter?.notifyDataSetChanged()
            view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableLoadMore(true)
        } else if (page != 1) {
            view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableLoadMore(false)
        }

        if (dataList.size == 0) {
            ViewUtils.loadResource(view!!.findViewById<ImageView>(R.id.empty_baseimg), context!!, R.drawable.empty_announcement)
            view!!.findViewById<ImageView>(R.id.empty_baseimg).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView>(R.id.empty_baseimg).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            // Set whenever rows are shown, so the next visibility change marks them read.
            hasUnreadFans = true
        }

    }

    override fun onError(error: String) {
        view!!.findViewById<LinearLayout>(R.id.llLoading).visibility = View.GONE
        ToastUtils.showToastIfEnabled(error)
        isRequesting = false
        if (view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).state == RefreshState.Loading && page > 1) {
            page--
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
        if (dataList.size == 0) {
            ViewUtils.loadResource(view!!.findViewById<ImageView>(R.id.empty_baseimg), context!!, R.drawable.empty_announcement)
            view!!.findViewById<ImageView>(R.id.empty_baseimg).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView>(R.id.empty_baseimg).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        }
        if (progressDialog != null)
            progressDialog!!.dismiss()
    }


    /**
     * Works out the new relation for the row at currentPos: unfollowing turns "both" into "star"
     * and "follow" into "none"; following turns "none" into "follow" and "star" into "both". Any
     * other value becomes "". currentPos must be a valid index here; its start value of -1 would
     * throw.
     */
    override fun onFollowChanged(isCancel: Int) {//0:关注成功   1:取消关注成功
        isRequesting = false
        if (progressDialog != null)
            progressDialog!!.dismiss()
        var status = ""
        if (isCancel == 1) {//取消关注
            status = if (dataList[currentPos].userFollowRelation == "both") {
                "star"
            } else if (dataList[currentPos].userFollowRelation == "follow") {
                "none"
            } else {
                ""
            }
        } else {//关注
            status = if (dataList[currentPos].userFollowRelation == "none") {
                "follow"
            } else if (dataList[currentPos].userFollowRelation == "star") {
                "both"
            } else {
                ""
            }
        }
        val userId = dataList[currentPos].sendFrom
        // The same sender can appear in several rows, so every row with that sendFrom gets the new
        // relation and fan count, not just the one clicked.
        for (item in dataList) {
            if (item.sendFrom == userId) {
                item.userFollowRelation = status
                // Any status other than "follow" or "both", including "", lowers fansNum by one.
                if (status == "follow" || status == "both") {
                    item.fansNum = item.fansNum + 1
                } else {
                    item.fansNum = item.fansNum - 1
                }
            }
        }
        fansAdapter?.notifyDataSetChanged() //统一刷新
    }


    /**
     * Reads dataList[currentPos], so currentPos must point at the chosen row before this is
     * called. The progress dialog is built once and reused for later requests.
     */
    fun requestFollowChange(isCancel: Int) {//0:关注   1:取消关注
        isRequesting = true
        val targetUserId = dataList[currentPos].sendFrom
        mPresenter?.toggleFollow(targetUserId, isCancel)
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.Builder(activity).setTheme(com.zallalin.mitao.network.R.style.ProgressDialogStyle).build()
        }
        progressDialog?.show()
    }

    override fun onClick(v: View?) {//取消关注
        when (v?.id) {
            R.id.tv_sure -> {
                // Confirming always unfollows (1), then closes the confirm dialog.
                requestFollowChange(1)
                confirmDialog?.cancel()
            }
            R.id.tv_cancel -> confirmDialog?.cancel()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Marks every loaded row as read once, then clears the flag so repeated calls do not
        // refresh the list again.
        if (isDataInitiated && hasUnreadFans) {
            for (item in dataList) {
                item.setIsRead(1)
            }
            hasUnreadFans = false
            fansAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * With zero durations and no change animations, the whole-list refresh after a follow change
     * redraws rows at once. The cast throws if the animator is not a SimpleItemAnimator.
     */
    fun disableItemAnimations() {
        view!!.findViewById<RecyclerView>(R.id.base_recycler).getItemAnimator()?.setAddDuration(0)
        view!!.findViewById<RecyclerView>(R.id.base_recycler).getItemAnimator()?.setChangeDuration(0)
        view!!.findViewById<RecyclerView>(R.id.base_recycler).getItemAnimator()?.setMoveDuration(0)
        view!!.findViewById<RecyclerView>(R.id.base_recycler).getItemAnimator()?.setRemoveDuration(0)
        (view!!.findViewById<RecyclerView>(R.id.base_recycler).getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
    }

    override fun setUnreadCount(count: Int) {
        this.unreadCount = count
    }

    /**
     * Posts only a positive count; zero or an unset count sends nothing.
     */
    private fun reportUnreadCount(){
        if (unreadCount > 0) {
            EventBus.getDefault().post(RefreshMsgCount(unreadCount, 0, 2))
        }
    }

    @Subscribe
    fun refreshMsgNum(event: RefreshMsg) {
        reportUnreadCount()
    }

    override fun onDestroy() {
        // The count is reported before this fragment is unregistered.
        reportUnreadCount()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isIgnored() = true
}
