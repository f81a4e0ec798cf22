/*
 * Lists pending join requests for one group and lets them be accepted or refused. initView needs a
 * GroupInfo under "groupInfo" in the intent extras; it then takes the apply list held by
 * GroupChatManagerKit's provider and asks the presenter for its details, or shows an empty state
 * when the list is empty. The presenter answers through applySuccess, which writes the returned
 * list into the provider before the layout binds to the group, or through applyError, which shows
 * the network state. Accept and refuse clicks from the layout's adapter reach the presenter with
 * the group id and the sender id.
 */
package com.tencent.qcloud.tim.uikit.modules.group.apply

import android.app.Activity
import android.content.Intent
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.resources.R.drawable
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.GroupApplyModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter.GroupApplyPresenter
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.GroupApplyViewI

/**
 * 入群申请管理界面
 */
class GroupApplyManagerActivity :
        ZmtMvpActivity<GroupApplyModel, GroupApplyViewI, GroupApplyPresenter>(), GroupApplyViewI {
    private var mGroupChatManager: GroupChatManagerKit? = null
    private var mManagerLayout: GroupApplyManagerLayout? = null
    private var mGroupInfo: GroupInfo? = null

    override fun getLayoutUI(): Int = R.layout.group_apply_manager_activity

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    /**
     * Loading, empty and error states wrap the member list; this returns null until initView has
     * found the layout.
     */
    override fun getLoadSirView(): Any? {
        return mManagerLayout?.mApplyMemberList
    }


    override fun initData() {

    }

    override fun initView() {
        var immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.statusBarDarkFont(true)
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()

        // Without extras there is no group to manage, so the activity closes before any field is
        // set.
        if (intent.extras == null) {
            finish()
            return
        }
        mGroupChatManager = GroupChatManagerKit.getInstance()
        mManagerLayout = findViewById(R.id.group_apply_manager_layout)
        mGroupInfo = intent.extras!!.getSerializable("groupInfo") as GroupInfo
        // The loading state stays until loadApplyList switches to the empty state or a presenter
        // callback arrives.
        showLoading()
        loadApplyList()

        mManagerLayout?.getmAdapter()?.setOnItemClickListener(object : GroupApplyAdapter.OnItemClickListener {
            // Accepting calls joinGroup, marks the layout for refresh, and records ADD_GROUP_AGREE
            // with group id and sender id; refusing only records ADD_GROUP_REFUSE.
            override fun onApplyClick(sendId: String?) {
                if (mGroupInfo != null) {
                    val id = mGroupInfo!!.id
                    if (id != null) {
                        mPresenter?.joinGroup(id)
                        mManagerLayout?.setRefresh(true)
                        mPresenter?.saveApplyGroup("ADD_GROUP_AGREE", id, sendId!!)
                    }
                }
            }

            override fun onRefuseClick(sendId: String?) {
                if (mGroupInfo != null) {
                    val id = mGroupInfo!!.id
                    if (id != null) {
                        mPresenter?.saveApplyGroup("ADD_GROUP_REFUSE", id, sendId!!)
                    }
                }
            }

        })
    }

    private fun loadApplyList() {
        val applyList = mGroupChatManager?.provider?.applyList
        // A non-empty list goes to the presenter for details; an empty one shows the "暂无入群申请"
        // empty page with the empty_attention drawable.
        if (applyList!!.isNotEmpty()) {
            mPresenter?.queryALLAddGroupIMApplyInfo(applyList)
        } else {
            showEmpty("暂无入群申请", drawable.empty_attention)
        }
    }

    override fun applySuccess(bean: List<GroupApplyInfo?>) {
        showSuccess()
        // The provider's list is replaced with the presenter's result before setDataSource is
        // called with the group.
        mGroupChatManager?.provider?.setmApplyList(bean as MutableList<GroupApplyInfo>)
        mManagerLayout!!.setDataSource(mGroupInfo)
    }

    override fun applyError() {
        showNetWork()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Request code 1 with RESULT_OK may carry an updated GroupApplyInfo under "apply", which is
     * passed to updateItemData; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK) {
                val apply = data?.getSerializableExtra("apply") as GroupApplyInfo?
                if (apply != null) {
                    mManagerLayout!!.updateItemData(apply)
                }
            }
        }
    }


    /**
     * Back presses go to the layout's onBack instead of the default handling, so the activity does
     * not finish here.
     */
    override fun onBackPressed() {
        if (mManagerLayout != null) {
            mManagerLayout!!.onBack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the status bar settings held for this activity
        ImmersionBar.with(this).destroy()
    }
}
