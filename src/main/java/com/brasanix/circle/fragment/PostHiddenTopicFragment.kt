/*
 * Shows a paged list of community notes for one list id, with pull-to-refresh and load-more driven
 * by a SmartRefresh layout. newInstance stores the refresh and load-more flags and the list id in
 * the arguments, and setupRefreshLayout and the load callbacks read them back. A refresh or
 * load-more asks the presenter for a page, and the presenter answers through onDataLoaded or
 * onError5, which update the adapter and the shared pageNumber. A resume observer on the host
 * activity marks posts found by containsPostId as liked, and the HiddenTopicView callbacks remove
 * items, forward totals or open a role menu.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.other.notifyUpdate
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.model.CircleFollowRepository
import com.brasanix.circle.presenter.NoteManagePresenter
import com.brasanix.circle.view.HiddenTopicView
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.addPostId
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_recommended.*

class PostHiddenTopicFragment : CircleBaseFragment<CircleFollowRepository, HiddenTopicView, NoteManagePresenter>(), OnRefreshLoadMoreListener, HiddenTopicView {

    var curPosition: Int = 0
    // Counts the pages shown so far, where 0 means no page has been shown yet; showData increments
    // it after each page it accepts, so after the first page it is 1 and load-more asks for page
    // 2.
    private var pageNumber: Int = 0

    var observer = RecommendedMenuListener(this)

    companion object {

        // The setters are private, so these keys change only inside the companion; newInstance
        // writes with them and onRefresh/onLoadMore read with them.
        var netTypeKey: String = "net_type"
            private set
        var listIdKey: String = "list_id"
            private set

        // listId is required because onRefresh and onLoadMore read it back with !!, so this
        // factory must be used to create the fragment.
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false, netType: String = "", listId: String): PostHiddenTopicFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_refresh", isRefresh)
            bundle.putBoolean("is_loadmore", isLoadMore)
            bundle.putString(netTypeKey, netType)
            bundle.putString(listIdKey, listId)
            val fragment = PostHiddenTopicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // Layout
    override fun getLayoutUI(): Int {
        return R.layout.fragment_recommended
    }

    // Prepare
    override fun prepareData() {

        // autoRefresh triggers onRefresh through the listener registered in setupRefreshLayout, so
        // this also starts the first load; onHideCancelled calls it again once the list is empty.
        showSuccess()
        swipeRefreshView.autoRefresh()
    }

    override fun initView() {
        super.initView()
        setupRefreshLayout()

        registerResumeListener()
        // Starts with an empty list so the resume observer and onHideCancelled can cast the
        // adapter and read its list before any data arrives.
        this.recyclerView.adapter = createAdapter(ArrayList())
    }

    // Observes the host activity's lifecycle, not the fragment's, so the callback runs on every
    // activity resume; the context must be an AppCompatActivity for the cast to succeed.
    private fun registerResumeListener() {
        (this.context as AppCompatActivity).lifecycle.addObserver(object : LifecycleObserver {
            // Marks posts liked elsewhere as liked and bumps their like count
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                var adapter = recyclerView?.adapter ?: return
                val data = (adapter as RecommendedAdapter).recommendedBeans ?: return
                var count = 0
                for (i in 0 until data.size) {

                    val bean = data[i]
                    if (bean != null && containsPostId(bean.id)) {
                        // Only beans not yet marked liked are changed, so later resumes do not
                        // bump the count again; a likeCount of "4" becomes "5".
                        if (data[i]?.isLike != "1") {
                            adapter.recommendedBeans?.get(i)?.isLike = "1"
                            val praiseCount = adapter.recommendedBeans?.get(i)?.likeCount?.toInt()
                            if (praiseCount != null) {
                                adapter.recommendedBeans?.get(i)?.likeCount = (praiseCount + 1).toString()
                            }
                            count++
                        }
                    }
                }
                // Redraws the list only when at least one bean changed.
                if (count > 0) {
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    private fun setupRefreshLayout() {
        val header = BrasanixHeader(context)
        swipeRefreshView.setRefreshHeader(header)
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)

        // A missing argument counts as false, which turns the gesture off.
        swipeRefreshView.setEnableRefresh(this.arguments?.getBoolean("is_refresh") ?: false)//是否启用下拉刷新功能
        swipeRefreshView.setEnableLoadMore(this.arguments?.getBoolean("is_loadmore") ?: false)//是否启用上拉加载功能


    }

    private fun createAdapter(recommends: ArrayList<RecommendedBean.ResultBean>): RecommendedAdapter {
        val adapter = RecommendedAdapter()
        adapter.recommendedBeans = recommends
        adapter.listener = PostHiddenTopicItemListener(this)
        return adapter
    }


    // Listener
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 0 makes showData treat the reply as a first page that replaces the list;
        // page numbers sent to the presenter start at 1.
        pageNumber = 0
        this.mPresenter.apply {
            this?.loadCommunityNotes(1, this@PostHiddenTopicFragment.arguments?.getString(listIdKey)!!)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.mPresenter.apply {
            // Requests the page after the last one shown, e.g. page 3 when pageNumber is 2.
            this?.loadCommunityNotes(pageNumber + 1, this@PostHiddenTopicFragment.arguments?.getString(listIdKey)!!)
        }
    }

    override fun onItemAction(tag: Int) {
    }

    override fun onHideCancelled(t: IntegralBean?, position: Int, tag: Int) {

        val recommends = (this.recyclerView.adapter as RecommendedAdapter).recommendedBeans
        // Removes the item at the given position; if that leaves the list empty, the check below
        // reloads through prepareData.
        if (recommends?.size!! > 0) {
            (this.recyclerView.adapter as RecommendedAdapter).recommendedBeans?.removeAt(position)

            this.recyclerView.adapter!!.notifyDataSetChanged()
        }
        if ((recommends?.size ?: 0) <= 0) {
            prepareData()
        }
        ToastUtils.showToast("取消隐藏成功")
    }

    override fun onEmptyAction() {
    }

    override fun onUpdateTotal(position: Int, t: IntegralBean?) {
        if (t != null) {
            // Forwards the total only when the reply carries updateTotal and the fragment still
            // has a context.
            t.result?.updateTotal?.apply {
                this@PostHiddenTopicFragment.context?.let { notifyUpdate(it, this) }
            }
        }
    }

    override fun onNoop() {
    }

    override fun handleRoleResponse(t: JsonObject?, position: Int) {


        if (t != null && t.has("result")) {
            val role: JsonElement? = t?.get("result")
            var curRole = role?.asString

            // Only the "admin" and "owner" roles open a menu; any other role does nothing here.
            when (curRole) {
                "admin", "owner" -> {

                    // The first entry of the options is used as the name and the second as the
                    // icon, and a choice is handled by permissionCallback.
                    val arrOne = MenuConfig.getMenuOptions(6)
                    this.showMenuDialog(type = 0,
                            index = position,
                            names = arrayListOf(arrOne[0] as String),
                            icons = arrayListOf(arrOne[1] as Int),
                            context = this.context!!,
                            onSelectItemClickLesenter = permissionCallback)
                }
            }
        } else {
            ToastUtils.showToast("获取角色信息失败")
        }
    }

    // One listener is created per fragment and reused for every menu this fragment opens.
    private var permissionCallback = ItemConfigListener(this)
    override fun onError5(t: Throwable) {
        showError(t)  // 处理异常
    }

    override fun onDataLoaded(t: RecommendedBean?) {
        showData(t)  // 展示数据
    }

    private fun showError(t: Throwable) {
        // Only a failed first page replaces the content with an error view; a failed later page
        // keeps the loaded items. A server error with text shows that text, and the presenter's
        // onDestroy is then called.
        if (pageNumber == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let {
                        showNetWork(it, R.drawable.empty_dynamic)
                    }
                } else {
                    showError()
                }
                mPresenter?.apply {
                    this.onDestroy()
                }
            } else {
                showError()
            }
        }
        // Both indicators are stopped on every error, so neither the refresh nor the load-more
        // spinner stays running.
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
    }

    private fun showData(t: RecommendedBean?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        val recommends = t?.result
        // Load-more stays on only after a full page: 10 items keep it enabled, while 7 turn it
        // off.
        swipeRefreshView.setEnableLoadMore((recommends?.size ?: 0) >= 10)
        if (pageNumber == 0) {
            // An empty first page shows the empty state and leaves pageNumber at 0, so the next
            // load is again handled as a first page.
            if (recommends != null && recommends.size > 0) {
                (recyclerView.adapter as RecommendedAdapter).recommendedBeans = recommends
                showSuccess()
                pageNumber++
            } else {  // 没有数据 showEmpty
                showEmpty("暂无内容哦", R.drawable.empty_content)
            }
        } else {
            // Later pages are appended, and pageNumber advances even when the reply has no result.
            recommends?.let { (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.addAll(it) }
            pageNumber++
        }

        recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun isIgnored(): Boolean {
        // Always reports true to the base fragment.
        return true
    }
}
