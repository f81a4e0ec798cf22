/*
 * Shows a paged list of comments in an MVP fragment. The presenter loads pages of 20 and returns
 * them through onCommentsLoaded or onError. Those callbacks update the shared comments list, the
 * adapter, the load-more footer and the empty-state views. prepareData loads page 1, which
 * replaces the list; later pages come from scrolling to the end, which increments page before the
 * request. initView must run before any result arrives, since it registers with EventBus, sets up
 * the refresh layout and binds the adapter to the list.
 */
package com.brasanix.personal.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fensato.www.eventbus.RefreshMsg
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.utils.LogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.brasanix.personal.R
import com.brasanix.personal.adapter.CommentItemAdapter
import com.brasanix.personal.entry.CommentListData
import com.brasanix.personal.model.CommentListRepository
import com.brasanix.personal.mvp.view.CommentListView
import com.brasanix.personal.presenter.CommentListPresenter
import com.brasanix.tools.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommentFragment :BaseMVPFragment<CommentListRepository, CommentListView, CommentListPresenter>(),CommentListView,OnLoadMoreListener{

    private var adapter: CommentItemAdapter? = null
    /**
     * Set once a result leaves comments non-empty; gates marking items read in setUserVisibleHint.
     */
    private var hasData = false
    /**
     * Page index starting at 1; raised before each load-more request and lowered again by onError
     * if that request fails.
     */
    private var page=1
    /**
     * The adapter holds this same list instance, so changes appear after notifyDataSetChanged.
     */
    var comments = ArrayList<CommentListData.ResultBean>()//评论
    private var unreadCount = 0
    override fun getLayoutUI(): Int =R.layout.news_comment_layout

    override fun prepareData() {
        page=1
        presenter?.loadCommentList(page, 20)
    }

    override fun initView() {
        LogUtils.verboseWithTag("XiaoMingMsg","Init开始初始化")
        EventBus.getDefault().register(this)
        initRefresh()

        view?.findViewById<RecyclerView>(R.id.base_recycler)!!.layoutManager = VirtualLayoutManager(context!!)
        adapter = CommentItemAdapter(comments)
        view?.findViewById<RecyclerView>(R.id.base_recycler)!!.adapter = adapter
    }

    override fun onCommentsLoaded(result: CommentListData) {
        view?.findViewById<LinearLayout>(R.id.llLoading)!!.visibility=View.GONE
        view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.finishLoadMore()
        view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.finishRefresh()
        // A null or empty result on page 1 keeps the current list; on a later page it means no
        // more data, so load more is turned off.
        if(result.result!=null&&result.result.size>0){
            if(page==1){
                comments.clear()
                comments.addAll(result.result)

                // The unread count is requested only with the first page, not on each load-more.
                presenter?.loadReadCount("COMMENT")

            }else{
                comments.addAll(result.result)
            }
            adapter?.notifyDataSetChanged()
            view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.setEnableLoadMore(true)
        }else{
            if(page!=1){
                view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.setEnableLoadMore(false)
            }
        }
        // Empty-state views follow the accumulated list, not the latest page, so an empty later
        // page keeps the list visible.
        if(comments.size==0){
            view?.findViewById<ImageView>(R.id.empty_baseimg)!!.setImageResource(R.drawable.empty_announcement)
            view?.findViewById<ImageView>(R.id.empty_baseimg)!!.visibility=View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_empty)!!.visibility=View.VISIBLE
        }else{
            view?.findViewById<ImageView>(R.id.empty_baseimg)!!.visibility=View.GONE
            view?.findViewById<TextView>(R.id.tv_empty)!!.visibility=View.GONE
            hasData=true
        }
        // Listeners are set again on every result, each time as new instances bound to this
        // fragment.
        adapter?.setOnItemClickListener(CommentItemClickListener(this))

        adapter?.setOnItemChildClickListener(CommentChildClickListener(this))
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isDataInitiated comes from the base class; once data exists, any change of the hint
        // marks every loaded item read locally, whatever its value.
        if(isDataInitiated&&hasData){
            for(item in comments){
                item.isRead=1
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onError(error: String) {
        ToastUtils.showToastIfEnabled(error)
        view?.findViewById<LinearLayout>(R.id.llLoading)!!.visibility=View.GONE
        // Only a failed load-more past page 1 rolls page back, so the next scroll retries it; e.g.
        // page 3 fails, page becomes 2, and the next onLoadMore asks for 3 again.
        if(view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.state==RefreshState.Loading && page>1){
            page--
        }
        view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.finishLoadMore()
        view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.finishRefresh()
        if(comments.size==0){
            view?.findViewById<ImageView>(R.id.empty_baseimg)!!.setImageResource(R.drawable.empty_announcement)
            view?.findViewById<ImageView>(R.id.empty_baseimg)!!.visibility=View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_empty)!!.visibility=View.VISIBLE
        }else{
            view?.findViewById<ImageView>(R.id.empty_baseimg)!!.visibility=View.GONE
            view?.findViewById<TextView>(R.id.tv_empty)!!.visibility=View.GONE
            hasData=true
        }
    }



    private fun initRefresh() {
        val header = BrasanixHeader(context)
        view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.setHeaderHeight(50f)
        view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.setHeaderMaxDragRate(1.5f)
        // Pull-to-refresh is off; only bottom load-more is active, firing onLoadMore automatically
        // when the list reaches its end.
        view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.setEnableRefresh(false)
        view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.setOnLoadMoreListener(this)
        view?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!.setEnableAutoLoadMore(true)

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        presenter?.loadCommentList(page, 20)
    }

    override fun onUnreadCountChanged(count: Int) {
        unreadCount=count
    }

    /**
     * EventBus requires at least one subscriber method on a registered object, so this handler
     * lets the register call in initView succeed.
     */
    @Subscribe
    fun refreshMsgNum(event: RefreshMsg) {
    }
    override fun onDestroy() {
        // Unregisters before super, pairing with the register in initView so a destroyed fragment
        // receives no events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        LogUtils.verboseWithTag("XiaoMingMsg","关闭")

    }

    override fun isIgnored(): Boolean = true

    override fun onDestroyView() {


        super.onDestroyView()
    }
}
