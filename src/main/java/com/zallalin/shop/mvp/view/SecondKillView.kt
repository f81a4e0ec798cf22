/*
 * Callbacks for a seckill session's goods: goods and subscribe results that may be null, and
 * errors as a message plus an int type.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.zallalin.shop.bean.OperateSubscribeBean
import com.zallalin.shop.bean.SecoundsGoodsBean

/** 秒杀场次的商品 */
interface SecondKillView : BaseView {
    fun onGoodsLoaded(secoundsGoodsBean: SecoundsGoodsBean?)
    fun onSubscribeResult(datas: OperateSubscribeBean?)
    fun onRequestError(error: String, type: Int)
}
