/*
 * Handles the image-source dialog of the topic screen. The first item opens the camera and the
 * second opens the picture picker. Both allow one picture of at most 180 MB and return under the
 * caller's requestCode. The third item only closes the dialog.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.album.PickerActivity
import com.brasanix.camrea.ZmhBeautyCameraActivity
import com.brasanix.circle.R
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.listener.OnViewClickListener

class CreateTopicDialogClickListener(var activity: CreateAndUpdateTopicActivity,private val requestCode : Int) : OnViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
        when (view?.id) {
            R.id.itemOne -> {
                //拍摄图片
                val builder = activity!!.createIntentBuilder(ZmhBeautyCameraActivity::class.java)
                builder.putIntentExtra("select_mode", 100)
                // 180 * 1024 * 1024 = 188,743,680 is computed as an Int, which is below
                // Int.MAX_VALUE, and then widened to Long for the extra.
                builder.putIntentExtra("max_select_size", (180 * 1024 * 1024).toLong())
                builder.putIntentExtra("max_select_count", 1)
                builder.startForResult(requestCode)
            }
            R.id.itemTwo -> {
                //图库图片
                val builder = activity!!.createIntentBuilder(PickerActivity::class.java)
                builder.putIntentExtra("select_mode", 100)
                builder.putIntentExtra("max_select_size", (180 * 1024 * 1024).toLong())
                builder.putIntentExtra("max_select_count", 1)
                builder.startForResult(requestCode)
            }
            R.id.itemThree -> {
                //取消
            }
        }
        // Dismissal runs after any click, including the cancel item and unknown ids.
        tDialog?.dismiss()
    }
}
