/*
 * Shows a paged list of posts for one category id, which is read from the arguments and kept in
 * emptyMessage. Requests go through mPresenter, which answers through onRecommendedLoaded or
 * onRequestError. The page field counts pages already shown: at 0 the next result replaces the
 * list, and at any larger value it is appended. The adapter starts empty in initView, and the
 * load, resume and block-list handlers then edit its items list in place before calling
 * notifyDataSetChanged. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.brasanix.circle.fragment

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.eventbus.BlackListEvent
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.RecommendRepository
import com.brasanix.circle.presenter.ClassificationPresenter
import com.brasanix.circle.view.ClassificationView
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_recommended.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClassificationFragment : CircleBaseFragment<RecommendRepository, ClassificationView, ClassificationPresenter>(), ClassificationView, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    var pageIndex6 = 0

    /**
     * Number of pages loaded so far. It is reset to 0 before a full reload and raised by one after
     * a non-empty first page or after any later page.
     */
    private var page = 0
    val loadHelper = ClassificationShareListener(this)

    override fun getLayoutUI(): Int = R.layout.fragment_recommended

    override fun initParams() {
        super.initParams()
        // The category id is stored in emptyMessage and used as the key for every request. A
        // missing argument gives an empty string.
        emptyMessage = arguments?.getString("category_id","") ?: ""
    }

    override fun prepareData() {
        showLoading()
        // Resetting to 0 makes the coming result replace the current list instead of being
        // appended.
        page = 0
        emptyMessage?.let {
            mPresenter?.loadCategory(1, it)
        }
    }

    /**
     * When the host resumes, each post whose id containsPostId reports and that is not yet liked
     * is marked liked and its count raised by one, so a likeCount of "4" becomes "5". The list is
     * redrawn only if at least one post changed.
     */
    private fun observeResumeLikes() {
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                recyclerView?.adapter?.let {
                    val itemAdapter = it as PostRecommendedItemAdapter
                    val beans = itemAdapter.items ?: return
                    var updateSize = 0
                    for (index in 0 until beans.size) {
                        // Each item is cast to ResultBean, so the adapter must hold only that type
                        // here.
                        val bean = (beans[index] as RecommendedBean.ResultBean)

                        if (containsPostId(bean.id)
                                && bean.isLike != "1") {
                            (itemAdapter.items?.get(index) as RecommendedBean.ResultBean)?.isLike = "1"
                            (itemAdapter.items?.get(index) as RecommendedBean.ResultBean)?.likeCount?.toInt()?.let {
                                (itemAdapter.items?.get(index) as RecommendedBean.ResultBean)?.likeCount = (it + 1).toString()
                            }
                            updateSize ++
                        }
                    }
                    if (updateSize > 0) {
                        it.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        initRefreshLayout()

        // The list starts as an empty mutable list, which later loads clear and fill in place.
        recyclerView.adapter = createAdapter(ArrayList())
        observeResumeLikes()
    }

    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        swipeRefreshView.apply {
            setRefreshHeader(header)
            setHeaderHeight(50F)
            setHeaderMaxDragRate(1.5f)
            setOnRefreshLoadMoreListener(this@ClassificationFragment)
        }
        // Pull-to-refresh and load-more stay off unless newInstance set them. Load-more is
        // switched again after each result.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
    }

    private fun createAdapter(beans: ArrayList<Any>): PostRecommendedItemAdapter {
        return PostRecommendedItemAdapter(context!!).apply {
            items = beans
            listener = RecommendedItemActionListener(this@ClassificationFragment)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        emptyMessage?.let {
            mPresenter?.loadCategory(1, it)
        }
    }

    /**
     * Asks for the page after the last one shown. After one successful page, page is 1, so page 2
     * is requested.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        emptyMessage?.let {
            mPresenter?.loadCategory(page + 1, it)
        }
    }

    override fun onLoadStart() {

    }

    /**
     * Passes the new total to notifyUpdate only when the result carries one and the fragment still
     * has a context. The position is not used.
     */
    override fun onIntegralUpdated(position: Int, t: IntegralBean?) {
        t?.result?.updateTotal?.let {
            context?.let { ctx ->
                notifyUpdate(ctx, it)
            }
        }
    }

    override fun onLoadEnd() {
    }

    override fun onCollectSuccess(result: com.google.gson.JsonObject) {
        ToastUtils.showToast("收藏成功")
    }

    override fun onRequestError(t: Throwable) {
        handleLoadError(t)
    }

    override fun onRecommendedLoaded(t: RecommendedBean?) {
        handleRecommendedData(t)
    }

    private fun handleLoadError(t: Throwable?) {
        // Errors change the screen only before anything has loaded. A server error shows its
        // message when it has one.
        if (page == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let {
                        showNetWork(it, R.drawable.empty_dynamic)
                    }
                } else {
                    showError()
                }
                // After a first-page server error, the presenter's onDestroy is called.
                mPresenter?.onDestroy()
            } else {
                showError()
            }
        }
        // Both finish calls run on every error, so whichever indicator is active stops.
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
    }

    private fun handleRecommendedData(t: RecommendedBean?) {
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        val item = t?.result
        // A page with fewer than 10 items is taken as the last one, so 7 items turns load-more
        // off. A null result counts as 0.
        swipeRefreshView.setEnableLoadMore((item?.size ?: 0) >= 10)
        if (page == 0) {
            // An empty first page shows the empty state and leaves page at 0, so the next load
            // still replaces the list.
            if (item != null && item.size > 0) {
                recyclerView.adapter.run {
                    this as PostRecommendedItemAdapter
                    items?.clear()
                    items?.addAll(item)
                }
                showSuccess()
                page++
            } else {
                showEmpty("暂无动态", R.drawable.empty_dynamic)
            }
        } else {
            // Later pages are appended, and page still rises even when the result is null or
            // empty.
            recyclerView.adapter.run {
                this as PostRecommendedItemAdapter
                item?.let { items?.addAll(it) }
            }
            page++
        }
        // Redraws in every case, including after an empty first page.
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * 接受所有拉黑事件
     */
    @Subscribe
    fun blackListEvent(bean: BlackListEvent) {
        // With no thread mode given, this runs on the posting thread. Events of type 1 are
        // ignored, and any other type removes every post whose appUserid equals the event's
        // userId.
        if (bean.type == 1) {
            return
        }
        // Matches are gathered first and removed afterwards, so the list is not changed while it
        // is being iterated.
        val removeList = ArrayList<Any>()

        val adapter = recyclerView.adapter as PostRecommendedItemAdapter
        adapter.items?.forEach {
            if (it is RecommendedBean.ResultBean) {
                if (it.appUserid == bean.userId) {
                    removeList.add(it)
                }
            }
        }
        adapter.items?.removeAll(removeList)
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        // Reloads from page 1 on the main thread, but only once the first load and view setup have
        // already happened.
        if (isDataInitiated && isInitView) {
            prepareData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Builds the argument bundle that initParams and initRefreshLayout read. Both switches
         * default to off.
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false, categoryId: String): ClassificationFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_refresh", isRefresh)
            bundle.putBoolean("is_loadmore", isLoadMore)
            bundle.putString("category_id",categoryId)
            return ClassificationFragment().apply {
                arguments = bundle
            }
        }
    }
}
