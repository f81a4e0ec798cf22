/*
 * Lists live-stream setting options and returns the one chosen to the calling screen. initView
 * reads the previously chosen id from the intent and wires the back, item-click and submit
 * listeners to this activity. initData then asks the presenter for the options. showLiveSetting
 * marks the option whose id matches and hands the list to the adapter. On success the presenter
 * calls showLiveLoading, which dismisses the dialog and returns selectedBean under "selectBean"
 * with result code 200; on failure hideLiveLoading dismisses it and shows a network-error toast.
 */
package com.brasanix.circle.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.fensato.www.custom.TitleBar
import com.miteria.common.utils.showToast
import com.brasanix.circle.R
import com.brasanix.circle.adapter.SettinglLiveAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.LiveSelectCircleBean
import com.brasanix.circle.bean.SettingLiveBean
import com.brasanix.circle.model.LiveSettingRequest
import com.brasanix.circle.presenter.LiveSettingPresenter
import com.brasanix.circle.view.LiveSettingView
import com.brasanix.customviews.DLTitleBar
import com.brasanix.customviews.dialog.BaseLoadingDialog

/**
 * 直播设置页
 */
class SettingLiveActivity: CircleBaseActivity<LiveSettingRequest, LiveSettingView,
        LiveSettingPresenter>(), LiveSettingView {

    /**
     * Created once in initView; other classes can read it but only this activity can assign it.
     */
    var loadingDialog: BaseLoadingDialog? = null
        private set

    /**
     * Writable from outside this class. Whatever it holds when showLiveLoading runs, null
     * included, is sent back to the caller.
     */
    var selectedBean: LiveSelectCircleBean.ResultBean? = null

    var mAdapter: SettinglLiveAdapter? = null
        private set

    /**
     * Id from the "selectId" extra, defaulting to 0, used to pre-mark the matching option.
     */
    private var selectId = 0

    override fun getLoadSirView(): Any? {
        return findViewById<RecyclerView>(R.id.listRecyclerView)
    }

    override fun getTitleBarView(): TitleBar? {
        // No TitleBar is returned because this screen uses a DLTitleBar, which initView wires up
        // itself.
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_setting_live
    }

    override fun initData() {
        showLoading()
        mPresenter?.loadSettings()
    }

    override fun initView() {
        selectId = intent.getIntExtra("selectId", 0)

        findViewById<DLTitleBar>(R.id.titleBar).setOnBackLinstener(SettingLiveBackListener(this))

        mAdapter = SettinglLiveAdapter()
        findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = mAdapter
        mAdapter?.onItemClickListener = SettingLiveItemClickListener(this)

        loadingDialog = BaseLoadingDialog(this)

        findViewById<DLTitleBar>(R.id.titleBar).tvMenuTitle.setOnClickListener(SettingLiveSubmitClickListener(this))
    }

    override fun showLiveSetting(bean: SettingLiveBean) {
        showSuccess()
        if(bean != null) {
            if(bean.result != null) {
                for(item in bean.result) {
                    // Every option whose id equals selectId is marked; with the default of 0, only
                    // an option whose id is 0 would be preselected.
                    if(item.id == selectId) {
                        item.isSelect = true
                    }
                }
                mAdapter?.setNewData(bean.result)
            }
        }
    }

    override fun showLiveError() {
        showEmpty()
    }

    override fun showLiveLoading() {
        loadingDialog?.dismiss()
        val intents = Intent()
        intents.putExtra("selectBean", selectedBean)
        // The caller has to check for result code 200 here, not the platform's RESULT_OK.
        setResult(200, intents)
        finish()
    }

    override fun hideLiveLoading() {
        loadingDialog?.dismiss()
        showToast(this, "网络异常")
    }
}
