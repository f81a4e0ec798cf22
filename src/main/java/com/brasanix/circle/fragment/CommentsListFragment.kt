/*
 * Shows a topic's comments in one RecyclerView, driven by presenter callbacks, by flattening
 * comments, nested replies, "load more" rows and dividers into the item list of a
 * MultiTypeAdapter. prepareData and onRefresh start page 1; for comments_list, the previews
 * response and the regular page-1 response are counted in requestCount and buffered in commentList
 * until pageThreshold responses arrive, then rendered together with previews first.
 * addCommentsToAdapter builds the rows and increments pageNum, and pageNum == 0 decides whether
 * rows replace or extend the list and whether errors take over the screen. addComment inserts a
 * just-posted comment locally without reloading, using the row layout that addCommentsToAdapter
 * produces.
 */
package com.brasanix.circle.fragment

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CommentAdapter
import com.brasanix.circle.adapter.CommentChildAdapter
import com.brasanix.circle.adapter.CommentLineAdapter
import com.brasanix.circle.adapter.CommentLineTwoAdapter
import com.brasanix.circle.adapter.CommentLoadMoreAdapter
import com.brasanix.circle.bean.CommentBean
import com.brasanix.circle.bean.CommentChildBean
import com.brasanix.circle.bean.CommentLineOneBean
import com.brasanix.circle.bean.CommentLineTwoBean
import com.brasanix.circle.bean.CommentLoadMoreBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.SaveCommentBean
import com.brasanix.circle.model.CommentRepository
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.presenter.ContentCommentPresenter
import com.brasanix.circle.view.CommentView
import com.brasanix.tools.prefs.AppPrefs
import kotlinx.android.synthetic.main.fragment_comments_list.*
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Serves as both the refresh and load-more listener of swipeRefreshView and the CommentView the
 * presenter reports results to.
 */
