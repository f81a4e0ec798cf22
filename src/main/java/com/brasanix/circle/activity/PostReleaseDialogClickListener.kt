/*
 * Handles the picture-source dialog of the post release screen. The camera returns under 1006 and
 * the gallery picker under 1005. Each allows files of up to 180 MB and a count limited by how many
 * entries mediaList already holds. The dialog is dismissed after any click.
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

class PostReleaseDialogClickListener(private val activity: PostReleaseActivity) : OnViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
        when (view?.id) {
            R.id.itemOne -> {
                //拍摄图片
                var count = 9 + 1 - activity.mediaList.size
                val builder = activity.createIntentBuilder(ZmhBeautyCameraActivity::class.java)
                // select_mode is 101 while mediaList has at most one entry and 100 after that.
                builder.putIntentExtra("select_mode", if (activity.mediaList.size <= 1) 101 else 100)
                builder.putIntentExtra("max_select_size", (180 * 1024 * 1024).toLong())
                builder.putIntentExtra("max_select_count", count)
                builder.startForResult(1006)
            }
            R.id.itemTwo -> {
                //图库图片
                var count = 9 + 1 - activity.mediaList.size
                val builder = activity.createIntentBuilder(PickerActivity::class.java)
                builder.putIntentExtra("select_mode", if (activity.mediaList.size <= 1) 101 else 100)
                builder.putIntentExtra("max_select_size", (180 * 1024 * 1024).toLong())
                builder.putIntentExtra("max_select_count", count)
                builder.startForResult(1005)
            }
            R.id.itemThree -> {
                //取消
            }
        }
        tDialog?.dismiss()
    }
}
