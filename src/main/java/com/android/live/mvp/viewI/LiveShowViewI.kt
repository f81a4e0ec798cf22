package com.android.live.mvp.viewI

import com.android.live.bean.InitJinYan
import com.android.live.bean.LiveDetailBean
import com.android.live.bean.SellGoodsBean
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * A live show as its audience sees it: its details, the viewer's mute and follow, its goods and
 * likes, and its anchor's preview controls.
 */
interface LiveShowViewI : BaseView {
    fun getLiveShowInfoSuccess(detailBean: LiveDetailBean, isInit: Boolean)

    fun getLiveShowInfoError()

    fun showInitJinYanSuccess(detailBean: InitJinYan)

    fun showFollowSuccess(isYu: Boolean)

    fun showFollowError(isYu: Boolean)

    fun showSellGoodsSuccess(bean: SellGoodsBean?)

    fun showLiveCount(count: String)

    fun pushLiveModel(data: JsonObject)

    fun showDeleteLiveId()

    fun showYuDeleteAndCreateError()
}
