/*
 * Acts as the item callback for the flash-sale lists of BaseSecondKillFragment, opening product
 * details on taps and toggling reminders through the presenter. onItemStatusChanged stores the
 * tapped index, and onSubscribeResult flips that item's isRemind flag when the presenter answers.
 * A ZeroMessage arriving on EventBus sets isRemind for matching products and refreshes both
 * adapters. The fragment registers with EventBus when its view is created and unregisters in
 * onDestroy.
 */
package com.brasanix.shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.eventbus.ZeroMessage
import com.brasanix.shop.bean.OperateSubscribeBean
import com.brasanix.shop.bean.SecondsKillTimeListBean
import com.brasanix.shop.bean.SecoundsGoodsBean
import com.brasanix.shop.listener.ItemCallback
import com.brasanix.shop.mvp.model.SecondKillModel
import com.brasanix.shop.mvp.presenter.SecondKillPresenter
import com.brasanix.shop.mvp.view.SecondKillView
import com.brasanix.tools.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SecondOverFragment : BaseSecondKillFragment<SecondKillModel, SecondKillView, SecondKillPresenter>(),
    ItemCallback<SecoundsGoodsBean.ResultBean> {

    /**
     * Index of the last item given to onItemStatusChanged; a second tap before the reply changes
     * which item onSubscribeResult flips.
     */
    private var position: Int = 0
    override fun showError(error: String, type: Int) {
        ToastUtils.showToast("数据异常")
    }

    companion object {
        fun newInstance(datas: SecondsKillTimeListBean.ResultBean): SecondOverFragment {
            var instance = SecondOverFragment()
            var bundle = Bundle()
            bundle.putParcelable("datas", datas)
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * The fragment is its own callback, so item events come to the overrides below.
     */
    override fun createAdapter(): ItemCallback<SecoundsGoodsBean.ResultBean> {
        return this
    }

    private val secondsGoodsList = arrayListOf<SecoundsGoodsBean.ResultBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The flag stops a second register when the view is recreated, which EventBus would reject
        // for an already registered subscriber.
        if (!registered) {
            EventBus.getDefault().register(this)
            registered = true
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private var registered = false

    /**
     * Unregistering in onDestroy rather than with the view keeps the subscription across view
     * recreations.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        registered = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZeroMessage(zeroMessage: ZeroMessage) {
        // Matches on the product code; status "0" sets isRemind to 1 and any other number sets 0,
        // while a non-numeric status makes parseInt throw.
        for (item in getGoodsList()) {
            if (item!!.seckill_virtual_goods_code == zeroMessage.productId) {
                item!!.isRemind = if (Integer.parseInt(zeroMessage.status) == 0) 1 else 0
            }
        }
        getMainAdapter()?.notifyDataSetChanged()
        getSubAdapter()?.notifyDataSetChanged()
    }

    override fun onItemClick(item: SecoundsGoodsBean.ResultBean, index: Int) {
        ARouter.getInstance().build("/mall/shop/product/details")
            .withSerializable("proId", item.seckill_virtual_goods_code).navigation(activity)
    }


    /**
     * Result "0" opens details, "1" asks to toggle the reminder with the current isRemind, and any
     * other value does nothing; position is recorded in every case.
     */
    override fun onItemStatusChanged(item: SecoundsGoodsBean.ResultBean, index: Int) {
        if (item.result != null) {
            when (item.result) {
                "0" -> {
                    ARouter.getInstance().build("/mall/shop/product/details")
                        .withSerializable("proId", item.seckill_virtual_goods_code).navigation(activity)
                }
                "1" -> {
                    if (item.seckill_code != null) {
                        // scene_code!! throws if the item has a seckill code but no scene code.
                        mPresenter?.updateRemind(item.seckill_code!!, item.isRemind.toString(), item.scene_code!!)
                    }
                }
            }
        }
        position = index
    }

    override fun onSubscribeResult(bean: OperateSubscribeBean?) {
        bean?.result?.toInt()
        // Flips the stored item locally whatever the response holds, and refreshes only the sub
        // adapter.
        if (getGoodsList()[position]!!.isRemind == 1) {
            getGoodsList()[position]!!.isRemind = 0
            ToastUtils.showToast("已取消提醒")
        } else {
            getGoodsList()[position]!!.isRemind = 1
            ToastUtils.showToast("已成功设置提醒")
        }
        getSubAdapter()?.notifyDataSetChanged()
    }
}
