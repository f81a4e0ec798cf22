/*
 * Routes taps on the answer editor toolbar. The pick-image button starts a permission request for
 * storage and camera, and the back and forward buttons call undo and redo. Nothing happens while
 * the activity's enablePick flag is false.
 */
package com.brasanix.question_answer.activity

import android.view.View
import android.widget.ImageView
import com.brasanix.question_answer.R
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.ToastUtils

/**
 * 编辑器工具栏点击
 */
class EditorToolbarClickListener(private val activity: AnswerQuestionsActivity) : SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        if (!activity.enablePick) return
        when (id) {
            R.id.btn_pick_image -> {
                val imgPickImage = activity.findViewById<ImageView>(R.id.btn_pick_image)
                // The tag is "0" after PickImageFocusListener sees the editor lose focus, and the
                // cast expects the tag to have been set as a String before any tap.
                val canChoose = imgPickImage.tag as String
                if (canChoose == "0") return
                // When the first picker config entry is 0, a toast says the image and video limit
                // is reached, and neither the keyboard nor permissions are touched.
                val max = activity.getPickerConfig()[0]
                if (max == 0) {
                    ToastUtils.showToast("图片和视频已上传最大量")
                    return
                }
                activity.editor?.hideKeyboard()
                activity.requestPermission(1003, "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
            }
            R.id.btn_back -> activity.editor?.undo()
            R.id.btn_goto -> activity.editor?.redo()
            else -> {}
        }
    }
}
