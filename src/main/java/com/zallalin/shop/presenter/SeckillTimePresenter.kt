/*
 * Requests the seckill time list; SeckillTimeObserver delivers items, completion and errors to the
 * view through view().
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.mvp.view.SecondsKillView
import com.zallalin.shop.repository.SeckillRepository

class SeckillTimePresenter : BasePresenter<SeckillRepository, SecondsKillView>() {

    // 供结果回调访问受保护的 mView
    internal fun view(): SecondsKillView? = mView

    fun loadSeckillTimes() {
        toSubscribe(mModel?.getSecondsKillTimeList(), SeckillTimeObserver(this))
    }
}
