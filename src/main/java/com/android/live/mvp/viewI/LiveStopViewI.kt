package com.android.live.mvp.viewI

import com.android.live.bean.StopLiveBean
import com.miteria.common.baseUI.BaseView

/**
 * The figures of an ended live show.
 */
interface LiveStopViewI : BaseView {
    fun showLiveStop(data: StopLiveBean?)

    fun showLiveStopError()
}
