/*
 * Shows a circle-management screen: the circle header comes from a JSON extra, and the management
 * settings come back from the presenter. initData parses the "circle_detail" extra, fills the
 * header and asks the presenter for data. The presenter answers through showManagerInfo,
 * showCircleInfo, showError or handleAuthority. managerInfo holds the last settings bean;
 * onActivityResult edits it in place, sends it to the presenter and redraws the row captions. The
 * activity registers with EventBus in initView and unregisters in onDestroy, and separate listener
 * classes receive this activity so they can reach its state and dialogs.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.CircleManagerEvent
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.AuthorityData
import com.brasanix.circle.bean.CircleManagerBean
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.model.CircleManageRequest
import com.brasanix.circle.other.DlLineControllerView
import com.brasanix.circle.presenter.CircleManagePresenter
import com.brasanix.circle.view.CircleManageView
import com.brasanix.customviews.RoundImageView
import com.brasanix.customviews.dialog.LivePunishDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter
import com.brasanix.customviews.dialog.list.TListDialog
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CircleManageActivity : CircleBaseActivity<CircleManageRequest, CircleManageView, CircleManagePresenter>(), CircleManageView {


    /**
     * Set when a child screen returns OK for request 1110; nothing in this class reads it.
     */
    var settingsChanged = false
    /**
     * Set after editing the circle info (request 1003); onBackPressed then reports "update_circle"
     * to the caller.
     */
    var circleUpdated = false
    /**
     * Settings bean from the last showManagerInfo; stays null until then, so join and visibility
     * results that arrive earlier are dropped.
     */
    var managerInfo: CircleManagerBean.ResultBean? = null
    var circleDetail: CommunityInfoBean.ResultBean? = null
    var isOwner = false
    var authority = 0
    /**
     * Filled by bindCircleHeader from the bean id, and used as the key for every presenter call
     * here.
     */
    var circleId: String = ""
    var appUserId: String = ""
    private val clickListener: CircleManageClickListener = CircleManageClickListener(this)

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.GroupSetupPage)
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_circle_manage2
    }

    override fun initView() {
        initTitleBar("圈子管理")
        setClick()
        titleBarV?.setLeftClickListener(CircleManageBackListener(this))
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // With no extra the method returns before showLoading, so no request is made and the
        // header stays empty.
        val st = intent.getStringExtra("circle_detail")
        if (TextUtils.isEmpty(st)) {
            return
        }
        circleDetail = JSON.parseObject(st, CommunityInfoBean.ResultBean::class.java)
        showLoading()
        circleDetail?.apply {
            // The header is bound before the query so that circleId, appUserId and isOwner are
            // filled from the bean.
            bindCircleHeader(this)
            mPresenter?.queryCommunityMembers(circleId)
        }
    }

    private fun bindCircleHeader(bean: CommunityInfoBean.ResultBean) {
        // 70dp becomes a square pixel size for the image URL; at density 3 that is 210px for both
        // width and height.
        val widthAndHeight = DensityUtils.dip2px(this, 70f)
        val url = ImageUrlUtils.getImageUrl(bean.mainImgUrl, widthAndHeight, widthAndHeight)
        Glide.with(this).load(url).into(findViewById<RoundImageView>(R.id.src))
        findViewById<TextView>(R.id.name).text = bean.communityName
        // The member count gets a suffix, so 12 is shown as "12人".
        findViewById<TextView>(R.id.count).text = "${bean.communityMemberNowNum}人"
        // An empty description falls back to a fixed placeholder line.
        findViewById<TextView>(R.id.describe).text = if (TextUtils.isEmpty(bean.communityDesc)) "圈主很懒哦，什么也没留下！" else bean.communityDesc
        circleId = bean.id.toString()
        appUserId = bean.appUserid.toString()
        // Only the exact role string "owner" marks the user as owner.
        isOwner = bean.roleType == "owner"
        // The official badge shows only when isOfficial is the string "1"; any other value hides
        // it.
        if (bean.isOfficial == "1") {
            findViewById<ImageView>(R.id.ivOfficial).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivOfficial).visibility = View.GONE
        }
    }

    /**
     * Every row shares one click listener, which tells the rows apart by view id.
     */
    private fun setClick() {
        findViewById<DlLineControllerView>(R.id.editor_p).setOnClickListener(clickListener)
        findViewById<DlLineControllerView>(R.id.menu_announcement_manage_p).setOnClickListener(clickListener)
        findViewById<DlLineControllerView>(R.id.menu_members_manage_p).setOnClickListener(clickListener)
        findViewById<DlLineControllerView>(R.id.menu_replace_main_p).setOnClickListener(clickListener)
        findViewById<DlLineControllerView>(R.id.menu_administrator_p).setOnClickListener(clickListener)
        findViewById<DlLineControllerView>(R.id.menu_hide_post_p).setOnClickListener(clickListener)
        findViewById<DlLineControllerView>(R.id.menu_live).setOnClickListener(clickListener)
        findViewById<DlLineControllerView>(R.id.dlGoCircleSetting).setOnClickListener(clickListener)
        findViewById<DlLineControllerView>(R.id.dlPermission).setOnClickListener(clickListener)
        findViewById<DlLineControllerView>(R.id.dlApply).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.ivShare).setOnClickListener(clickListener)
    }

    override fun getLoadSirView(): Any? {
        return findViewById<ScrollView?>(R.id.rlContent)
    }

    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled child screens change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1110) {
                settingsChanged = true
            } else if (requestCode == 1003) {//编辑圈子信息
                // Circle info was edited, so the detail is fetched again and showCircleInfo
                // redraws the header.
                showLoading()
                circleUpdated = true
                mPresenter?.queryCircleDetail(circleId)
            } else if (requestCode == 1200) {//配置加入机制
                // A missing Intent or extra reads as 0, the "no limit" join mode.
                val what = data?.getIntExtra("value", 0) ?: 0
                val number = data?.getIntExtra("number", 0) ?: 0
                managerInfo?.apply {
                    communityJoin = what
                    // Only modes 2 and 3 carry a threshold. For example, value 3 with number 5
                    // stores "5", and number 0 stores "". Modes 0 and 1 leave joinCommunityType as
                    // it was.
                    if(what == 2 || what == 3){
                        joinCommunityType = if(number > 0) number.toString() else ""
                    }
                    mPresenter?.updateJoinSettings(circleId, this)
                    applyManagerResult(this)
                }
            } else if (requestCode == 1201) {//配置内容可见性
                val what = data?.getIntExtra("value", 0) ?: 0
                managerInfo?.let {
                    // The request is sent and the caption redrawn only when the visibility mode
                    // really changed.
                    if (it.contentAuthor != what) {
                        it.contentAuthor = what
                        mPresenter?.updateContentAuthor(circleId, it)
                        applyManagerResult(it)
                    }
                }
            } else if (requestCode == 1002) {
                // Request 1002 closes this screen too, and passes "update_main" back to its own
                // caller.
                val toIntent = Intent()
                toIntent.putExtra("skip_circle_manage_value", "update_main")
                setResult(RESULT_OK, toIntent)
                finish()
            }
        }
    }

    override fun showManagerInfo(t: CircleManagerBean) {
        showSuccess()
        // Switch listeners are attached each time manager info arrives, even when the bean's
        // result is null.
        findViewById<DlLineControllerView>(R.id.dlOpenNewPost).setCheckListener(CircleManageNewNoteSwitchListener(this))
        findViewById<DlLineControllerView>(R.id.dlOpenNewMessage).setCheckListener(CircleManageNewMemberSwitchListener(this))
        findViewById<DlLineControllerView>(R.id.dlOpenJoinGroup).setCheckListener(JoinGroupSwitchListener(this))
        t.result?.let {
            managerInfo = t.result
            findViewById<DlLineControllerView>(R.id.dlOpenNewPost).setChecked(it.newNoteNotice == 1)
            findViewById<DlLineControllerView>(R.id.dlOpenNewMessage).setChecked(it.newMemberNotice == 1)
            findViewById<DlLineControllerView>(R.id.dlOpenJoinGroup).setChecked(it.newGroupMemberNotice == 1)
            // Red dots show when there are pending join applications or new members, that is when
            // the counts are above zero.
            findViewById<DlLineControllerView>(R.id.dlApply).setPointVisible(it.haveNewApply > 0)
            findViewById<DlLineControllerView>(R.id.menu_members_manage_p).setPointVisible(it.haveNewMember > 0)
            applyManagerResult(it)
        }
    }

    /**
     * Turns the numeric modes into row captions. Join uses 0 to 3 and visibility uses 0 to 2, and
     * any other code clears the caption.
     */
    fun applyManagerResult(it: CircleManagerBean.ResultBean) {
        when (it.communityJoin) {
            0 -> {
                findViewById<DlLineControllerView>(R.id.dlGoCircleSetting).setSubjectText("不设置任何限制")
            }
            1 -> {
                findViewById<DlLineControllerView>(R.id.dlGoCircleSetting).setSubjectText("需要身份验证")
            }
            2 -> {
                findViewById<DlLineControllerView>(R.id.dlGoCircleSetting).setSubjectText("限定积分值")
            }
            3 -> {
                findViewById<DlLineControllerView>(R.id.dlGoCircleSetting).setSubjectText("限定平台支付订单数")
            }
            else -> findViewById<DlLineControllerView>(R.id.dlGoCircleSetting).setSubjectText("")
        }
        when (it.contentAuthor) {
            0 -> {
                findViewById<DlLineControllerView>(R.id.dlPermission).setSubjectText("不设置任何限制")
            }
            1 -> {
                findViewById<DlLineControllerView>(R.id.dlPermission).setSubjectText("未入圈仅浏览")
            }
            2 -> {
                findViewById<DlLineControllerView>(R.id.dlPermission).setSubjectText("未入圈仅浏览第一页")
            }
            else -> findViewById<DlLineControllerView>(R.id.dlPermission).setSubjectText("")
        }
    }

    override fun showError(t: Throwable?) {
        // A server error that has a message shows that message with the empty-state image; every
        // other failure shows the default network view.
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let {
                    showNetWork(it, R.drawable.empty_dynamic)
                }
            } else {
                showNetWork();
            }
        } else {
            showNetWork();
        }
    }

    override fun showCircleInfo(t: CommunityInfoBean?) {
        t?.result?.let {
            bindCircleHeader(it)
            // The refreshed bean's string form is written back under the key initData reads.
            intent.putExtra("circle_detail", it.toString())
        }
        showSuccess()
    }


    override fun onBackPressed() {
        // The result is set only when the circle was edited; otherwise the caller gets the default
        // result.
        if (circleUpdated) {
            val intent = Intent()
            intent.putExtra("skip_circle_manage_value", "update_circle")
            setResult(RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    @Subscribe
    fun memberEvent(event: CircleManagerEvent) {
        // Event type 0 clears the new-member dot and resets haveNewMember so later redraws agree.
        // Type 1 clears the application dot, and other types are ignored.
        when (event.type) {
            0 -> {
                findViewById<DlLineControllerView>(R.id.menu_members_manage_p).setPointVisible(false)
                managerInfo?.apply { haveNewMember = 0 }
            }
            1 -> {
                findViewById<DlLineControllerView>(R.id.dlApply).setPointVisible(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Bottom sheet grid with four columns. icons is read by the item's position in names, so it
     * must have at least as many entries as names. The context is cast to AppCompatActivity and
     * Activity.
     */
    fun menuDialog(names: ArrayList<String>, icons: ArrayList<Int>, context: Context) {
        val manager = GridLayoutManager(context, 4)
        val builder = TListDialog.Builder((context as AppCompatActivity).supportFragmentManager)
        builder.setLayout(R.layout.dialog_bottom_model_view, 1, manager)
        builder.setDim(context as Activity, 1f)
        builder.setGravity(Gravity.BOTTOM)
        builder.setClickIds(R.id.cancel)
        builder.setDismissListener(CircleManageMenuCancelListener)
        builder.setAdapter(object : TBaseAdapter<String>(R.layout.dialog_bottom_model_view_item, names) {
            override fun convert(holder: BindViewHolder, position: Int, item: String) {
                holder.setText(R.id.text, item)
                holder.setImageResource(R.id.icon, icons[position])
            }

        })
        // Item clicks go to ShareOptionListener, which receives the same icons list to tell the
        // items apart.
        builder.setOnClickListener(ShareOptionListener(this, icons, context))
        builder.build().show()
    }

    override fun handleAuthority(result: AuthorityData) {
        // The checks run in order: a user without live access is sent to the live application
        // page, an unpunished user goes to create a live, and otherwise a punishment dialog is
        // shown.
        if (result.result.isHaveLive == 0) {
            ARouter.getInstance().build("/center/apply/open/live").navigation(mContext)
        } else if (result.result.isPunishment == 0) {
            ARouter.getInstance().build("/live/add")
                    .navigation(mContext)
        } else {
            mContext?.let {
                val dialog = LivePunishDialog(it)
                dialog.show()
                // reason and the "start-end" time range are set after show(), on the dialog that
                // is already displayed.
                dialog.reason = result.result.reason
                dialog.time = result.result.startTime + "-" + result.result.endTime
            }
        }
    }

    companion object {
    }
}
