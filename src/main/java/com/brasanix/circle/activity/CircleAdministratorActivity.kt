/*
 * Shows a circle's administrators, fetched through the presenter, and keeps the add-administrator
 * controls in step with how many there are. The list starts with an empty adapter in initView, and
 * initData then asks the presenter for the members of the circle whose id came in the intent under
 * circleIdKey. The presenter answers through onMembersLoaded or onError3. onMemberRemoved trims
 * that same adapter's list in place, and a RESULT_OK return for requestCode reloads everything
 * through initData.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.fensato.www.custom.TitleBar
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleAdministratorAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CircleMembersBean
import com.brasanix.circle.model.CircleMemberListRepository
import com.brasanix.circle.presenter.CircleAdministratorPresenter
import com.brasanix.circle.view.CircleAdministratorView
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_circle_administrator.*

class CircleAdministratorActivity : CircleBaseActivity<CircleMemberListRepository, CircleAdministratorView, CircleAdministratorPresenter>(), CircleAdministratorView {
    // requestCode is the code matched in onActivityResult, and circleIdKey names the intent extra
    // read by initData.
    companion object {
        val requestCode = 1001
        val selectValueTypeKey = "select_value_type"
        val circleIdKey = "circle_id"
    }

    override fun getLoadSirView(): Any? = rlContent

    override fun getLayoutUI() = R.layout.activity_circle_administrator

    override fun initView() {
        initTitleBar("管理员")
        initAdministratorList()
        setClick()
    }


    override fun getTitleBarView(): TitleBar? = titleBar

    override fun initData() {
        showLoading()
        // Always asks for page 1, and onMembersLoaded replaces the adapter's whole list, so each
        // reload starts over rather than appending.
        mPresenter?.loadMembers(intent.getStringExtra(circleIdKey), 1)
    }
    override fun getTrackName(context: Context): String {
        return context.getString(R.string.AdministratorListPage)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CircleAdministratorActivity.requestCode -> {
                    data?.getStringExtra(selectValueTypeKey)

                    // Refetches the list whenever the screen launched with requestCode returns
                    // RESULT_OK.
                    initData()
                }
            }
        }
    }

    // One listener instance serves both add buttons, the one in the add row and the one inside the
    // empty view.
    private val clickListener: View.OnClickListener? = (AddAdministratorClickListener(this))

    private fun initAdministratorList() {
        val beans = ArrayList<CircleMembersBean.ResultBean>()
        // The list is still empty here, so the empty view and the add row stay visible until data
        // arrives.
        administratorNull.setVisibility(if (beans.size == 0) View.VISIBLE else View.GONE)
        addAdministratorLl.setVisibility(if (beans.size >= 3) View.GONE else View.VISIBLE)
        administratorRecyclerView.adapter = createAdapter(beans)
    }

    private fun setClick() {
        addAdministrator.setOnClickListener(clickListener)
        addAdministratorNull.setOnClickListener(clickListener)
    }

    private fun createAdapter(beans: ArrayList<CircleMembersBean.ResultBean>): CircleAdministratorAdapter {
        val adapter = CircleAdministratorAdapter(beans)
        adapter.listener = (CircleAdministratorItemClickListener(this))
        return adapter
    }

    // Only a ServerResponseException with a non-empty message shows that message with the
    // empty_dynamic image. Any other error, or a blank message, gets the default network view.
    override fun onError3(t: Throwable) {
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let {
                    showNetWork(it, R.drawable.empty_dynamic)
                }
            } else {
                showNetWork()
            }
        } else {
            showNetWork()
        }
    }

    override fun onMembersLoaded(result: CircleMembersBean?) {
        showSuccess()
        val newData = result?.result
        // The add row is capped at three administrators: 2 results keep it visible and 3 hide it.
        // A null result counts as zero, which also shows the empty view.
        addAdministratorLl.setVisibility(if ((newData?.size ?: 0) < 3) View.VISIBLE else View.GONE)
        administratorNull.setVisibility(if ((newData?.size ?: 0) == 0) View.VISIBLE else View.GONE)

        (administratorRecyclerView.adapter as CircleAdministratorAdapter).beans = (newData ?: ArrayList())
        administratorRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onDeleteFailed() {
        ToastUtils.showToast("删除管理员失败")
    }

    // Drops the row locally without refetching, then recomputes both views from the adapter's
    // itemCount. For example, going from 3 to 2 items brings the add row back, and removing the
    // last one shows the empty view.
    override fun onMemberRemoved(position: Int) {
        (administratorRecyclerView.adapter as CircleAdministratorAdapter).beans.removeAt(position)
        administratorRecyclerView.adapter?.notifyDataSetChanged()
        addAdministratorLl.setVisibility(if ((administratorRecyclerView.adapter?.itemCount ?: 0) < 3) View.VISIBLE else View.GONE)
        administratorNull.setVisibility(if (administratorRecyclerView.adapter?.itemCount == 0) View.VISIBLE else View.GONE)
    }
}
