/*
 * Shows a list of coupons with a close button. setCoupons refills one list in place. The adapter
 * is built over that same list in onCreate, so coupons set before the dialog is created appear
 * when it shows, and later changes are pushed with notifyDataSetChanged.
 */
package com.zallalin.shop.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.zallalin.shop.R
import com.zallalin.shop.adapter.CouponDialogAdapter
import com.zallalin.shop.bean.CouponData
import kotlinx.android.synthetic.main.dialog_coupon_layout.*

class ShopCouponDialog(mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {
    val mContext: Context
    // The adapter holds this same instance, so updates must change its contents rather than swap
    // the list.
    val list: ArrayList<CouponData.ResultBean> = ArrayList()
    private var adapter: CouponDialogAdapter? = null

    init {
        this.mContext = mContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coupon_layout)
        iv_close.setOnClickListener(CouponDismissListener(this))
        setupRecycler()
    }

    fun setCoupons(list: List<CouponData.ResultBean>) {
        this.list.clear()
        this.list.addAll(list)
        // Until onCreate, the adapter is null and the list alone holds the data.
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    // Each call builds a fresh adapter and item listener over the shared list.
    fun setupRecycler() {
        adapter = CouponDialogAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(CouponItemClickListener(this))
    }
}
