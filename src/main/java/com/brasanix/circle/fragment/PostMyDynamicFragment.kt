/*
 * Shows the signed-in user's own posts in a paged list with pull-to-refresh and load-more. The
 * presenter does the loading and answers through onRecommendedLoaded or onLoadError, which fill or
 * extend the adapter's list and close the refresh indicators. The page field is shared by these
 * paths: onRefresh resets it to 0, and it only advances after a successful load. An ON_RESUME
 * observer marks posts as liked when containsPostId reports them. A confirm dialog passes its
 * dialog handle to click listeners through a reference that is filled in after show.
 */
package com.brasanix.circle.fragment

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.MyDynamicRepository
import com.brasanix.circle.presenter.DynamicPresenter
import com.brasanix.circle.view.CommunityListView
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import kotlinx.android.synthetic.main.fragment_recommended.*
import kotlin.jvm.internal.Ref

/**
 * 我的动态
 */
class PostMyDynamicFragment : CircleBaseFragment<MyDynamicRepository, CommunityListView, DynamicPresenter>(), com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, CommunityListView {

    var position = 0  // 点击位置
    /**
     * Count of pages loaded so far. 0 means nothing is shown yet, which is how handleError and
     * showRecommendations choose between replacing and appending.
     */
    private var page = 0 // 分页

    val resumeObserver = ShareItemClickListener(this@PostMyDynamicFragment)

    override fun getLayoutUI(): Int = R.layout.fragment_recommended

    /**
     * autoRefresh only reaches onRefresh if setupRefresh has already registered this fragment as
     * the listener.
     */
    override fun prepareData() {
         showSuccess()
         registerResumeObserver()
         swipeRefreshView.autoRefresh()
    }

    private fun registerResumeObserver() {
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                // Returns quietly if the view, adapter or list is not there yet, for example on a
                // resume before the first load.
                val view = recyclerView ?: return
                val adapter = view.adapter ?: return
                val recommendedBeans = (adapter as RecommendedAdapter).recommendedBeans ?: return
                val size = if (recommendedBeans!= null) recommendedBeans!!.size else 0
                var updateSize = 0
                for (i in 0 until size) {
                    // 只有记录过的帖子才更新点赞状态和点赞数
                    if (recommendedBeans!= null && recommendedBeans!![i]!= null && containsPostId(recommendedBeans!![i]!!.id)) {
                        // Posts that are already liked are skipped, so a later resume does not
                        // count the like twice. Example: isLike "0" with likeCount "4" becomes "1"
                        // and "5".
                        if (recommendedBeans!![i]?.isLike != "1") {
                            adapter.recommendedBeans?.get(i)?.isLike = "1"
                            var praiseCount: Int? = adapter.recommendedBeans?.get(i)?.likeCount?.toInt()
                            if (praiseCount != null) {
                                adapter.recommendedBeans?.get(i)?.likeCount = "${praiseCount + 1}"
                            }
                            updateSize++
                        }
                    }
                }
                // The list is redrawn only when at least one post changed.
                if (updateSize > 0) {
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        setupRefresh()
        val adapter = createAdapter(ArrayList())
        recyclerView.adapter = adapter
    }

    //创建并配置刷新
    private fun setupRefresh() {
        val header = BrasanixHeader(context)
        swipeRefreshView.setRefreshHeader(header)
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this@PostMyDynamicFragment)
        // Both flags come from the arguments set by newInstance, and missing arguments disable
        // both. showRecommendations later overrides load-more based on the page size.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
    }

    //创建Adapter
    private fun createAdapter(recommendedList: ArrayList<RecommendedBean.ResultBean>): RecommendedAdapter {

        val itemListener = RecommendedItemListener(this@PostMyDynamicFragment)
        //创建Adapter
        val adapter = RecommendedAdapter()
        adapter.recommendedBeans = recommendedList
        adapter.listener = itemListener
        return adapter
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The reset makes the result replace the list instead of being appended, even though page
        // 1 is requested.
        page = 0
        mPresenter?.loadDynamicList(1, AppPrefs.getString("userID"))
    }

