/*
 * Shows one comment with its replies, loaded by the presenter from the commentId extra and laid
 * out as a flat list in a multi-type RecyclerView. onCommentInfo rebuilds the list as the parent
 * comment, its first replies, and a load-more row when the server reports more. onReplyList
 * splices a fetched page in before that row. onCommentSaved appends a reply the user just sent.
 * Each child's viewType is rewritten so that it matches the child's place in the run of replies,
 * and hasMoreChildren records whether the load-more row is still at the end of the list.
 */
package com.brasanix.personal.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.customviews.dialog.PointDialog
import com.brasanix.personal.R
import com.brasanix.personal.adapter.ChildCommentAdapter
import com.brasanix.personal.adapter.CommentAdapter
import com.brasanix.personal.adapter.CommentLine2Adapter
import com.brasanix.personal.adapter.CommentLineAdapter
import com.brasanix.personal.adapter.LoadMoreAdapter
import com.brasanix.personal.dialog.CommentDialog
import com.brasanix.personal.entry.ChildCommentBean
import com.brasanix.personal.entry.CommentBean
import com.brasanix.personal.entry.CommentInfoData
import com.brasanix.personal.entry.CommentReplyListData
import com.brasanix.personal.entry.LoadMoreBean
import com.brasanix.personal.entry.SaveCommentData
import com.brasanix.personal.model.CommentRepository
import com.brasanix.personal.presenter.CommentPresenter
import com.brasanix.personal.mvp.view.CommentView
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 评论详情
 */
@Route(path = "/circle1/personal/comment")
class CommentDetailActivity : ZmtMvpActivity<CommentRepository, CommentView, CommentPresenter>(), CommentView, OnRefreshLoadMoreListener {
    override fun getTitleBarView(): TitleBar? = findViewById(R.id.titleBar)

    override fun getLoadSirView(): Any? = null

    override fun getLayoutUI(): Int = R.layout.activity_comment_detail_layout

    /**
     * Set by onCommentInfo; its referenceUserId is compared with the stored user when a reply is
     * saved.
     */
    var comment: CommentBean? = null

    val typeLabels = HashMap<Int, String>()

    override fun initData() {
        // The detail loads once on open by calling onRefresh directly, without waiting for a pull.
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
        onRefresh(smartRefreshLayout)
    }

    var mediaType : String? = null

    var commentDialog : CommentDialog? = null

    private var adapter: MultiTypeAdapter? = null

    /**
     * The adapter's rows, in this order: the parent CommentBean, then ChildCommentBean replies,
     * then an optional LoadMoreBean at the end. Methods below change this list and then notify the
     * adapter.
     */
    lateinit var items: MutableList<Any>

    override fun initView() {
        initTitleBar("评论详情")
        mediaType = intent.getStringExtra("mediaType")
        var rightText = "帖子详情"
        // A null or unknown mediaType falls to else, so the title bar shows 帖子详情.
        when(mediaType){
            //回答
            "answer" -> {
                rightText = "回答"
            }
            //文章
            "article" -> {
                rightText = "文章详情"
            }
            //帖子
            else -> {
                rightText = "帖子详情"
            }


        }


        findViewById<TitleBar>(R.id.titleBar).setRightAction(com.brasanix.personal.activity.CommentDetailActionListener(this, rightText, rightText), rightText)





        mImmersionBar?.titleBar(titleBarV)?.statusBarColor(R.color.white)?.fitsSystemWindows(true)?.init()

        commentDialog = CommentDialog(this)


        val loadmore = LoadMoreAdapter()
        val parent = CommentAdapter()
        val child = ChildCommentAdapter(baseContext)
        val line = CommentLineAdapter()
        val line2 = CommentLine2Adapter()
        items = mutableListOf()
        adapter = MultiTypeAdapter()
        adapter?.register(LoadMoreBean::class.java, loadmore)
        adapter?.register(String::class.java, line)
        adapter?.register(CommentBean::class.java, parent)
        adapter?.register(ChildCommentBean::class.java, child)
        // Registered as the boxed Integer class, because list items of Kotlin Int are stored as
        // java.lang.Integer and would not match the primitive int class.
        adapter?.register(Int::class.javaObjectType, line2)
        adapter!!.items = items
        findViewById<RecyclerView>(R.id.base_recycler).adapter = adapter
        findViewById<RecyclerView>(R.id.base_recycler).layoutManager = LinearLayoutManager(this)
        // The load-more row fetches the next page of replies; a tap on a comment or reply, or on
        // the edit box, opens the reply dialog, whose send goes to CommentReplyListener.
        loadmore.onLoadMoreInterface = CommentDetailLoadMoreListener(this)
        parent.itemClicker = CommentItemListener(this)
        child.itemClicker = ChildCommentItemListener(this)
        val commentsEdit = findViewById<TextView>(R.id.commentsEdit)
        commentsEdit.setOnClickListener(ParentCommentClickListener(this))

        setupRefreshLayout()
        commentDialog?.setListener(CommentReplyListener(this))
    }

    private fun setupRefreshLayout() {
        val swipeHeader = BrasanixHeader(baseContext)
        val swipeRefreshLayout = findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
        swipeRefreshLayout.setRefreshHeader(swipeHeader)
        swipeRefreshLayout.setHeaderHeight(50f)
        swipeRefreshLayout.setHeaderMaxDragRate(1.5f)
        swipeRefreshLayout.setOnRefreshLoadMoreListener(this)
        // Pull-up paging is switched off; further replies are paged through the load-more row
        // instead.
        swipeRefreshLayout.setEnableLoadMore(false)
    }

