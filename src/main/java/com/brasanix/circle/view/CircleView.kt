/*
 * Declares callbacks for an authority result and two paged CircleListBean.ResultBean lists, the
 * created and the joined, each with its own show and error method.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.bean.CreateCommunityAuthorityBean
import com.brasanix.circle.bean.PageListBaseBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleView : BaseView {
    /**
     * Error callbacks here take non-null throwables, while the list and authority results may be
     * null.
     */
    fun showInvitationError(t: Throwable) {}

    fun showAuthority(t: CreateCommunityAuthorityBean?) {}

    fun showCreatedList(t: PageListBaseBean<CircleListBean.ResultBean>?) {}

    fun showJoinedList(t: PageListBaseBean<CircleListBean.ResultBean>?) {}

    fun showJoinedError(t: Throwable) {}

    fun showCreatedError(t: Throwable) {}
}
