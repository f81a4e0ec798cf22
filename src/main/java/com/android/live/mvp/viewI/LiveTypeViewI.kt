package com.android.live.mvp.viewI

import com.android.live.bean.AddLiveListBean
import com.android.live.bean.CreateLiveYuGaoBean
import com.android.live.bean.LastLiveBean
import com.miteria.common.baseUI.BaseView

/**
 * The screen that prepares a live show: the user's shows, the last one, and the new one made.
 */
interface LiveTypeViewI : BaseView {
    fun showLiveListSuccess(data: AddLiveListBean)

    fun showLiveListError(message: String)

    fun getLastLiveSuccess(data: LastLiveBean)

    fun getLastLiveError()

    fun createYuGaoSuccess(data: CreateLiveYuGaoBean, isYuGao: Boolean)
}
