/*
 * Declares callbacks for several CommentBean loads (hot, normal, more, reply and child lists),
 * child comments per row and integral results. Failures arrive as non-null throwables, results as
 * nullable beans, and every default body is empty.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CommentBean
import com.brasanix.circle.bean.CommentChildBean
import com.brasanix.circle.bean.IntegralBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CommentView : BaseView {
    fun onRefreshError(t: Throwable) {}

    fun onLoadMoreError(t: Throwable) {}

    fun onLoadError(t: Throwable) {}

    fun onRequestFailed(t: Throwable) {}

    fun onDataEmpty() {}

    fun onHotCommentsLoaded(t: CommentBean?) {}

    fun onCommentsLoaded(t: CommentBean?) {}

    fun onMoreCommentsLoaded(t: CommentBean?) {}

    /**
     * t is a nullable Int passed before the bean, whereas views such as CircleFeedView use a
     * non-null Int position.
     */
    fun onIntegralLoaded(t: Int?, bean: IntegralBean?) {}

    fun onReplyListLoaded(t: CommentBean?) {}

    fun onChildListLoaded(t: CommentBean?) {}

    /**
     * Receives only a position, with no data attached.
     */
    fun onLoadMoreStopped(position: Int) {}

    fun showChildComments(t: CommentChildBean?, position: Int) {}

    fun onIntegralError() {}
}
