/*
 * Shows post search results, either across all circles or within one circle, and pages through
 * them with pull-to-refresh and load-more. The host passes the search keyword through setContent.
 * Once prepareData has run, a new keyword starts a first-page request, either through onRefresh or
 * later with onLoadMore, via the presenter's publishComment. Replies come back through
 * onLoadSuccess or onLoadFailed, which update the adapter, the page counter and the empty or error
 * views. When the host resumes, posts whose ids containsPostId reports are marked liked, and a
 * login event reruns prepareData.
 */
package com.brasanix.circle.fragment

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.utils.BrasanixHeader
import com.google.gson.JsonObject
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.PostSearchCircleAdapter
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.PostSearchCircleBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.CircleSearchRepository
import com.brasanix.circle.presenter.PostPresenter
import com.brasanix.circle.view.PostSearchCircleView
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_recommended.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
 * Describe:搜索动态 或 局部搜索动态 Fragment
 */
class PostSearchCircleFragment : CircleBaseFragment<CircleSearchRepository,PostSearchCircleView,PostPresenter>(), OnRefreshLoadMoreListener,PostSearchCircleView {

    companion object {
        /**
         * The arguments are read later: is_refresh and is_loadmore in setupRefreshLayout, net_type
         * in prepareData, and circle_id when a limit_circle request is sent. net_type is stored
         * only when it is non-empty, so prepareData falls back to "global". Any value other than
         * "global" or "limit_circle" makes onRefresh and onLoadMore send no request.
         */
        fun newInstance(isRefresh:Boolean = false, isLoadMore:Boolean = false,netType:String = "",circleId:String = ""): PostSearchCircleFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_refresh",isRefresh)
            bundle.putBoolean("is_loadmore",isLoadMore)
            bundle.putString("circle_id",circleId)
            if(!TextUtils.isEmpty(netType))
                bundle.putString("net_type",netType)
            val fragment = PostSearchCircleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Count of pages shown so far. At 0, the next result replaces the list. It grows only when a
     * result is rendered, and load-more asks for page + 1: after the first page page is 1, so
     * load-more requests page 2.
     */
    private var page:Int = 0
    /**
     * Until prepareData sets this, setContent only stores the keyword, and prepareData then starts
     * that stored search itself.
     */
    private var dataReady = false
    private var keyword = ""
    private var netType = "global"
    var position:Int = 0
    val itemListener = PostSearchMenuListener(this)
    val likeListener = ShareClickListener(this)
    private val toastMessages = arrayOf("隐藏成功", "取消隐藏成功", "设为精华成功", "取消精华成功", "置顶成功", "取消置顶成功", "设为公告成功", "取消公告成功")

    override fun getLayoutUI(): Int {
        return R.layout.fragment_recommended
    }

    override fun prepareData() {
        // Without a net_type argument the search is global.
        netType = arguments?.getString("net_type") ?:"global"
        if(!TextUtils.isEmpty(keyword)){
            mPresenter?.onDestroy()
            showLoading()
            this.onRefresh(swipeRefreshView)
        }
        dataReady = true
    }

    override fun setContent(content: String) {
        super.setContent(content)
        // A repeated keyword sends no request. The keyword is stored before the dataReady check so
        // that prepareData can pick it up later.
        if(content == keyword) return
        keyword = content
        if(!dataReady) return
        mPresenter?.onDestroy()
        showLoading()
        this.onRefresh(swipeRefreshView)
    }

    override fun initView() {
        super.initView()
        setupRefreshLayout()
        // On each host resume, every non-null item whose id containsPostId reports and that is not
        // yet liked gets isLike "1" and one more like, so likeCount "7" becomes "8". A null
        // likeCount stays null. The adapter is notified only if at least one item changed.
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                if (recyclerView == null) return
                val adapter = recyclerView.adapter
                if(null != adapter){
                    var size = 0
                    // This cast relies on the adapter installed by createAdapter at the end of
                    // initView.
                    val postAdapter = adapter as PostSearchCircleAdapter
                    val postList = postAdapter.items ?: return
                    postList.let {
                        for (i in it.indices) {
                            if(null != it[i] && containsPostId(it[i]!!.id)) {
                                if (it[i]!!.isLike != "1") {
                                    postAdapter.items?.get(i)?.isLike= "1"
                                    var likeCount: Int? = null
                                    postAdapter.items?.get(i)?.let {
                                        likeCount = if (it.likeCount != null) {
                                            Integer.parseInt(it.likeCount)
                                        } else
                                            null
                                    }
                                    if(null != likeCount){
                                        postAdapter.items?.get(i)?.likeCount = "${(likeCount!!+1)}"
                                    }
                                    size++
                                }
                            }
                        }
                    }
                    if(size > 0)
                        adapter.notifyDataSetChanged()
                }
            }
        })
        // This registration lets loginEvent receive LoginMessage, and onDestroy removes it.
        EventBus.getDefault().register(this)
        recyclerView.adapter = createAdapter(ArrayList<PostSearchCircleBean.ResultBean>())
    }

    private fun setupRefreshLayout(){
        swipeRefreshView.setRefreshHeader(BrasanixHeader(context))
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this@PostSearchCircleFragment)
        // Both gestures default to off when the arguments are missing. renderResult later resets
        // load-more from the size of each page.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh")?:false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore")?:false)
    }

    private fun createAdapter(mList:ArrayList<PostSearchCircleBean.ResultBean>):PostSearchCircleAdapter{
        val adapter =  PostSearchCircleAdapter()
        adapter.run {
            items = mList
            setTag2(this@PostSearchCircleFragment.javaClass.name)
            listener = PostSearchItemListener(this@PostSearchCircleFragment)
        }
        return adapter
    }

    /**
     * Article items take their extracted content, cover image and title and are flagged as
     * articles. Other items take their plain content, an empty image and the topic name. The id is
     * copied with !! in both paths, so a null id throws a NullPointerException.
     */
    fun toRecommendedBean(item: PostSearchCircleBean.ResultBean):RecommendedBean.ResultBean{
        val temp = RecommendedBean.ResultBean()
        if(item.mediaType == "article"){
            temp.content = item.articleExtractContent
            temp.communityImg = item.articleCoverImgUrl
            temp.topicName = item.articleTitle
            temp.isArticle = true
        }else{
            temp.content = item.content
            temp.communityImg = ""
            temp.topicName = item.topicName
            temp.id = item.id!!
        }
        temp.tbkRelationId = item.tbkRelationId
        temp.id = item.id!!
        return temp
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes the next successful reply replace the list instead of appending to
        // it. Page 1 is always requested here.
        page = 0
        when(netType){
            "global" -> {
                mPresenter?.publishComment(1,keyword)
            }
            "limit_circle" -> {
                mPresenter?.run {
                    // A missing circle_id is sent as an empty string. The !! throws if the
                    // fragment was created without arguments.
                    val circleId = arguments!!.getString("circle_id","")
                    this.publishComment(1,keyword,circleId)
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is not advanced here, only in renderResult, so a failed load-more asks for the same
        // page again.
        when(netType){
            "global" -> {
                mPresenter?.publishComment((page + 1),keyword)
            }
            "limit_circle" -> {
                mPresenter?.run {
                    val circleId = arguments!!.getString("circle_id","")
                    this.publishComment((page+1),keyword,circleId)
                }
            }
        }
    }

    override fun onHideLoading() {
    }

    override fun onCollectSuccess(result: JsonObject?, position: Int) {
        ToastUtils.showToast("收藏成功")
    }

    override fun onShowLoading() {
    }

    /**
     * Nothing happens unless result.updateTotal is non-null and the fragment is still attached to
     * a context.
     */
    override fun onIntegralUpdated(position: Int, bean: IntegralBean?) {
        bean?.run {
            val updateTotal = this.result?.updateTotal ?: return
            this@PostSearchCircleFragment.context?.run {
                notifyUpdate(this, updateTotal)
            }
        }
    }

    override fun onLoadFailed(throwable: Throwable?) {
        handleError(throwable)
    }

    override fun onLoadSuccess(bean: PostSearchCircleBean?) {
        renderResult(bean)
    }

    /**
     * Only first-page failures replace the content. A ServerResponseException with a message shows
     * that message, and any other failure shows the generic error. On later pages the loaded list
     * stays and only the spinners stop.
     */
    private fun handleError(throwable: Throwable?){
        if(page == 0){
            if(throwable is ServerResponseException){
                 if(!TextUtils.isEmpty(throwable.message))
                     showNetWork(throwable.message!!, R.drawable.empty_dynamic)
                 else
                     showError()
                mPresenter?.onDestroy()
            } else {
                showError()
            }
        }
        // Both indicators are finished because the failed call may have been either a refresh or a
        // load-more.
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
    }

    private fun renderResult(bean: PostSearchCircleBean?){
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        val tempList = bean?.result
        // more pages are expected only while a full page of 10 comes back
        swipeRefreshView.setEnableLoadMore(tempList?.size ?: 0 >= 10)
        // Example: a first page of 10 results replaces the list, enables load-more and sets page
        // to 1. A next page of 4 results is appended, sets page to 2 and disables load-more. An
        // empty first page shows the empty view and leaves page at 0.
        if(page == 0){
            if(null != tempList && tempList.size > 0){
                (recyclerView.adapter as PostSearchCircleAdapter).items = tempList
                showSuccess()
                page++
            }else{
                showEmpty("搜索结果为空",R.drawable.empty_search_content)
            }
        }else{
            // A null result appends nothing, but page still advances.
            tempList?.let { (recyclerView.adapter as PostSearchCircleAdapter).items?.addAll(it) }
            page++
        }
        // The adapter is notified in every path, including the empty one.
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun isIgnored(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //登录成功刷新数据源
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        // Repeats the search for the current keyword after login, but only once data and view have
        // both been set up.
        if(isDataInitiated && isInitView) prepareData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This ends the registration made in initView.
        EventBus.getDefault().unregister(this)
    }
}