class CommentsListFragment : CircleBaseFragment<CommentRepository, CommentView, ContentCommentPresenter>(),
    com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, CommentView {
    override fun getLayoutUI(): Int = R.layout.fragment_comments_list
    override fun useLoadSir(): Boolean = false

    companion object Factory {
        /**
         * The keys written here are read back in initView, initRefreshLayout, createAdapter and
         * the request methods; topic_id and topic_main_id are required, because later reads throw
         * NullPointerException when they are missing.
         */
        fun newInstance(
            typeMsg: String,
            type: String,
            topicId: String,
            topicMainId: String,
            isRefresh: Boolean,
            isLoadMore: Boolean
        ): CommentsListFragment {
            val b = Bundle()
            b.putString("type_msg", typeMsg)
            b.putString("type", type)
            b.putString("topic_main_id", topicMainId)
            b.putBoolean("is_refresh", isRefresh)
            b.putBoolean("is_loadmore", isLoadMore)
            b.putString("topic_id", topicId)
            val fragment = CommentsListFragment()
            fragment.arguments = b
            return fragment
        }
    }

    var itemClickListener: ItemClickListener? = null
    /**
     * Set by the host; every response and error path calls onLoadFinished(true) on it.
     */
    var stateListener: StateListener? = null
    var number: Int? = null

    /**
     * Only comments_list and cat_poster send requests in onRefresh and onLoadMore; any other value
     * sends nothing.
     */
    var type: String = "" // comments_list: 更多评论列表; cat_poster
    /**
     * type_common requests go through loadComments and type_answer through loadMore; any other
     * value requests nothing.
     */
    private var typeMsg: String = "" //type_answer:回复列表;type_common:常规评论列表

    /**
     * Counts the pages already added to the list. Requests ask for pageNum + 1, so the first
     * request is page 1.
     */
    private var pageNum = 0

    //最后评论时间
    private var lastCreateTime = ""

    //评论列表
    private var commentList: ArrayList<CommentBean.ResultBean>? = null

    /**
     * The type and typeMsg defaults apply when arguments are absent. The adapter starts with an
     * empty mutable list, so prepareData can clear it and addComment can insert into it.
     */
    override fun initView() {
        super.initView()
        type = arguments?.getString("type", "comments_list") ?: "comments_list"
        typeMsg = arguments?.getString("type_msg", "type_common") ?: "type_common"
        initRefreshLayout()
        // context!! throws if the fragment is not attached when the view is set up.
        commentsRecyclerView.layoutManager = LinearLayoutManager(context!!)
        commentsRecyclerView.adapter = createAdapter(arrayListOf())
        // The failure view's error_btn gets a CommentsClickListener bound to this fragment; the
        // same view also serves as the empty and error screen.
        failure.findViewById<View>(R.id.error_btn).setOnClickListener(CommentsClickListener(this))
    }


    /**
     * Refresh and load-more start disabled unless their argument flags are true; showCommentList
     * and appendCommentList later turn load-more on or off based on each page's size.
     */
    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        swipeRefreshView.setRefreshHeader(header)
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh", false) ?: false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore", false) ?: false)
    }

    /**
     * Clears the list and resets the merge state, then loads page 1; this is the only place that
     * requests the previews.
     */
    override fun prepareData() {
        loading.visibility = View.VISIBLE
        failure.visibility = View.GONE
        // The items are cleared in place and the adapter notified, so old rows vanish while the
        // loading overlay shows.
        val adapter = commentsRecyclerView.adapter
        if (adapter != null) {
            (adapter as MultiTypeAdapter).items?.apply {
                this.clear()
                adapter.notifyDataSetChanged()
            }
        }
        // Must be reset before the requests below, or a stale count could merge a single
        // response early. cat_poster sends only the regular request.
        requestCount = if (type == "comments_list") 0 else pageThreshold - 1
        // -1 means no preview section, so no index in addCommentsToAdapter matches hotCount - 1
        // and no CommentLineTwoBean is added.
        hotCount = -1
        commentList = null
        // 最近讨论
        when (type) {
            "comments_list" -> mPresenter?.loadPreviews(arguments?.getString("topic_id") ?: throw NullPointerException())
        }
        // Calling onRefresh directly also sets pageNum to 0, so the first response replaces the
        // list.
        onRefresh(swipeRefreshView)
    }

    /**
     * isLevel 0 inserts a new top-level comment, 1 a reply under the comment at position, and 2 a
     * reply to the nested row at position. Each bean is built from AppPrefs and the save response,
     * and no reload is requested.
     */
    fun addComment(isLevel: Int, position: Int, saveCommentBean: SaveCommentBean) {
        showSuccess()
        if (isLevel == 0) {
            val cBean = CommentBean.ResultBean()
            cBean.id = saveCommentBean.result.commentId
            cBean.nickName = AppPrefs.getString("user_nickname")
            cBean.headImgUrl = AppPrefs.getString("user_headimage")
            cBean.content = saveCommentBean.result.content
            cBean.userId = AppPrefs.getString("userID")
            // A new comment starts unliked with zero likes and a fixed "just now" label.
            cBean.userLike = "false"
            cBean.likeCount = "0"
            cBean.timeView = "刚刚"
            cBean.referenceUserId = saveCommentBean.result.referenceUserId
            cBean.referenceUserNickName = saveCommentBean.result.referenceUserNickName
            cBean.imageArray = saveCommentBean.result.imageArray
            cBean.isEmp = saveCommentBean.result.isEmp
            val isOfficial = AppPrefs.getString("user_isOficial")
            val ownerImgUrl = AppPrefs.getString("user_onwer_url")
            // The official flag is stored as the string "true", not as a boolean.
            if (isOfficial == "true") {
                cBean.officialType = "1"
            }
            if (!TextUtils.isEmpty(ownerImgUrl)) {
                cBean.isOwner = "1"
                cBean.ownerLevelImg = ownerImgUrl
            }
            // The loop picks the slot below the preview section. It counts ResultBean rows, stops
            // at the fourth, and remembers the index after the last CommentLineTwoBean seen.
            // Example: items [A, line, B, LineTwo, C, …] give resultPosition 4, and with no
            // LineTwo the comment goes to index 0.
            val adapter = commentsRecyclerView.adapter as MultiTypeAdapter
            var resultPosition = 0
            var size = 0
            for (i in 0 until adapter.items.size) {
                if (adapter.items[i] is CommentBean.ResultBean) {
                    size++
                }
                if (adapter.items[i] is CommentLineTwoBean) {
                    resultPosition = i + 1
                }
                if (size == 4) {
                    break
                }
            }
            ((commentsRecyclerView.adapter as MultiTypeAdapter).items as ArrayList<Any>).add(resultPosition, cBean)
            // A divider follows the new comment only when rows come after it; in an empty list the
            // size becomes 1, which equals resultPosition + 1, so no divider is added.
            if (adapter.items.size != resultPosition + 1) {
                ((commentsRecyclerView.adapter as MultiTypeAdapter).items as ArrayList<Any>).add(resultPosition + 1, CommentLineOneBean())
            }
            commentsRecyclerView.adapter!!.notifyDataSetChanged()

        } else if (isLevel == 1) {
            val adapter = commentsRecyclerView.adapter as MultiTypeAdapter
            val items = adapter.items as ArrayList<Any>
            var isMore = false
            var insertCount = 0
            // Scans the rows after position up to the next top-level comment. It counts the
            // existing nested rows and takes isShow from their load-more row. Example: position 5
            // with children at 6 and 7 and load-more at 8 gives insertCount 2.
            for (i in position until items.size) {
                if (i != position) {
                    val obj = items[i]
                    if (obj is CommentChildBean.ListBean) {
                        insertCount += 1
                    }
                    if (obj is CommentLoadMoreBean) {
                        isMore = obj.isShow
                    }
                    if (obj is CommentBean.ResultBean) { // 如果再往下走是其他回帖；就跳出
                        break
                    }
                }
            }
            // When hidden replies remain (isShow true), nothing is inserted and only the adapter
            // is notified.
            if (!isMore) { // 楼中楼更多还没加载
                val childBean = CommentChildBean.ListBean()
                childBean.nickName = AppPrefs.getString("user_nickname")
                childBean.userId = AppPrefs.getString("userID")
                childBean.headImgUrl = AppPrefs.getString("user_headimage")
                childBean.content = saveCommentBean.result.content
                childBean.commentBean = saveCommentBean.result.resultBean
                childBean.id = saveCommentBean.result.commentId
                childBean.referenceUserNickName = saveCommentBean.result.referenceUserNickName
                childBean.isEmp = saveCommentBean.result.isEmp
                ((commentsRecyclerView.adapter as MultiTypeAdapter).items as ArrayList<Any>).add(position + insertCount + 1, childBean)
                // A first reply also gets a hidden load-more row, which matches the
                // child-then-load-more shape addCommentsToAdapter builds for a single child.
                if (insertCount == 0) {
                    val moreBean = CommentLoadMoreBean()
                    moreBean.isShow = false
                    ((commentsRecyclerView.adapter as MultiTypeAdapter).items as ArrayList<Any>).add(position + insertCount + 2, moreBean)
                }
            }
            commentsRecyclerView.adapter!!.notifyDataSetChanged()
        } else if (isLevel == 2) {
            val adapter = commentsRecyclerView.adapter as MultiTypeAdapter
            val items = adapter.items as ArrayList<Any>
            var isUpdateLoad = false
            var insertPosition = position + 1
            // Finds the first load-more row after position; the new reply goes directly above it,
            // or at position + 1 when there is none.
            for (i in position until items.size) {
                if (i != position) {
                    val obj = items[i]
                    if (obj is CommentLoadMoreBean) {
                        isUpdateLoad = obj.isShow
                        insertPosition = i
                        break
                    }
                }
            }
            // A visible load-more row means more replies are still unloaded, so the reply is not
            // inserted here.
            if (!isUpdateLoad) { // 点击楼中楼的回复按钮
                val childBean = CommentChildBean.ListBean()
                childBean.nickName = AppPrefs.getString("user_nickname")
                childBean.userId = AppPrefs.getString("userID")
                childBean.headImgUrl = AppPrefs.getString("user_headimage")
                childBean.content = saveCommentBean.result.content
                childBean.commentBean = saveCommentBean.result.resultBean
                childBean.id = saveCommentBean.result.commentId
                childBean.referenceUserNickName = saveCommentBean.result.referenceUserNickName
                childBean.isEmp = saveCommentBean.result.isEmp
                ((commentsRecyclerView.adapter as MultiTypeAdapter).items as ArrayList<Any>).add(insertPosition, childBean)
            }
            commentsRecyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Registers one binder per bean class, so the order of beans in items is exactly the order of
     * rendered rows. topic_main_id must be present or NullPointerException is thrown.
     */
    private fun createAdapter(items: ArrayList<Any>): MultiTypeAdapter {
        val adapter = MultiTypeAdapter()
        val commentAdapter = CommentAdapter()
        commentAdapter.listener = CommentItemClickListener(this)
        val commentChildAdapter = CommentChildAdapter(arguments?.getString("topic_main_id") ?: throw NullPointerException())
        commentChildAdapter.onReplyClick(CommentChildClickListener(this))
        val loadMoreProvider = CommentLoadMoreAdapter()
        loadMoreProvider.onMoreClick(CommentLoadMoreListener(this))
        adapter.register(CommentBean.ResultBean::class.java, commentAdapter)
        adapter.register(CommentChildBean.ListBean::class.java, commentChildAdapter)
        adapter.register(CommentLineOneBean::class.java, CommentLineAdapter())
        adapter.register(CommentLineTwoBean::class.java, CommentLineTwoAdapter())
        adapter.register(CommentLoadMoreBean::class.java, loadMoreProvider)
        adapter.items = items
        return adapter
    }

    // 下拉刷新：从第一页重新加载
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always restarts from page 1. The items are replaced because
        // addCommentsToAdapter replaces rather than appends while pageNum is 0.
        pageNum = 0
        // Empties the merge buffer. requestCount is not reset here, so on a pull-to-refresh it is
        // already at or past pageThreshold and page 1 renders as soon as it arrives.
        commentList = null
        when (type) {
            "comments_list" -> {
                when (typeMsg) {
                    "type_common" -> {
                        // comments_list with type_common passes "" as the time anchor on page 1;
                        // onLoadMore passes lastCreateTime instead.
                        mPresenter?.loadComments(
                            pageNum + 1,
                            arguments?.getString("topic_id") ?: throw NullPointerException(),
                            ""
                        )
                    }
                    "type_answer" ->
                        mPresenter?.loadMore(
                            pageNum + 1,
                            arguments?.getString("topic_id") ?: throw NullPointerException()
                        )
                }
            }
            "cat_poster" -> {
                when (typeMsg) {
                    "type_common" -> {
                        // cat_poster sends isEmp "2" and no time anchor, on both refresh and
                        // load-more.
                        mPresenter?.loadComments(page = pageNum + 1, contentId = arguments?.getString("topic_id") ?: throw NullPointerException(), isEmp = "2")
                    }
                    "type_answer" ->
                        mPresenter?.loadMore(
                            pageNum + 1,
                            arguments?.getString("topic_id") ?: throw NullPointerException(),
                            "2"
                        )
                }
            }
        }
    }

    // 上拉加载下一页
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum has already been incremented by addCommentsToAdapter, so after the first page
        // this asks for page 2, then 3, and so on.
        when (type) {
            "comments_list" -> {
                when (typeMsg) {
                    "type_common" -> mPresenter?.loadComments(
                        pageNum + 1,
                        arguments?.getString("topic_id") ?: throw NullPointerException(),
                        lastCreateTime
                    )
                    "type_answer" ->
                        mPresenter?.loadMore(
                            pageNum + 1,
                            arguments?.getString("topic_id") ?: throw NullPointerException()
                        )
                }
            }
            "cat_poster" -> {
                when (typeMsg) {
                    "type_common" -> mPresenter?.loadComments(page = pageNum + 1, contentId = arguments?.getString("topic_id") ?: throw NullPointerException(), isEmp = "2")
                    "type_answer" ->
                        mPresenter?.loadMore(
                            pageNum + 1,
                            arguments?.getString("topic_id") ?: throw NullPointerException(),
                            "2"
                        )
                }
            }
        }
    }

    /**
     * Shares handleError with onRefreshError.
     */
    fun onError(t: Throwable) {
        handleError(t)
    }

    /**
     * Stops both spinners every time, but replaces the screen with the failure view only while no
     * page has been added (pageNum 0). A server message is shown as the text when it is non-empty,
     * otherwise the generic network error.
     */
    private fun handleError(t: Throwable) {
        stateListener?.onLoadFinished(true)
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        if (pageNum == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic, true, true) }
                } else {
                    showError()
                }
                mPresenter?.onDestroy()
            } else {
                showError()
                mPresenter?.onDestroy()
            }
        }
    }

    override fun onRefreshError(t: Throwable) {
        handleError(t)
    }


    /**
     * Routes to handleLoadError, which takes the same steps as handleError.
     */
    override fun onLoadMoreError(t: Throwable) {
        handleLoadError(t)
    }

    /**
     * Same steps as handleError: the spinners always stop, and the failure view appears only
     * before the first page has been added.
     */
    private fun handleLoadError(t: Throwable) {
        stateListener?.onLoadFinished(true)
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        if (pageNum == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic, true, true) }
                } else {
                    showError()
                }
                mPresenter?.onDestroy()
            } else {
                showError()
                mPresenter?.onDestroy()
            }
        }
    }
    /**
     * Shares handleLoadError with onLoadMoreError.
     */
    override fun onLoadError(t: Throwable) {
        handleLoadError(t)
    }

    /**
     * Unlike handleError, this has no pageNum check and does not stop the spinners; it always
     * switches to the failure view.
     */
    override fun onRequestFailed(t: Throwable) {
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let { showNetWork(it, R.drawable.empty_dynamic, true, true) }
            } else {
                showError()
            }
            mPresenter?.onDestroy()
        } else {
            showError()
            mPresenter?.onDestroy()
        }
    }

    /**
     * Does nothing; empty results are handled in addCommentsToAdapter through showEmpty.
     */
    override fun onDataEmpty() {

    }

    //最近讨论数量
    private var hotCount = -1
    /**
     * The number of page-1 responses to collect before rendering: previews plus regular comments
     * for comments_list.
     */
    private val pageThreshold = 2
    /**
     * Counts page-1 responses since prepareData; prepareData sets it to 1 for non-comments_list
     * types so that one response is enough.
     */
    private var requestCount = 0
    /**
     * Marks every preview as isHot and merges it with the regular page in either arrival order. If
     * previews arrive first, requestCount is 1 and they are buffered; the regular page then
     * appends after them. If the regular page arrives first, the previews are prepended with
     * addAll(0, …). Either way, previews come first.
     */
    override fun onHotCommentsLoaded(t: CommentBean?) {
        val list = t?.result
        requestCount++
        list?.forEach {
            it.isHot = true
        }
        // A null list still counts toward requestCount but buffers nothing, so the regular page
        // later renders alone.
        if (list != null) {
            if (list.size > 0) {
                // hotCount is only set for a non-empty list; that index places the
                // CommentLineTwoBean divider after the last preview.
                hotCount = list.size
            }
            if (requestCount >= pageThreshold) {
                if (commentList == null) { // 这说明常规的评论未加载出来
                    addCommentsToAdapter(list)
                    commentsRecyclerView.adapter!!.notifyDataSetChanged()
                } else { // 常规评论先加出来了
                    commentList?.run {
                        commentList?.addAll(0, list)
                        addCommentsToAdapter(commentList ?: throw NullPointerException())
                        commentsRecyclerView.adapter!!.notifyDataSetChanged()
                    }
                }
            } else {
                commentList = list
            }
        }
    }

    override fun onCommentsLoaded(t: CommentBean?) {
        showCommentList(t)
    }

    /**
     * Shared by onCommentsLoaded and onMoreCommentsLoaded. Page 1 goes through the requestCount
     * merge, and later pages are appended directly.
     */
    private fun showCommentList(t: CommentBean?) {
        stateListener?.onLoadFinished(true)
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        val list = t?.result
        // Load-more stays on only when a full page of at least 10 comes back; for example, 7
        // results or a null list turn it off.
        swipeRefreshView.setEnableLoadMore((list?.size ?: 0) >= 10)
        // Only page-1 responses count toward pageThreshold, so later pages never touch
        // requestCount.
        if (pageNum == 0)
            requestCount++
        if (list != null) {
            if (pageNum == 0) {
                if (list.size > 0) {
                    // The first item's createTime becomes the time anchor onLoadMore sends with
                    // later comments_list pages.
                    lastCreateTime = list[0].createTime
                }
            }
            if (pageNum == 0) {
                if (requestCount >= pageThreshold) {
                    if (commentList == null) {
                        addCommentsToAdapter(list)
                    } else {
                        commentList?.run {
                            // The regular page goes after the buffered previews, keeping the
                            // previews on top.
                            commentList?.addAll(list)
                            addCommentsToAdapter(commentList ?: throw NullPointerException())
                        }
                    }
                    commentsRecyclerView.adapter!!.notifyDataSetChanged()
                } else {
                    commentList = list
                }
            } else {
                addCommentsToAdapter(list)
                commentsRecyclerView.adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onMoreCommentsLoaded(t: CommentBean?) {
        showCommentList(t)
    }

    /**
     * Only result.updateTotal is passed to notifyUpdate; nothing happens when the bean, its result
     * or the context is null.
     */
    override fun onIntegralLoaded(t: Int?, bean: IntegralBean?) {
        bean?.result?.run {
            val total = this.updateTotal
            this@CommentsListFragment.context?.let { notifyUpdate(it, total) }
        }
    }


    override fun onReplyListLoaded(t: CommentBean?) {
        appendCommentList(t)
    }

    override fun onChildListLoaded(t: CommentBean?) {
        appendCommentList(t)
    }


    /**
     * Renders reply and child lists without the requestCount merge; each call goes through
     * addCommentsToAdapter, so the first replaces the rows and later ones append.
     */
    private fun appendCommentList(t: CommentBean?) {
        stateListener?.onLoadFinished(true)
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        val list = t?.result
        swipeRefreshView.setEnableLoadMore((list?.size ?: 0) >= 10)
        if (list != null) {
            addCommentsToAdapter(list)
            commentsRecyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Flattens each comment into rows: the parent, then its nested rows, then a divider before the
     * next parent. The first child is tagged "start". A single child is followed by a hidden
     * load-more row, and the last of several children by a load-more row that is visible when
     * total > 3. Example: total 5 with 3 children returned gives parent, child, child, child, then
     * load-more with count "2".
     */
    private fun addCommentsToAdapter(list: ArrayList<CommentBean.ResultBean>?) {
        stateListener?.onLoadFinished(true)
        val items = ArrayList<Any>()
        if (list != null && list.size > 0) {
            for (index in list.indices) {
                val bean = list[index]
                items.add(bean)
                val child = bean.childComment
                val childList = child.list
                val size = childList.size
                if (size > 0) {
                    for (j in 0 until size) { // 楼中楼层
                        if (j == 0) {
                            val childBean = childList[j]
                            childBean.positionTag = "start"
                            childBean.commentBean = bean
                            items.add(childBean)
                            if (size == 1) {
                                val moreBean = CommentLoadMoreBean()
                                moreBean.isShow = false
                                items.add(moreBean)
                            }
                        } else if (j == size - 1) {
                            val loadMoreBean = CommentLoadMoreBean()
                            val childBean = childList[j]
                            if (bean.childComment.total > 3) {
                                childBean.positionTag = ""
                                loadMoreBean.isShow = true
                                // companionId, fatherId and resultBean hold the last shown child
                                // and the parent for the load-more row.
                                loadMoreBean.companionId = childBean.id
                                loadMoreBean.fatherId = bean.id
                                loadMoreBean.resultBean = bean
                                loadMoreBean.setCount((bean.childComment.total - 3).toString())
                            } else {
                                childBean.positionTag = ""
                                loadMoreBean.isShow = false
                            }

                            childBean.commentBean = bean
                            items.add(childBean)
                            items.add(loadMoreBean)
                        } else {
                            val childBean = childList[j]
                            childBean.positionTag = ""
                            childBean.commentBean = bean
                            items.add(childBean)
                        }
                    }
                }

                // No divider after the final comment. On page 1, the divider after index hotCount
                // - 1 is a CommentLineTwoBean; for example, with hotCount 2 it goes after index 1,
                // and addComment looks for it.
                if (index != list.size - 1) {
                    if (pageNum == 0 && index == hotCount - 1) { // 最近讨论下面不添加分割线
                        items.add(CommentLineTwoBean())
                    } else {
                        items.add(CommentLineOneBean())
                    }
                }
            }
        }

        if (list != null && list.isNotEmpty()) {
            // Page 1 swaps in a new list; later pages add a divider after the previous last
            // comment and then append.
            if (pageNum == 0) {
                (commentsRecyclerView.adapter as MultiTypeAdapter).items = items
            } else {
                ((commentsRecyclerView.adapter as MultiTypeAdapter).items as ArrayList<Any>).add(CommentLineOneBean())
                ((commentsRecyclerView.adapter as MultiTypeAdapter).items as ArrayList<Any>).addAll(items)
            }
            showSuccess()
        } else {
            // An empty first page shows the empty screen; an empty later page only hides the
            // overlays.
            if (pageNum == 0) {
                showEmpty("暂无评论内容哦", R.drawable.empty_dynamic, true, true)
            } else {
                showSuccess()
            }
        }
        // Increments even for an empty or null list, so the next request asks for the following
        // page number.
        pageNum++
    }

    /**
     * position must be the index of a CommentLoadMoreBean, or the cast throws.
     */
    override fun onLoadMoreStopped(position: Int) {
        ((commentsRecyclerView.adapter as MultiTypeAdapter).items[position] as CommentLoadMoreBean).isLoad = false
    }

    /**
     * position is the index of the load-more row, and replies are paged 10 at a time. If page * 10
     * < total, the remaining count becomes total - page * 10 and page advances; otherwise the row
     * is hidden. Example: page 1 with total 23 shows "13" and page 2, then page 2 shows "3" and
     * page 3, then page 3 hides the row (30 ≥ 23).
     */
    override fun showChildComments(t: CommentChildBean?, position: Int) {
        val list = t?.result
        if (list != null) {
            val items = ArrayList<Any>()
            val size = list.size
            val loadMoreBean = (commentsRecyclerView.adapter as MultiTypeAdapter).items[position] as CommentLoadMoreBean
            if (loadMoreBean.page * 10 < t?.total!!) {
                ((commentsRecyclerView.adapter as MultiTypeAdapter).items[position] as CommentLoadMoreBean).setCount((t?.total!! - loadMoreBean.page * 10).toString())
                ((commentsRecyclerView.adapter as MultiTypeAdapter).items[position] as CommentLoadMoreBean).page = loadMoreBean.page + 1
            } else {
                ((commentsRecyclerView.adapter as MultiTypeAdapter).items[position] as CommentLoadMoreBean).isShow = false
            }
            // Each fetched reply is linked to the parent stored on the load-more row.
            for (j in 0 until size) { // 楼中楼层
                val childBean = list[j]
                childBean.commentBean = loadMoreBean.resultBean
                items.add(childBean)
            }
            ((commentsRecyclerView.adapter as MultiTypeAdapter).items[position] as CommentLoadMoreBean).isLoad = false
            ((commentsRecyclerView.adapter as MultiTypeAdapter).items as ArrayList<Any>).addAll(position, items)
            commentsRecyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Only the overlays are hidden; the list rows are left as they are.
     */
    override fun showSuccess() {
        loading.visibility = View.GONE
        failure.visibility = View.GONE
    }


    /**
     * Shared by the error, server-message and empty states. It sets the text and puts the image on
     * error_btn, the same button initView wires as the retry action.
     */
    override fun showNetWork(
        emptyString: String,
        rid: Int,
        isShowText: Boolean,
        isShowImg: Boolean
    ) {
        loading.visibility = View.GONE
        failure.visibility = View.VISIBLE
        failure.findViewById<TextView>(R.id.text).text = emptyString
        failure.findViewById<ImageView>(R.id.error_btn).setImageResource(rid)
    }

    /**
     * Uses a fixed network-failure text with the no_net image.
     */
    override fun showError() {
        showNetWork("网络连接失败", R.drawable.no_net, true, true)
    }

    /**
     * Delegates to showNetWork, so the empty state uses the same failure view and button.
     */
    override fun showEmpty(
        emptyString: String,
        rid: Int,
        isShowText: Boolean,
        isShowImg: Boolean
    ) {
        showNetWork(emptyString, rid, isShowText, isShowImg)
    }


    /**
     * Every call in this class passes true, after each response or error.
     */
    interface StateListener {
        fun onLoadFinished(status: Boolean)
    }


    /**
     * The type held by itemClickListener; childBean is nullable.
     */
    interface ItemClickListener {
        fun onReply(position: Int, bean: CommentBean.ResultBean, childBean: CommentChildBean.ListBean?)
    }

    /**
     * Only calls super; no state here is cleared when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
