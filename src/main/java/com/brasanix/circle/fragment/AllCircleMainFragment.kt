/*
 * Shows a paged, pull-to-refresh list of posts for one interest id and keeps each author's follow
 * flag in step across screens. The arguments set by newInstance decide whether refresh and
 * load-more are enabled and which interest is requested. prepareData, onRefresh and onLoadMore ask
 * the presenter for a page, and the presenter answers through onDataLoaded or onRequestError.
 * Follow results flip an item's flag and are posted as RefreshFollowEvent, which every registered
 * subscriber, this fragment included, applies to its own list.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.eventbus.RefreshFollowEvent
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.AllCircleMainAdapter
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.model.CommendListRepository
import com.brasanix.circle.presenter.InterestPresenter
import com.brasanix.circle.view.AllCircleMainView
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_all_circle_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllCircleMainFragment : CircleBaseFragment<CommendListRepository, AllCircleMainView, InterestPresenter>(), AllCircleMainView, OnRefreshLoadMoreListener {

    /**
     * Counts the pages already shown, and 0 means the next result replaces the list. After a first
     * load it is 1, so load-more asks for page 2.
     */
    private var page = 0

    override fun getLayoutUI() = R.layout.fragment_all_circle_main
    private var fragmentType: String? = ""

    override fun initView() {
        super.initView()
        fragmentType = arguments?.getString("type")
        initRefreshLayout()
        initRecyclerView()

        // The guard is needed because EventBus rejects a second registration of the same
        // subscriber. The fragment is unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    private fun initRefreshLayout() {
        val refreshHeader = BrasanixHeader(context)
        swipeRefreshView.setRefreshHeader(refreshHeader)
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        // Both flags default to false when the argument is missing.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh")?:false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore")?:false)
    }

    private fun initRecyclerView() {
        listRecyclerView.adapter = createAdapter(arrayListOf())
    }

    private fun createAdapter(beans: ArrayList<CommendListBean.ResultBean>): AllCircleMainAdapter {
        // The adapter is kept in a shared holder so that FocusClickListener reaches it through the
        // same reference the fragment fills in.
        val allCircleMainAdapter = Ref.ObjectRef<AllCircleMainAdapter>()
        allCircleMainAdapter.element = AllCircleMainAdapter(beans)
        allCircleMainAdapter.element.setTag2(javaClass.name)
        allCircleMainAdapter.element.listener = FocusClickListener(this, allCircleMainAdapter)
        return allCircleMainAdapter.element
    }

    override fun prepareData() {
        showLoading()
        // Resetting page to 0 makes showResult replace the list rather than append to it, and the
        // request is always for page 1.
        page = 0

        arguments?.let {
            mPresenter?.loadInterests(1, it.getString("interest_id", ""))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This is the same reset as in prepareData but without the loading view. The pull header
        // is closed later in showResult or handleLoadError.
        page = 0
        arguments?.let {
            mPresenter?.loadInterests(1, it.getString("interest_id", ""))
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        arguments?.let {
            // page counts the finished loads, so page+1 is the next page. page only advances when
            // showResult runs.
            mPresenter?.loadInterests(page+1, it.getString("interest_id", ""))
        }

    }

    override fun onRequestError(t: Throwable?) {
        handleLoadError(t)
    }

    override fun onDataLoaded(t: CommendListBean?) {
        showResult(t)
    }

    override fun isIgnored() = true

    override fun onOperationFailed(t: Throwable?, position: Int) {
        ToastUtils.showToast("操作失败")
    }

    /**
     * hadFocus holds the state from before the server call. For example, "0" becomes "1" and an
     * event with isFollow true is posted, which onRefreshFollowEvent in this fragment also
     * receives.
     */
    override fun onFollowSuccess(t: IntegralBean?, position: Int) {
        listRecyclerView.adapter?.let {
            val adapter = it as AllCircleMainAdapter

            val bean = adapter.beans[position]
            if (bean.hadFocus == "0") {
                adapter.beans[position].hadFocus = "1"
                postFollowEvent(false, true, bean.getUserId())
            } else {
                adapter.beans[position].hadFocus = "0"
                postFollowEvent(true, true, bean.getUserId())
            }

            adapter.notifyDataSetChanged()
        }

        t?.result?.let {
            if (context != null) {
                // The server's updateTotal is passed on only while the fragment is attached to a
                // context.
                notifyUpdate(context!!, it.updateTotal)
            }
        }

    }

    /**
     * isFocus is the old state, so the posted isFollow is its opposite. When isNotification is
     * false, nothing is posted.
     */
    private fun postFollowEvent(isFocus: Boolean, isNotification: Boolean, userId: String) {
        if (isFocus) {
            if (isNotification) {
                EventBus.getDefault().post(RefreshFollowEvent(false, userId))
            }
        } else {
            if (isNotification) {
                EventBus.getDefault().post(RefreshFollowEvent(true, userId))
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFollowEvent(follow: RefreshFollowEvent) {
        // Safe calls are used because the event can arrive after the view is gone. Only the first
        // item with a matching user id is changed.
        listRecyclerView?.adapter?.let {
            val adapter = (it as AllCircleMainAdapter).beans
            if (adapter != null) {
                for (item in adapter) {
                    if (item.getUserId() != null && item.getUserId() == follow.userId) {
                        item.hadFocus = if (follow.isFollow) "1" else "0"
                        it.notifyDataSetChanged()
                        break
                    }
                }
            }
        }
    }

    /**
     * Both finishers are called because either a refresh or a load-more may have failed. A server
     * error with a message shows that message, and any other error shows the generic error view.
     */
    private fun handleLoadError(t: Throwable?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let {
                    val drawable = R.drawable.empty_dynamic
                    showNetWork(it, drawable)
                }
            } else {
                showError()
            }
        } else {
            showError()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        // Reloads from page 1 after login, and does nothing if the view is gone.
        swipeRefreshView?.let { onRefresh(it) }
    }

    private fun showResult(t: CommendListBean?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        val data = t?.result
        swipeRefreshView.setEnableLoadMore((data?.size ?: 0) >= 10) // allow loading more only after a full page
        // An empty first page shows the empty view and returns before page++, so page stays 0 and
        // the next request is for page 1 again.
        if (page == 0) {
            if (data == null || data.size <= 0) {
                showEmpty("暂无内容哦", R.drawable.empty_content)
                return
            }
            (listRecyclerView.adapter as AllCircleMainAdapter).beans = data
        } else {
            // Later pages are appended. A null result adds nothing, but page still advances.
            data?.let { (listRecyclerView.adapter as AllCircleMainAdapter).beans.addAll(it) }
        }
        listRecyclerView.adapter!!.notifyDataSetChanged()
        page++
        showSuccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val itemTag = "all_item"

        /**
         * Stores the four arguments under the keys that initView, initRefreshLayout and the load
         * methods read.
         */
        fun newInstance(type: String, isRefresh: Boolean, isLoadMore: Boolean, interestId: String): AllCircleMainFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putBoolean("is_refresh", isRefresh)
            bundle.putBoolean("is_loadmore", isLoadMore)
            bundle.putString("interest_id", interestId)

            val fragment = AllCircleMainFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
