/*
 * Dialog button that saves the image in the fragment's zoom view: its drawable becomes bytes, is
 * saved under a timestamp name, and the outcome is toasted before a tracked click and dismissal.
 */
package com.brasanix.circle.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.tools.pic.PictureHelper
import com.brasanix.tools.util.ToastUtils
import net.lanrolia.diooto.ImageFragment
import java.util.Date

class SavePictureClickListener(private val owner:SaveImageListener):DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        val context = owner.fragment.context
        val save = PictureHelper.getInstance().drawableToBytes(owner.fragment.sketchImageView?.zoomer!!.imageView.drawable)
        // The name is the current time in milliseconds, and the last argument is 1 when the url
        // contains .gif in any letter case (for example IMG.GIF), otherwise 0.
        val boolean = ImageFragment.saveImage(context, save, "post",Date().time.toString()
                , if (owner.fragment.bean?.url!!.toLowerCase().contains(".gif")) 1 else 0)
        if (boolean) {
            ToastUtils.showToast("保存成功")
        } else {
            ToastUtils.showToast("保存失败")
        }
        Tracker.trackClick(owner.fragment.context?.getString(R.string.PostItemPage_download_picture))
        dialog.dismiss()
    }

}
