/*
 * Long-pressing the image shows a confirm dialog. Confirming hands off to SavePictureClickListener
 * with this listener; cancelling only dismisses the dialog.
 */
package com.brasanix.circle.fragment

import com.fensato.www.custom.JGDialogToast
import com.brasanix.circle.DiootoTag.LongPressSketchImageView

class SaveImageListener(val fragment: PostTagFragment) : LongPressSketchImageView.OnLongPressListener {

    override fun onLongPress() {
        val imageUrl = fragment.bean?.url
        // Built from the fragment's context, so the fragment must be attached.
        val builder = JGDialogToast.Builder(fragment.context)
        builder.setMessage("是否保存图片?")
        builder.setPositiveButton("确定", SavePictureClickListener(this))
        builder.setNegativeButton("取消", DismissClickListener.instance)
        builder.create().show()
    }
}
