/*
 * Single callback that delivers the seckill session time list, which may be null.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.zallalin.shop.bean.SecondsKillTimeListBean

/** 秒杀场次 */
interface SecondsKillView : BaseView {
    fun showTimeList(data: SecondsKillTimeListBean?)
}
