/*
 * Closes the coupon dialog it was built with on any click.
 */
package com.zallalin.shop.views

import android.view.View

internal class CouponDismissListener(private val dialog: ShopCouponDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
