/*
 * Shows a group's members in pages of 20, and lets the group owner remove a member or open a mute
 * screen for them. initView reads the group id and owner flag from the intent, then builds the
 * title bar and list. initData then asks the presenter for page 1, and the presenter answers
 * through groupSuccess or groupError. A removal first goes to the IM server, and only on success
 * updates the presenter, the adapter and the next page number. Both back paths finish with result
 * code 200 and the refresh flag.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.ViewUtils
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewBinder
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.group.TIMGroupMemberResult
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.adapter.GroupAdapter
import com.tencent.qcloud.tim.uikit.bean.GroupAllInfo
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.GroupMemberModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter.GroupMemberPresenter
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.GroupMemberViewI
import com.miteria.common.utils.LogUtils
import kotlinx.android.synthetic.main.activity_group_member.*

class GroupMemberActiviry :
    ZmtMvpActivity<GroupMemberModel, GroupMemberViewI, GroupMemberPresenter>(), GroupMemberViewI {

    // Built once, on the first successful page-1 load; while it is non-null, groupSuccess never
    // adds a second header.
    private var mHeandlerView: View? = null
    private var mAdapter: GroupAdapter? = null
    // loadData does nothing while this is null, so no request goes out before initView has set it.
    private var groupId: String? = null
    // Also passed to GroupAdapter; item taps open the member dialog only when this is true.
    private var isOwner = false
    // Set only when a member in one of the first 11 rows is removed, and handed back to the caller
    // as the "refresh" extra.
    var refresh = false;
    // Next page to request. It moves forward only after a full page of 20 arrives, and it is
    // recomputed after each removal.
    private var page = 1;

    override fun getTitleBarView(): TitleBar {
        return findViewById<TitleBar>(R.id.titleBar)
    }

    override fun getLoadSirView(): Any {
        return rvContent;
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_group_member;
    }

    override fun initData() {
        // Resetting to page 1 makes groupSuccess replace the list and build the header, and makes
        // groupError show the network-error state.
        page = 1;
        showLoading();
        loadData();
    }

    override fun initView() {

        // A missing extra becomes "", so groupId is non-null from here on and the later !! uses do
        // not throw.
        groupId = intent.getStringExtra("GroupId") ?: ""
        isOwner = intent.getBooleanExtra("isOwner", false);
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        initTitleBar("群聊成员");
        findViewById<TitleBar>(R.id.titleBar).setTitleColor(resources.getColor(R.color.color_333333));
        findViewById<TitleBar>(R.id.titleBar).setTitleSize(17F);
        initRecyclerView();

        // Gives the same result as onBackPressed; keep the two in step.
        findViewById<TitleBar>(R.id.titleBar).setLeftClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
               var intent = Intent();
                intent.putExtra("refresh", refresh);
                setResult(200, intent);

                finish();
            }
        })
    }

    private fun initRecyclerView() {
        rvContent.layoutManager = LinearLayoutManager(this);
        // isOwner must already be read from the intent, because the adapter takes it at
        // construction.
        mAdapter = GroupAdapter(isOwner)
        rvContent.adapter = mAdapter;

        // Requests whatever page currently holds, which can have been lowered by a removal.
        mAdapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadData();
        }, rvContent)

        mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if(isOwner){
                var groupMember = mAdapter?.getItem(position)!!;
                showSelectDialog(groupMember, position);
            }
        }
    }

    // Every click dismisses this dialog at the end, including after it opens the removal
    // confirmation or starts the mute screen; itemClear does nothing else.
    fun showSelectDialog(groupMember:GroupAllInfo.ResultBean, position: Int) {
        TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.dialog_select)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .setDialogAnimationRes(R.style.animate_dialog)
                .addOnClickListener(R.id.llRemove, R.id.llJinyan, R.id.itemClear)
                .setOnViewClickListener { viewHolder, view, tDialog ->

                    when (view?.id) {
                        R.id.llRemove -> {
                            showDeleteDialog(groupMember, position)
                        }
                        R.id.llJinyan -> {

                            // Passes the group id and the member's IM account; groupId is non-null
                            // here because initView has run.
                            val intentBuilder = ViewUtils.createIntentBuilder(this, JInYanActivity::class.java)
                            intentBuilder.putIntentExtra("gId", groupId!!)
                            intentBuilder.putIntentExtra("imId", groupMember.member_Account)
                            intentBuilder.start()

                        }
                        R.id.itemClear -> {
                            tDialog?.dismiss()
                        }
                    }
                    tDialog?.dismiss()
                }.create().show()
    }

    // Only itemTwo removes the member; any other click just closes the confirmation.
    fun showDeleteDialog(groupMember:GroupAllInfo.ResultBean, position:Int) {
        TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.dialog_select_ok)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM).setOnBindViewListener(object : DialogViewBinder {
                    override fun bindView(viewHolder: BindViewHolder) {
                        viewHolder.setText(R.id.itemOne, "确定将该成员移除群聊？")
                    }
                })
                .setDialogAnimationRes(R.style.animate_dialog)
                .addOnClickListener(R.id.itemTwo, R.id.itemThree)
                .setOnViewClickListener { viewHolder, view, tDialog ->

                    when (view?.id) {
                        R.id.itemTwo -> {
                            deleteGroup(groupMember, position)
                        }
                    }
                    tDialog?.dismiss()
                }.create().show()
    }

    // The server removal comes first. On error the SDK's description is shown in a toast and no
    // local state changes.
    fun deleteGroup(groupMember:GroupAllInfo.ResultBean, position: Int){
        var members = ArrayList<String>()
        members.add(groupMember.member_Account)
        var param = TIMGroupManager.DeleteMemberParam(groupId!!,members)
        TIMGroupManager.getInstance()
                .deleteGroupMember(
                        param,
                        object : TIMValueCallBack<List<TIMGroupMemberResult>> {
                            override fun onError(code: Int, desc: String) {
                                Toast.makeText(this@GroupMemberActiviry, desc, Toast.LENGTH_SHORT).show()
                            }

                            override fun onSuccess(timGroupMemberResults: List<TIMGroupMemberResult>) {
                                LogUtils.verboseWithTag("DaLongIM", "移除群聊")
                                // The presenter is given the member's userId, not the IM account
                                // that was removed on the server.
                                mPresenter?.removeGroup(groupMember.userId, groupId!!)
                                mAdapter?.remove(position)
                                // The later members move up a place on the server, so the next
                                // load asks for the page that holds the first member not shown.
                                page = mAdapter!!.data.size / 20 + 1
                                // Removing a member from one of the first 11 rows sets refresh, so
                                // the caller gets it back on exit.
                                if(position<11){
                                    refresh=true;
                                }

                            }

                        })
    }

    // The "all" label shows only when page 1 had members. An avatar tap routes to the
    // personal-detail page with the owner's userId.
    private fun initHeadler(headBean: GroupAllInfo.CommunityOwnerBean,isShowAll:Boolean) {
        mHeandlerView = LayoutInflater.from(this).inflate(R.layout.item_group_header,null,false)
        mAdapter!!.addHeaderView(mHeandlerView)

        var ivAvatar = mHeandlerView?.findViewById<ImageView>(R.id.ivAvatar);
        var tvName = mHeandlerView?.findViewById<TextView>(R.id.tvName)
        var tvRam = mHeandlerView?.findViewById<TextView>(R.id.tvRam)
        var tvFans = mHeandlerView?.findViewById<TextView>(R.id.tvFans);
        var tvAllLb = mHeandlerView?.findViewById<TextView>(R.id.tvAllLb);

        tvAllLb?.setVisibility(if(isShowAll) View.VISIBLE else View.GONE)

        GlideEngine.loadAvatar(ivAvatar, headBean.headImgUrl);
        ivAvatar?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/circle/personal/detail")
                    .withString("user_id", headBean.userId)
                    .navigation(this@GroupMemberActiviry);
            }
        })
        tvName?.setText(headBean.nickName)
        tvRam?.setText(headBean.noteCount.toString());
        tvFans?.setText(headBean.fansCount.toString());


    }

    // Same result as the title bar's left button: code 200 with the refresh flag.
    override fun onBackPressed() {
        var intent = Intent();
        intent.putExtra("refresh", refresh);
        setResult(200, intent);

        finish();
    }

    fun loadData() {
        // With groupId null nothing is requested, and the loading state stays as it was.
        groupId?.let {
            mPresenter!!.queryALLGroupIMMemberInfo(it, page)
        }
    }

    // Page 1 shows the content view, builds the header and replaces the list; later pages only
    // append the members not shown yet. Pages hold 20 rows, so 45 members load as 20, 20 and 5,
    // and the short third page ends loading more.
    override fun groupSuccess(data: GroupAllInfo) {
        // A removal can lower page back to 1 (15 rows minus one gives 14/20+1 = 1). The reload
        // then replaces the list and keeps the existing header.
        if (page == 1 && mHeandlerView == null) {
            showSuccess();

            initHeadler(data.communityOwner, data.result.size>0);
        }
        if (!data.result.isEmpty()) {
            if (page == 1) {
                mAdapter!!.setNewData(data.result);
            } else {
                // After a removal, 39 rows are left and page becomes 2. The server's page 2 now
                // starts at the 21st row, so 39 % 20 = 19 rows already shown are dropped and one
                // new row is appended.
                mAdapter!!.addData(data.result.drop(mAdapter!!.data.size % 20));
            }
            // The full-page check uses the size before the drop. A returned page of 20 still
            // advances page even if only one row was appended.
            if (data.result.size < 20) {
                mAdapter?.loadMoreEnd();

            } else {
                mAdapter?.loadMoreComplete()
                page++;
            }
        } else {
            // An empty page, including an empty page 1, stops further load-more requests.
            mAdapter?.loadMoreEnd()
        }
    }

    override fun groupError() {
        // page is unchanged on failure, so a retry asks for the same page again.
        if (page == 1) {
            showNetWork();

        } else {
            // BaseQuickAdapter shows its load-more failure row instead of covering the list.
            mAdapter?.loadMoreFail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the status-bar settings applied in initView.
        ImmersionBar.with(this).destroy()
    }
}
