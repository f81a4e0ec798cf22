package com.brasanix.circle.view

import com.brasanix.circle.bean.SearchUserListBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleSearchView : BaseView {
    fun onSuccess(bean: SearchUserListBean?) {}

    fun onError(throwable: Throwable?) {}
}
