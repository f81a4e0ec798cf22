/*
 * Handles clicks on the article preview screen. Either cover view requests storage and camera
 * permissions under request code 1003, and the release button uploads the chosen cover image.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.ToastUtils

class ArticlePreviewClickListener(private val activity: ArticlePreviewActivity): SafeClickListener(){
    override fun onClick(view: View?) {
        super.onClick(view)
        when(id){
            R.id.cover,R.id.select_cover->{
                activity.requestPermission(1003,"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE","android.permission.CAMERA")
            }
            R.id.release->{
                // Release needs a cover: with none chosen it shows a toast and returns without
                // starting any upload.
                if(TextUtils.isEmpty(activity.coverImage)){
                    ToastUtils.showToast("请选择封面")
                    return
                }
                activity.coverImage?.let { activity.uploadCover(it) }
            }
        }
    }
}
