/*
 * Reacts to poster generation results on the product page. A copied bitmap is shown in a
 * GoodPicDialog, a failure shows a toast, and a saved path is ignored.
 */
package com.zallalin.shop.activity

import android.graphics.Bitmap
import com.fensato.www.utils.poster.PosterGenerator
import com.brasanix.tools.util.ToastUtils
import com.zallalin.shop.views.GoodPicDialog

class GoodPicCallback(private val activity: ProductDetailsActivity) : PosterGenerator.OnSaveListener {

    override fun onCopy(bitmap: Bitmap) {
        val message = GoodPicDialog(activity).setBitmap(bitmap)
        message.show()
    }

    override fun onSuccess(path: String) {

    }

    override fun onFiale() {
        ToastUtils.showToast("失败")
    }
}
