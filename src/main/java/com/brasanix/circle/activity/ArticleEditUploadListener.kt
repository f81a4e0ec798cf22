/*
 * Updates a video element of the article editor when its upload ends. Failure shows an error
 * status, and progress reports are ignored. Success sets the returned size, binds the returned
 * cover image and play address, and clears the status.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.VideoInputItem
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.other.UploadCallback

class ArticleEditUploadListener(private val articleEditActivity:ArticleEditActivity?, private val editor:VideoInputItem?):UploadCallback{
    override fun onFailure() {
        editor?.setStatus(true,false,"上传失败")
    }

    override fun onProgress(index: Int) {
    }

    override fun onSuccess(list: ArrayList<ReleaseSubmitTopicBean>?) {
        if(articleEditActivity==null||editor==null) return
        // Only the first returned item is used, so the list must be non-null and hold at least one
        // entry.
        val data = list!![0]
        editor.apply {
            setWidth(data.width)
            setHeight(data.height)
            bindMedia(null,data.imageUrl,data.playUrl)
            setStatus(false,false,"")
        }
    }
}
