/*
 * Updates one image element of the article editor after its single-file upload ends. On failure
 * the element shows an error status. On success it takes the server's width, height and path,
 * shows the local file and clears the status.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.ImageItem
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.other.SingleUploadListener

class ArticleEditUploadCallback(
    private val articleEditActivity: ArticleEditActivity,
    private val editor: ImageItem?,
    private val fileName: String
):SingleUploadListener{
    override fun onFailure() {
        editor?.showStatus(true,false,"上传失败")
    }

    override fun onSuccess(releaseSubmitTopicBean: ReleaseSubmitTopicBean) {
        if(articleEditActivity==null||editor==null) return
        val data = releaseSubmitTopicBean
        editor.apply {
            setWidth(data.width)
            setHeight(data.height)
            setShortPath(data.imageUrl)
            // The local file name is what the element displays, while the uploaded path is kept
            // apart through setShortPath.
            setImage(fileName)
            showStatus(false,false,"")
        }
    }
}
