/*
 * Handles image actions from the posting screen's list. Adding asks for storage, camera and audio
 * permissions under request code 1004. Tapping opens a read-only image viewer route, and removing
 * asks for confirmation in a dialog whose OK button runs DeleteImageClickListener.
 */
package com.brasanix.question_answer.activity

import android.Manifest

import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.custom.JGDialogToast
import com.brasanix.question_answer.adapter.PostQuestionsAdapter
import com.brasanix.question_answer.bean.PostQuestionsBean

class PostImageActionListener(val activity: PostQuestionsActivity) : PostQuestionsAdapter.ImageActionListener {

    override fun onAddImage() {
        activity.requestPermission(1004, Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    override fun onImageClick(position: Int) {
        activity.let {
            val adapter = it.getCurrentAdapter()
            val temp = adapter?.beans
            // The bean list is copied, so trimming the copy leaves the adapter's own list
            // unchanged; the first entry is then dropped.
            val urlList = temp!!.clone() as ArrayList<PostQuestionsBean>
            urlList.removeAt(0)
            // With 9 entries left, the last is dropped only when it is the add entry; with any
            // other count the last is always dropped. For example, 6 entries become 5.
            if (urlList.size == 9) {
                if (urlList[urlList.size - 1].isAdd) {
                    urlList.removeAt(urlList.size - 1)
                }
            } else {
                urlList.removeAt(urlList.size - 1)
            }

            // The result returns to the activity under request code 10011. "current" is the tapped
            // position minus one, to line up with the copy whose first entry was dropped.
            ARouter.getInstance()
                    .build("/circle/post/tag")
                    .withBoolean("editable", false)
                    .withSerializable("list", urlList)
                    .withInt("current", position - 1)
                    .navigation(activity, 10011)
        }
    }

    override fun onImageRemove(position: Int) {
        val builder = JGDialogToast.Builder(activity.mContext)
        builder.setMessage("确认删除该图片吗?")
        builder.setPositiveButton("确定", DeleteImageClickListener(this, position))
        builder.setNegativeButton("取消", DismissClickListener)
        builder.create().show()
    }

}
