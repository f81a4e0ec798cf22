package com.brasanix.question_answer.other

import com.fensato.www.callback.UploadCallback
import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean

/**
 * 发布页 上传图片的回调
 * 普通图片单独上传
 * @param lock 线程锁
 */
class SingleUploadCallback (
        private val lock:String,
        private val listener: SingleUploadListener?,
        private val heightRef: Int,
        private val widthRef: Int):UploadCallback{
    override fun onProgress(progress: Long, max: Long) {}
    override fun onUploadResult(code: Int, result: String?) {
        // Callbacks sharing the same lock object run one at a time.
        synchronized<Unit>(lock) {
            // The batch's stopped flag is not read here: every result reaches the listener.
            if (code != 0) {
                listener?.onUploadFailed()
            } else {
                val bean = ReleaseSubmitTopicBean()
                bean.imageUrl = result
                bean.height = heightRef.toString()
                bean.width = widthRef.toString()
                listener?.onUploadSuccess(bean)
            }
        }
    }
}
