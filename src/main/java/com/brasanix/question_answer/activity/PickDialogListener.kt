/*
 * Handles clicks in the picture dialog: it works out how many more pictures may be added, starts
 * the picker by camera or gallery, and closes the dialog after every click.
 */
package com.brasanix.question_answer.activity

import android.view.View
import com.brasanix.album.utils.SelectPicUtils
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.question_answer.R

/**
 * 选择图片弹框：拍照（itemOne）或从相册选（itemTwo），最多补足 9 张；取消（itemThree）只关闭弹框
 */
class PickDialogListener(val activity: PostQuestionsActivity) : DialogViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
        // The list holds the head placeholder and the add item besides the pictures.
        val count = 9 - (activity.selectList.size - 2)
        // With five entries in selectList, count is 9 - 3 = 6; ids other than the two picker items
        // start nothing.
        when (view?.id) {
            R.id.itemOne -> pick(SelectPicUtils.CAMERA, count, ImagePickCallback(this))
            R.id.itemTwo -> pick(SelectPicUtils.GALLERY, count, ImagePickListener(this))
        }
        tDialog?.dismiss()
    }

    /**
     * The picker config is built fresh on each call, without clipping, and capped at count.
     */
    private fun pick(way: Int, count: Int, listener: SelectPicUtils.OnSelectListener) {
        SelectPicUtils.Config().init(activity, listener)
                .setSelectCount(count)
                .setClipping(false)
                .setSelectWay(way)
                .setSelectModle(100)
                .creatUploadPicUtils()
                .start()
    }
}
