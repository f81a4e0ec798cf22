/*
 * Dialog that lists coupons; tapping one asks the presenter of a ShopMallActivity host to receive
 * it, passing the coupon id and the row position. coupons is given to the adapter in initRecycler
 * and refilled in place by setCoupons. Calling setCoupons before onCreate is therefore allowed:
 * the adapter is still null, and the rows appear once the recycler is built.
 */
package com.brasanix.shop.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.brasanix.shop.R
import com.brasanix.shop.adapter.CouponDialogAdapter
import com.brasanix.shop.bean.CouponData
import kotlinx.android.synthetic.main.dialog_coupon_layout.*

class ShopCouponDialog(private var mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {
    private var adapter: CouponDialogAdapter?=null

    private var coupons = ArrayList<CouponData.ResultBean>()

    // Returns the dialog's own list, so changes made by the caller show up after the next notify.
    fun getCoupons():ArrayList<CouponData.ResultBean>{
        return coupons
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coupon_layout)
        iv_close.setOnClickListener {
            dismiss()
        }
        //初始化recyclerView
        initRecycler()

    }
    fun initRecycler(){
        adapter = CouponDialogAdapter(coupons)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            val requestCouponParams = HashMap<String, Any>()
            // If the coupon has no id, the request is sent with an empty map.
            coupons[position].getCouId()?.let {
                requestCouponParams["couId"] = it
            }
            // With any other context the tap does nothing.
            if (mContext is ShopMallActivity) {
                (mContext as ShopMallActivity).presenter?.receiveCoupon(requestCouponParams,position)
            }

        }
    }

    fun setCoupons(list:List<CouponData.ResultBean>){
        coupons.clear()
        coupons.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    fun getCouponContext():Context{
        return mContext
    }


}
