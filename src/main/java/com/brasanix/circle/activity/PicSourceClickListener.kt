package com.brasanix.circle.activity

import android.view.View
import com.brasanix.album.utils.SelectPicUtils
import com.brasanix.circle.R
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.listener.OnViewClickListener

/**
 * The picture source sheet of the create-circle screen: camera, album or cancel. The picked
 * picture, cropped, comes back to the screen under type (its theme picture or its cover).
 */
class PicSourceClickListener(val activity: CreateCircleActivity, private val type: Int) : OnViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
        when (view?.id) {
            R.id.itemOne -> pick(SelectPicUtils.CAMERA, CreateCircleSelectListener(this))
            R.id.itemTwo -> pick(SelectPicUtils.GALLERY, CreateCircleGalleryListener(this))
        }
        tDialog?.dismiss()
    }

    private fun pick(way: Int, listener: SelectPicUtils.OnSelectListener) {
        SelectPicUtils.Config()
                .init(activity, listener)
                .setSelectCount(1)
                .setClipping(true)
                .setRatio(if (type == 1) "1:1" else "345:150")
                .setSelectWay(way)
                .setSelectModle(100)
                .setRequestCode(type)
                .creatUploadPicUtils()
                .start()
    }
}
