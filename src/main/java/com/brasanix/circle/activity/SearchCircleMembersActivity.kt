/*
 * Searches the members of one circle and returns the one picked to the calling screen as an
 * activity result. The extra under MODEL_TYPE_KEY sets `selectType`, which picks the title, the
 * query arguments and whether the circle owner is filtered out. Pull-to-refresh and load-more call
 * the presenter, and the presenter answers through `showMembers` or `showMembersError`.
 * `pageIndex` links these calls: it is 0 until a non-empty first page is shown, and each request
 * after that asks for page `pageIndex + 1`. The adapter's `beans` list is replaced on the first
 * page and appended to on later pages.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleMembersAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CircleMembersBean
import com.brasanix.circle.model.CircleMemberRepository
import com.brasanix.circle.presenter.CircleMemberPresenter
import com.brasanix.circle.view.CircleMembersView
import com.brasanix.customviews.dialog.TDialog
import kotlinx.android.synthetic.main.activity_search_circle_members.*

class SearchCircleMembersActivity :
        CircleBaseActivity<CircleMemberRepository, CircleMembersView, CircleMemberPresenter>(),
        OnRefreshLoadMoreListener, CircleMembersView {

    // Intent extra keys: MODEL_TYPE_KEY is read once in `initExtras`, while CIRCLE_ID_KEY is read
    // again from the intent on each request.
    companion object {
        val MODEL_TYPE_KEY = "select_model_type"
        val MAIN_KEY = "select_main"
        val MANAGE_KEY = "select_manage"

        val CIRCLE_ID_KEY = "circle_id"
        val OLD_APP_USER_ID_KEY = "old_app_userid"
    }

    override fun getLayoutUI(): Int = R.layout.activity_search_circle_members

    // Null or any value other than MAIN_KEY or MANAGE_KEY still gets a title, but the refresh
    // handlers below then issue no request.
    var selectType: String? = null
    // Number of pages already applied to the adapter, so page 2 is requested only after page 1 has
    // been shown.
    private var pageIndex = 0
    // Sent to the presenter as `userName` on every request and quoted in the empty message, so the
    // next refresh uses whatever value it holds then.
    var keyword = ""

    override fun initView() {
        initExtras()
        initTitleBar(when {
            selectType.equals(MAIN_KEY) -> "选择新圈主"
            selectType.equals(MANAGE_KEY) -> "选择管理员"
            else -> "选择成员"
        })

        initRecyclerView()
        initRefresh()
        setClick()
    }

    private fun initRefresh() {
        swipeRefreshView.setRefreshHeader(BrasanixHeader(this))
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        swipeRefreshView.setEnableRefresh(true)
        // Load-more stays off until `showMembers` sees a full page.
        swipeRefreshView.setEnableLoadMore(false)
    }

    private fun setClick() {
        searchEdit.setOnEditorActionListener(SearchCircleMembersEditorActionListener(this))
    }

    // Closes the soft keyboard of the window that owns `v`.
    fun hideKeyboard(v: View) {
        val manager = this
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(v.windowToken, 0)

    }

    private fun initExtras() {
        selectType = intent.getStringExtra(MODEL_TYPE_KEY)
    }

    override fun initData() {
        showSuccess()
        // Only the two known select types load automatically, and `autoRefresh` leads into
        // `onRefresh`.
        when (selectType) {
            MAIN_KEY -> {
                swipeRefreshView.autoRefresh()
            }
            MANAGE_KEY -> {
                swipeRefreshView.autoRefresh()
            }
        }
    }

    private fun initRecyclerView() {
        searchRecyclerView.adapter = createAdapter(arrayListOf())
    }

    // Starts with an empty list that `showMembers` fills, and sends item clicks back to this
    // activity.
    private fun createAdapter(mData: ArrayList<CircleMembersBean.ResultBean>): CircleMembersAdapter {
        return CircleMembersAdapter(mData).apply {
            showCounts = false
            listener = MemberItemClickListener(this@SearchCircleMembersActivity)
        }
    }

    // Empty and network-error states are drawn over the refresh layout.
    override fun getLoadSirView(): Any = swipeRefreshView

    override fun getTitleBarView(): TitleBar = titleBar

    // Always asks for page 1 and resets the counter, so a new keyword search replaces the list.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        when (selectType) {
            MAIN_KEY -> {
                mPresenter?.loadMembers(intent.getStringExtra(CIRCLE_ID_KEY), 1, userName = keyword)
            }
            MANAGE_KEY -> {
                // The manage flow adds "member" as the third argument, while the new-owner flow
                // passes only `userName`.
                mPresenter?.loadMembers(intent.getStringExtra(CIRCLE_ID_KEY), 1, "member", keyword)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (selectType) {
            MAIN_KEY -> {
                mPresenter?.loadMembers(intent.getStringExtra(CIRCLE_ID_KEY), pageIndex + 1, userName = keyword)
            }
            MANAGE_KEY -> {
                mPresenter?.loadMembers(intent.getStringExtra(CIRCLE_ID_KEY), pageIndex + 1, "member", keyword)
            }
        }
    }

    // A failure on a later page only stops the spinners and keeps the rows already shown, so the
    // error screen appears only before any page has loaded.
    override fun showMembersError(t: Throwable?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        if (pageIndex == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let {
                        showNetWork(it, R.drawable.empty_dynamic)
                    }
                } else {
                    showNetWork()
                }
                // The presenter is torn down only for server-reported errors, whether or not the
                // message is empty.
                mPresenter?.onDestroy()
            } else {
                showNetWork()
            }

        }
    }

    // The spinners are stopped first because every branch, including the early return, must end
    // the refresh.
    override fun showMembers(t: CircleMembersBean) {
        val result = t?.result
        //加载完成关闭刷新
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        //若小于limit个则无更多数据
        swipeRefreshView.setEnableLoadMore((result?.size ?: 0) >= 10)
        if (pageIndex == 0) {
            //若为空值或长度为0
            if (result == null || result.size <= 0) {
                val errOr = if (TextUtils.isEmpty(keyword)) "暂没有成员哦" else "没有包含 $keyword 成员"
                showEmpty(errOr, R.drawable.empty_dynamic)

                // Clears rows from an earlier keyword so they do not stay behind the empty view.
                searchRecyclerView.adapter.apply {
                    (this as CircleMembersAdapter).beans = ArrayList()
                }

                searchRecyclerView.adapter?.notifyDataSetChanged()
                return
            }

            when (selectType) {
                MAIN_KEY -> {
                    //排除圈主
                    val beans = ArrayList<CircleMembersBean.ResultBean>()
                    // Rows whose `memberRole` is "owner" are dropped, so the current owner cannot
                    // be chosen as the new owner.
                    result.forEach { resultBean ->
                        if (!resultBean.memberRole.equals("owner")) {
                            beans.add(resultBean)
                        }
                    }
                    searchRecyclerView.adapter.apply {
                        (this as CircleMembersAdapter).beans = beans
                    }
                }
                MANAGE_KEY -> {
                    searchRecyclerView.adapter.apply {
                        (this as CircleMembersAdapter).beans = result
                    }
                }
                else -> {
                    searchRecyclerView.adapter.apply {
                        (this as CircleMembersAdapter).beans = result
                    }
                }
            }
            // With 0 going to 1, the next `onLoadMore` requests page 2.
            pageIndex++
        } else {
            (searchRecyclerView.adapter as CircleMembersAdapter).beans?.run {
                result?.let { this.addAll(it) }
            }
            pageIndex++
        }
        searchRecyclerView.adapter?.notifyDataSetChanged()
        showSuccess()
    }

    override fun showMembersEmpty() {}

    // Sends `item.toString()` back under "select_members_value" with RESULT_OK and closes the
    // screen.
    override fun onMemberActionDone(position: Int) {
        val item = (searchRecyclerView.adapter as CircleMembersAdapter).beans[position]
        val data = Intent()
        data.putExtra("select_members_value", item.toString())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun hideMembersLoading() {}

    // Opens a full-width bottom dialog whose first row shows `selectTitle`; clicks on rows two and
    // three go to `MemberDialogClickListener` with the same `position`.
    fun showMemberMenu(position: Int, selectTitle: String) {
        val view2 = LayoutInflater.from(this@SearchCircleMembersActivity).inflate(R.layout.dialog_replace_members_menu, null)
        view2.findViewById<TextView>(R.id.itemOne).text = selectTitle
        TDialog.Builder(supportFragmentManager)
                .setDialogView(view2)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setViewOnclickListener(R.id.itemTwo, R.id.itemThree)
                .setOnViewClickListener(MemberDialogClickListener(this, position))
                .create()
                .show()
    }

    override fun onMemberRemoved(position: Int) {
        val item = (searchRecyclerView.adapter as CircleMembersAdapter).beans[position]
        val data = Intent()
        // Same result flow as onMemberActionDone, but under
        // CircleAdministratorActivity.selectValueTypeKey.
        data.putExtra(CircleAdministratorActivity.selectValueTypeKey, item.toString())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun getTrackName(context: Context): String = context.getString(R.string.ChangeGroupMasterPage)
}
