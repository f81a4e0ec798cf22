/*
 * Shows the user's blacklist page by page in a list and lets rows be removed from it. initData
 * asks the presenter for page 1, and results arrive in showBlackListData, which either fills or
 * extends the adapter. That method advances page only after a full page of 20 rows, so a later
 * load uses the next page number. Removal starts in showRemoveDialog, which remembers the tapped
 * item before onRemoveSuccess or onRemoveFailed is called. A BlackListEvent can also drop a row by
 * userId, so the EventBus registration in initView is paired with unregistering in onDestroy.
 */
package com.brasanix.personal.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.BlackListEvent
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.utils.showToast
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.personal.R
import com.brasanix.personal.adapter.BlackListAdapter
import com.brasanix.personal.entry.BlackListData
import com.brasanix.personal.model.BlackListModel
import com.brasanix.personal.presenter.BlackListPresenter
import com.brasanix.personal.mvp.view.BlackListView
import com.brasanix.tools.util.DensityUtils
import kotlinx.android.synthetic.main.activity_blacklist.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 功能描述: 黑名单页面
 */
class BlackListActivity : ZmtMvpActivity<BlackListModel, BlackListView, BlackListPresenter>(), BlackListView {
    override fun getTitleBarView(): TitleBar? {
        return null
    }

    /**
     * The list itself is the view over which the loading, empty and success states are shown.
     */
    override fun getLoadSirView(): Any {
        return content
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_blacklist
    }

    /**
     * Next page to request. It can be read from outside but changes only here: initData resets it
     * to 1, and each full page adds one.
     */
    var page = 1
        private set
    val mAdapter: BlackListAdapter = BlackListAdapter()

    override fun initData() {
        page = 1
        mPresenter?.loadBlackList(page)
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.statusBarDarkFont(true)
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()
        // The loading state stays until the first result reaches showBlackListData, which calls
        // showSuccess.
        showLoading()
        titleBar.setLeftClickListener(BlackListBackClickListener(this))

        mAdapter.setOnLoadMoreListener(BlackListLoadMoreListener(this), content)
        mAdapter.onItemChildClickListener = BlackListItemClickListener(this)
        content.layoutManager = LinearLayoutManager(this)
        content.adapter = mAdapter

        // blackListEvent only receives events between this registration and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * 显示执行dialog框
     */
    fun showRemoveDialog(userId: String, position: Int) {
        // The item is stored so onRemoveSuccess can find the same row even if the list has
        // shifted. getOrNull gives null for a stale position, and then the raw position is used
        // instead.
        removingItem = mAdapter.data.getOrNull(position)
        val dialog =
                TDialog.Builder(supportFragmentManager)
                        .setLayoutRes(R.layout.dialog_content)
                        .setViewBinder(BlackListDialogBinder)
                        .setClickViewIds(intArrayOf(R.id.btnOk, R.id.btnClear))
                        .setOnViewClickListener(BlackListDialogListener(this, userId, position))
                        .setTag("解除黑名单")
                        .setScreenWidthAspect(this, 1.0f)
                        .setGravity(Gravity.CENTER)
                        .setCancelableOutside(true)
                        .setDimAmount(0.5f)
                        .setWidth(DensityUtils.dp2px(this, 285f))
                        .create()!!
        dialog.show()
    }

    override fun showBlackListData(blackList: List<BlackListData.ResultBean>) {
        showSuccess()
        // On the first page, an empty result shows the empty state and returns before the
        // load-more state is touched.
        if (page == 1) {
            if (blackList.isEmpty()) {
                showEmpty("黑名单为空", R.drawable.empty_orders)
                return
            }
            mAdapter.setNewData(blackList)
        } else {
            mAdapter.addData(blackList)
        }
        // Fewer than 20 rows marks the last page. For example, 20 rows on page 1 leave page at 2
        // for the next load, while 7 rows end loading and keep page unchanged.
        if (blackList.isEmpty() || blackList.size < 20) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
            page++
        }
    }

    var isRemoving = false

    private var removingItem: BlackListData.ResultBean? = null

    override fun onRemoveSuccess(position: Int) {
        // The row is looked up again by item, because a removal through blackListEvent in between
        // shifts the later rows.
        val item = removingItem
        val index = if (item != null) mAdapter.data.indexOf(item) else position
        // The range check skips removal when the item is already gone (indexOf gives -1) or the
        // position is past the end.
        if (index >= 0 && index < mAdapter.data.size) {
            mAdapter.remove(index)
        }
        showToast(this, "成功解除黑名单")
        isRemoving = false
    }

    override fun onRemoveFailed(position: Int) {
        isRemoving = false
        showToast(this, "网络异常，解除失败")
    }

    @Subscribe
    fun blackListEvent(bean: BlackListEvent) {
        // Events of type 0 are ignored; any other type removes the row with the matching userId.
        if (bean.type == 0) return
        var tem: Any? = null
        // The loop keeps the last match, so if userIds repeat, only that one row is removed.
        for (item in mAdapter.data) {
            if (item.userId == bean.userId) {
                tem = item
            }
        }
        if (tem != null) {
            mAdapter.data.remove(tem as BlackListData.ResultBean)
            // A full refresh is needed because the row was taken out of the backing list directly,
            // not through the adapter.
            mAdapter?.notifyDataSetChanged()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ImmersionBar.with(this).destroy()
    }

}
