/*
 * Dismisses the product page's TDialog whether the IM shop share succeeds or fails; the two
 * outcomes are handled the same way.
 */
package com.zallalin.shop.activity

import com.fensato.www.utils.ImShareHelper

class ProductDialogCallback(private val activity: ProductDetailsActivity) : ImShareHelper.SendShopListener {

    override fun onSuccess() {
        activity.getTDialog()?.dismiss()
    }

    override fun error() {
        activity.getTDialog()?.dismiss()
    }
}
