/*
 * Loads seckill goods and sends subscribe requests, each with its own observer that reaches the
 * view through view().
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.mvp.view.SecondKillView
import com.zallalin.shop.repository.SeckillRepository

class SeckillGoodsPresenter : BasePresenter<SeckillRepository, SecondKillView>() {

    companion object {

        private const val defaultStatus = 1

        /**
         * Shared by all instances and read by SubscribeObserver on error; it starts at 2 and can
         * be set only inside this class.
         */
        var status = 2
            private set

        private const val maxStatus: Int = 3

    }

    // 供结果回调访问受保护的 mView
    internal fun view(): SecondKillView? = mView

    fun loadSeckillGoods(sceneCodes: String, page: String, limit: String) {
        toSubscribe(mModel?.getSecondsGoods(sceneCodes, page, limit), SeckillGoodsObserver(this))
    }

    /**
     * This status argument is a request value, separate from the companion's status.
     */
    fun subscribeSeckill(seckillCode: String, status: String, sceneCode: String) {
        toSubscribe(mModel?.subscribeSeckill(seckillCode, status, sceneCode), SubscribeObserver(this))
    }

}
