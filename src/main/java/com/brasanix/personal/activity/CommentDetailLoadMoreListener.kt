package com.brasanix.personal.activity

import com.brasanix.personal.adapter.LoadMoreAdapter
import com.brasanix.personal.entry.LoadMoreBean

class CommentDetailLoadMoreListener(private val activity: CommentDetailActivity) : LoadMoreAdapter.OnLoadMoreListener {
    override fun onLoadMore(position: Int, item: LoadMoreBean) {
        // Taps are dropped while a load is in flight; loading must be reset after the replies
        // return, or later taps are ignored.
        if (activity.loading) return
        activity.loading = true//设置加载中
        activity.selectedPosition = position
        // 加载更多回复
        val params = HashMap<String, Any>()
        params["page"] = item.page
        // Replies are fetched 20 per page.
        params["limit"] = 20
        params["contentTable"] = "SNF"
        params["pid"] = item.pid
        params["id"] = item.rePlayId
        activity.presenter?.loadReplies(params, position)
    }
}
