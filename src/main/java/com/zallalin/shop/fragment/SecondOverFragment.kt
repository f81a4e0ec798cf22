/*
 * Handles the flash-sale goods list for one time slot and hands itself to the base fragment as the
 * item callback adapter. A tap either asks the presenter to toggle a reminder or opens the product
 * details route. It also records the tapped position so onSubscribeResult can flip isRemind on
 * that item and show a toast. Reminder changes posted on EventBus flip isRemind on every matching
 * product. The fragment registers on EventBus when its view is created and unregisters in
 * onDestroy.
 */
package com.zallalin.shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.eventbus.ZeroMessage
import com.brasanix.tools.util.ToastUtils
import com.zallalin.shop.bean.OperateSubscribeBean
import com.zallalin.shop.bean.SecondsKillTimeListBean
import com.zallalin.shop.bean.SecoundsGoodsBean
import com.zallalin.shop.listener.GoodsAdapter
import com.zallalin.shop.repository.SeckillRepository
import com.zallalin.shop.presenter.SeckillGoodsPresenter
import com.zallalin.shop.mvp.view.SecondKillView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SecondOverFragment : BaseSecondKillFragment<SeckillRepository, SecondKillView, SeckillGoodsPresenter>(), GoodsAdapter<SecoundsGoodsBean.ResultBean> {
    private var selectedPosition = 0
    private var killGoods = arrayListOf<SecoundsGoodsBean.ResultBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The check avoids registering twice when the view is recreated, since unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createGoodsAdapter(): GoodsAdapter<SecoundsGoodsBean.ResultBean> {
        return this
    }

    /**
     * A result of "1" requests a reminder toggle, sending the current isRemind as a string, and
     * does nothing if seckill_code is null; "0" opens the details page; any other value only
     * updates selectedPosition.
     */
    override fun onItemClick(t: SecoundsGoodsBean.ResultBean, position: Int) {
        //0现在就去购买，1提醒我
        when (t.result) {
            "1" -> {
                t.seckill_code?.let { mPresenter?.subscribeSeckill(it, (t.isRemind).toString(), t.scene_code)}
            }
            "0" -> {
                ARouter.getInstance().build("/mall/shop/product/details").withSerializable("proId", t.seckill_virtual_goods_code).navigation(activity)
            }
        }
        selectedPosition = position
    }

    override fun onItemAction(t: SecoundsGoodsBean.ResultBean, position: Int) {
        ARouter.getInstance().build("/mall/shop/product/details").withSerializable("proId", t.seckill_virtual_goods_code).navigation(activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZeroMessage(zeroMessage: ZeroMessage) {
        // A status of 0 sets isRemind to 1 and any other number sets it to 0; a status that is not
        // a number makes toInt throw.
        goods.forEachIndexed { index, resultBean ->
            if (resultBean.seckill_virtual_goods_code == zeroMessage.productId) {
                resultBean.isRemind = when (zeroMessage.status.toInt()) {
                    0 -> 1
                    else -> 0
                }
            }
        }
        headerAdapter?.notifyDataSetChanged()
        goodsAdapter?.notifyDataSetChanged()
    }

    override fun onSubscribeResult(datas: OperateSubscribeBean?) {
        val result = if (datas != null) datas?.result?.toInt() else null
        // Flips the item at selectedPosition whatever datas holds, so selectedPosition must still
        // index into goods when the response arrives.
        if (goods[selectedPosition].isRemind == 1) {
            goods[selectedPosition].isRemind = 0
            ToastUtils.showToast("已取消提醒")
        } else {
            goods[selectedPosition].isRemind = 1
            ToastUtils.showToast("已成功设置提醒")
        }
        goodsAdapter?.notifyDataSetChanged()
    }

    override fun onRequestError(error: String, type: Int) {
        ToastUtils.showToastIfEnabled("数据异常")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object Factory {
        /**
         * Stores the time slot in the arguments under the key "datas".
         */
        fun newInstance(datas: SecondsKillTimeListBean.ResultBean): SecondOverFragment {
            val second = SecondOverFragment()
            val bundle = Bundle()
            bundle.putParcelable("datas", datas)
            second.arguments = bundle
            return second
        }
    }
}