    /**
     * 上拉加载
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the last one loaded. After the first page, page is 1, so page 2
        // is requested.
        mPresenter?.loadDynamicList(page + 1, AppPrefs.getString("userID"))
    }

    override fun onLoadFinished() {}

    /**
     * 加载失败回调
     */
    override fun onLoadError(t: Throwable?) {
        handleError(t)
    }

    /**
     * 加载成功回调
     */
    override fun onRecommendedLoaded(t: RecommendedBean?) {
        showRecommendations(t)
    }

    private fun handleError(t: Throwable?) {
        // Only a failed first load replaces the screen with an error state. A failed append just
        // stops the indicators below.
        if (page == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let {
                        // The server's message is shown together with the empty-posts image.
                        showNetWork(it, R.drawable.empty_dynamic)
                    }

                } else {
                    showError()
                }
                mPresenter?.onDestroy()
            } else {
                showError()
            }
        }
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
    }

    private fun showRecommendations(t: RecommendedBean?) {
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        var item: ArrayList<RecommendedBean.ResultBean>? = t?.result
        // Elvis binds tighter than >=, so this is (size or 0) >= 10. A page of 7 items disables
        // load-more and is treated as the last page.
        swipeRefreshView.setEnableLoadMore(item?.size ?: 0 >= 10)
        // An empty first page shows the empty state and leaves page at 0, so the next load is
        // still handled as a first load.
        if (page == 0) {
            if (item != null && item.size > 0) {
                val adapter = recyclerView.adapter as RecommendedAdapter
                adapter.recommendedBeans = item
                showSuccess()
                page++
            } else {
                // 暂无动态
                showEmpty("暂无动态", R.drawable.empty_dynamic)
            }
        } else {
            val adapter = recyclerView.adapter as RecommendedAdapter
            // Later pages are appended to the existing list.
            item?.let { adapter.recommendedBeans?.addAll(it) }
            page++
        }
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * The JsonObject argument is not used. The item is removed by the index the caller gives.
     */
    override fun removeItem(t: com.google.gson.JsonObject?, position: Int) {
        val adapter = recyclerView.adapter as RecommendedAdapter
        adapter.recommendedBeans?.removeAt(position)
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    fun showConfirmDialog(content: String, id: String, position: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_general_full_prompt, null)
        val contentTv = view.findViewById<TextView>(R.id.content)
        contentTv.text = content
        // 弹窗显示后才赋值，点击回调通过引用取到
        val tDialog = Ref.ObjectRef<TDialog?>()
        tDialog.element = null
        // Both listeners hold the same reference, so they see the dialog once it is assigned after
        // show below.
        view.findViewById<View>(R.id.cancel).setOnClickListener(DismissDialogClickListener(tDialog))
        view.findViewById<View>(R.id.confirm).setOnClickListener(ReportDialogClickListener(this, position, tDialog))

        val builder = TDialog.Builder(childFragmentManager)
        builder.setLayoutView(view)
        builder.setCancelableOutside(true)
        // The dialog is 170dp tall and as wide as the screen minus 43dp on each side. On a 1080px
        // screen at 3x density that is 1080 - 258 = 822px.
        builder.setHeight(DensityUtils.dp2px(context, 170f))
        builder.setWidth(ScreenUtils.getScreenWidth(context)
                - DensityUtils.dp2px(context, 43f) * 2)
        tDialog.element = builder.create().show()

    }

    override fun onPrepared() {}

    /**
     * position is ignored. updateTotal is passed on only when the result is present and the
     * fragment still has a context.
     */
    override fun onIntegralLoaded(position: Int, t: IntegralBean?) {
        val result = t?.result
        if (result != null) {
            val updateTotal = result.updateTotal

            context?.let {
                notifyUpdate(it, updateTotal)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private val LIST_ID_KEY = "list_id"
        /**
         * Both options default to false, which leaves refresh and load-more disabled until
         * setupRefresh reads them.
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false): PostMyDynamicFragment {
            val args = Bundle()
            args.putBoolean("is_refresh", isRefresh)
            args.putBoolean("is_loadmore", isLoadMore)
            val fragment = PostMyDynamicFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
