/*
 * Shows a circle's group chats and runs the join flow. initData parses the circle passed as JSON
 * under "circle_data", labels the join button from its communityJoin value and asks the presenter
 * for the group info of "circle_id". showJoinBeforeGroupsInfo then fills the adapter created in
 * initView, which must already be set because the callbacks cast it to GroupListAdapter.
 * showIntegral reacts to the join result and keeps integralBean when the join is accepted, and
 * finishWithResult reports the outcome to the caller through setResult.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.fensato.www.custom.TitleBar
import com.brasanix.circle.R
import com.brasanix.circle.adapter.GroupListAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.JoinCommunityBeforeGroupsInfoBean
import com.brasanix.circle.model.JoinCommunityRepository
import com.brasanix.circle.presenter.JoinGroupPresenter
import com.brasanix.circle.view.CircleJoinView
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_group_list.*

class GroupListActivity : CircleBaseActivity<JoinCommunityRepository, CircleJoinView, JoinGroupPresenter>(),
    CircleJoinView {

    // One listener instance is shared by the join button and both icons.
    private val clickListener = GroupJoinClickListener(this)
    // Set in initData; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var communityInfoBean:CommunityInfoBean.ResultBean
        private set

    // Stays null until showIntegral accepts a join; once set, finishWithResult returns it instead
    // of the plain finish flag.
    var integralBean: IntegralBean? = null
        private set

    override fun getLayoutUI(): Int = R.layout.activity_group_list

    override fun initView() {
        initTitleBar("群聊")
        titleBarV?.setLeftClickListener(GroupListClickListener(this))
        recyclerView.adapter = createAdapter()
        setClick()
    }

    private fun setClick() {
        join.setOnClickListener(clickListener)
        circle_icon.setOnClickListener(clickListener)
        wx_icon.setOnClickListener(clickListener)
    }

    override fun initData() {
        communityInfoBean = JSON.parseObject(intent.getStringExtra("circle_data"), CommunityInfoBean.ResultBean::class.java)
        // A communityJoin of "0" labels the button as a direct join ("加入"); any other value, null
        // included, labels it as an application ("申请加入").
        join.text = if(communityInfoBean.communityJoin == "0") "加入" else "申请加入"
        showLoading()
        mPresenter?.loadJoinInfo(intent.getStringExtra("circle_id"))
    }

    // The list starts empty; showJoinBeforeGroupsInfo later replaces the beans.
    fun createAdapter(): GroupListAdapter {
        val beans: ArrayList<GroupListAdapter.GroupBean> = arrayListOf()
        return GroupListAdapter(beans)
    }

    override fun getLoadSirView(): Any? = rlContent

    override fun getTitleBarView(): TitleBar? = titleBar

    override fun showJoinLoading() {
        showNetWork()
    }

    // Builds at most two rows, a "hi" row then a "wx" row, each added only when its group name is
    // non-empty. For example, with only wxGroupName set you get one "wx" row. A null result shows
    // the empty state instead.
    override fun showJoinBeforeGroupsInfo(t: JoinCommunityBeforeGroupsInfoBean) {
        t.result?.let {
            val beans: ArrayList<GroupListAdapter.GroupBean> = arrayListOf()
            if (!TextUtils.isEmpty(it.hiGroupName)) {
                val hiGroup = GroupListAdapter.GroupBean().apply {
                    url = it.hiGroupHeadImgUrl
                    name = it.hiGroupName
                    count = it.hiGroupMemberNum
                    type = "hi"
                }
                beans.add(hiGroup)
            }
            if (!TextUtils.isEmpty(it.wxGroupName)) {
                val wxGroup = GroupListAdapter.GroupBean().apply {
                    url = it.wxGroupHeadImgUrl
                    name = it.wxGroupName
                    count = it.wxGroupMemberNum
                    type = "wx"
                }
                beans.add(wxGroup)
            }
            // Swapping in the whole list before notifyDataSetChanged drops any rows from an
            // earlier response.
            with((recyclerView.adapter as GroupListAdapter)) {
                this.beans = beans
            }
            recyclerView.adapter?.notifyDataSetChanged()
            showSuccess()
        }?:run {
            showEmpty()
        }
    }

    fun showApplyDialog() {
        // shared with the listeners; the dialog is only known once it is shown
        val dialog = Ref.ObjectRef<TDialog>()

        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_apply_join_circle, null)
        val edit = Ref.ObjectRef<EditText>()
        edit.element = dialogView.findViewById<EditText>(R.id.editText)
        val count = Ref.ObjectRef<TextView>()
        count.element = dialogView.findViewById<TextView>(R.id.count)
        // The watcher gets both the count label and the input. The confirm listener gets the input
        // and the dialog holder, which is filled only after show() returns.
        edit.element.addTextChangedListener(CountTextWatcher(count, edit))
        dialogView.findViewById<View>(R.id.join).setOnClickListener(ConfirmDialogClickListener(this, edit, dialog))
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setDialogView(dialogView)
        builder.setCancelableOutside(true)
        // The dialog is 285 by 235 dp, converted to pixels for the screen density.
        builder.setHeight(DensityUtils.dp2px(this, 235f))
        builder.setWidth(DensityUtils.dp2px(this, 285f))
        dialog.element = builder.create().show()
    }


    override fun hideJoinLoading() {
    }

    // type picks the join rule. "1" accepts on isPass "1" or "3" and finishes; otherwise it toasts
    // that the application awaits the owner or cannot be submitted twice. "2" and "3" show the
    // status dialog with the points or order-count threshold num. Any other type toasts a failure
    // on "0" and finishes otherwise. A null result does nothing.
    override fun showIntegral(t: IntegralBean) {
        t.result?.run {
            when (type) {
                "1" -> {
                    when (isPass) {
                        "1", "3" -> {
                            integralBean = t
                            finishWithResult(true)
                        }
                        "0" -> ToastUtils.showToast("申请已提交等待圈主确认")
                        "2" -> ToastUtils.showToast("不能重复提交")
                        else -> ToastUtils.showToast("申请已提交等待圈主确认")
                    }
                }
                "2" -> {
                    // isPass "0" gives the dialog type "0", which is the failure look; every other
                    // value, null included, becomes "1". On success integralBean is kept so a
                    // later finishWithResult returns it.
                    showJoinStatusDialog(isPass.takeIf { it == "0" } ?: "1", "圈主设置积分累计总额超过${num}分者可入圈", t)
                    if (isPass != "0") {
                        integralBean = t
                    }
                }
                "3" -> {
                    showJoinStatusDialog(isPass.takeIf { it == "0" } ?: "1", "圈主设置平台累计成交订单（不含退款订单）总数超过${num}单者可入圈", t)
                    if (isPass != "0") {
                        integralBean = t
                    }
                }
                else -> {
                    if (isPass == "0") {
                        ToastUtils.showToast("加入圈子失败")
                    } else {
                        if (isPass != "0") {
                            integralBean = t
                        }
                        finishWithResult(true)
                    }
                }
            }
        }
    }

    // Back always finishes with a result: integralBean when a join was accepted, otherwise the
    // finish flag.
    override fun onBackPressed() {
        finishWithResult(true)
    }

    // A stored integralBean wins whatever isFinish is, and its toString() goes back under
    // "skip_group_value". Without it, true returns "skip_group_finish" = "finish" with RESULT_OK,
    // and false finishes with the default canceled result.
    fun finishWithResult(isFinish: Boolean) {
        if (integralBean != null) {
            val intent = Intent()
            intent.putExtra("skip_group_value", integralBean.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }
        if (isFinish) {
            val intent = Intent()
            intent.putExtra("skip_group_finish", "finish")
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            finish()
        }
    }

    // type "1" shows the success look and any other value the failure look. type must not be null,
    // because it reaches the dismiss listener through !!.
    private fun showJoinStatusDialog(type: String?, content: String?, integralBean: IntegralBean?) {
        // The holder starts null and is filled after show(), so the close button's listener can
        // reach the dialog only once it is shown.
        val dialog = Ref.ObjectRef<TDialog?>()
        dialog.element = null

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_join_circle_status, null)
        val statusImg = dialogView.findViewById<ImageView>(R.id.statusImg)
        val statusName = dialogView.findViewById<TextView>(R.id.status_name)
        val statusContent = dialogView.findViewById<TextView>(R.id.status_content)
        val statusClick = dialogView.findViewById<TextView>(R.id.statusClick)
        if (type == "1") {
            statusImg.setImageResource(R.drawable.yes_one)
            statusName.text = "申请入圈成功"
            statusContent.text = content
            statusClick.text = "开启圈内之旅"
        } else {
            statusImg.setImageResource(R.drawable.no_one)
            statusName.text = "入圈资格不符合"
            statusContent.text = content
            statusClick.text = "关闭"
        }
        statusClick.setOnClickListener(DismissDialogClickListener(dialog))
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setDialogView(dialogView)
        builder.setCancelableOutside(true)
        builder.setHeight(DensityUtils.dp2px(this, 235f))
        builder.setWidth(DensityUtils.dp2px(this, 285f))
        builder.setOnDismissListener(GroupListDismissListener(this, type!!))
        dialog.element = builder.create().show()
    }

}