    var selectedPosition = -1
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The commentId is read again on every refresh, so a pull reloads the same comment. The
        // reply arrives in onCommentInfo or onError.
        val commentId = intent.getStringExtra("commentId")
        mPresenter?.loadComment(commentId)
    }

    /**
     * Cleared when a page of replies arrives or a request fails.
     */
    var loading = false
    /**
     * True while a load-more row ends the list; onCommentSaved relies on this to treat the last
     * item as that row.
     */
    private var hasMoreChildren = false
    override fun onCommentInfo(result: CommentInfoData) {
        if(result.result != null){
            // The whole list is rebuilt, so replies that were paged in earlier are dropped on
            // refresh.
            items.clear()
            hasMoreChildren = false
            items.add(result.result)
            comment = result.result

            findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
            val childSize = result.result.childComment.list.size
            // For example, total 7 with 3 replies in the list gives hasMore 4. With no replies in
            // the list, the loop below does not run.
            val hasMore = result.result.childComment.total - childSize
            for (index in 0..(childSize - 1)){
                val child = result.result.childComment.list[index] as ChildCommentBean
                items.add(child)
                // A single reply gets 4, the first gets 1, middle ones get 3, and the last gets 2.
                // When more replies remain, the last one gets 3 instead and is followed by a
                // LoadMoreBean carrying the remaining count.
                if(childSize == 1){
                    child.viewType = 4
                }else if(index == 0){
                    child.viewType = 1
                }else if(index == childSize -1){
                    if(hasMore > 0){
                        child.viewType = 3
                        val loadmore = LoadMoreBean(child.pid, hasMore)
                        loadmore.rePlayId = child.id
                        items.add(loadmore)
                        hasMoreChildren = true
                    }else{
                        child.viewType = 2
                    }
                }else{
                    child.viewType = 3
                }
            }
            adapter?.notifyDataSetChanged()
            findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            findViewById<ImageView>(R.id.empty_baseimg).visibility = View.GONE
        }else{
            //empty
            findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
            findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.empty_baseimg).visibility = View.VISIBLE
        }
    }

    override fun onError(error: String) {
        ToastUtils.showToast(error)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
        loading = false
    }

    override fun onReplyList(result: CommentReplyListData, position: Int) {
        // A position that no longer points at a load-more row, for example after a refresh rebuilt
        // the list, is ignored.
        if(items[position] !is LoadMoreBean){
            return
        }
        var loadmore = items[position] as LoadMoreBean
        items.addAll(position, result.result)
        adapter!!.notifyItemRangeInserted(position, result.result.size)
        // For example, moreSize 5 with 3 fetched leaves a row showing 2 and moves to the next
        // page; moreSize 2 with 2 fetched removes the row.
        if(loadmore.moreSize > result.result.size){
            loadmore.moreSize -= result.result.size
            loadmore.page ++
            adapter?.notifyItemChanged(position + result.result.size)
            hasMoreChildren = true
        }else{
            // After the insert, the load-more row sits directly after the new replies.
            items.removeAt(position + result.result.size)
            adapter?.notifyItemRemoved(position + result.result.size)
            (result.result[result.result.size -1] as ChildCommentBean).viewType = 2
            hasMoreChildren = false
        }
        loading = false
    }

    override fun onCommentSaved(result: SaveCommentData, child: ChildCommentBean) {
        ToastUtils.showToast("评论成功")
        // While replies are still unloaded, the new reply is not shown; the load-more count goes
        // up by one so that it is fetched with a later page.
        if(hasMoreChildren){
            val loadmore = items[items.size - 1] as LoadMoreBean
            loadmore.moreSize ++
            adapter?.notifyItemChanged(items.size - 1)
        }else{
            // Uses the server-assigned id so that later replies to this child can refer to it.
            child.id = result.result.commentId.toString()
            val last = items[items.size - 1]
            // If the parent is the last row, the new reply is the only child and gets 4. Otherwise
            // the old last child becomes a middle row (3) and the new one becomes the last (2).
            if(last is CommentBean){
                child.viewType = 4
            }else if(last is ChildCommentBean){
                last.viewType = 3
                child.viewType = 2
            }
            // isEmp is set to "2" when the comment's referenceUserId equals the userID kept in
            // AppPrefs.
            if(comment?.referenceUserId == AppPrefs.getString("userID")){
                child.isEmp = "2"
            }
            // The old last row is rebound because its viewType may have just changed.
            adapter?.notifyItemChanged(items.size - 1)
            items.add(child)
            adapter?.notifyItemInserted(items.size - 1)
        }
        // A positive updateTotal is shown in a PointDialog as a number.
        if(result.result.updateTotal > 0){
            val pointDialog = PointDialog(this)
            pointDialog.showPoint(result.result.updateTotal.toString())
        }
    }

    class CommentDetailActionListener(private val activity: CommentDetailActivity, private val type: String, val rightText: String) : TitleBar.Action(rightText) {
        fun onClick(view: View?, action: String) {

            when (action) {
                rightText -> {

                }
            }
        }
    }
}
