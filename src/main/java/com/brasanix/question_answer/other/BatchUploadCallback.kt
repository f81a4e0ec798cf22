/*
 * Collects the results of several parallel image uploads into one list ordered by tag. All
 * callbacks in a batch share the lock string, and they also share the stopped flag and the
 * topicBeans list, which live outside this class, so results are handled one at a time. The first
 * failure stops the batch, and later results are dropped.
 */
package com.brasanix.question_answer.other

import com.fensato.www.callback.UploadCallback
import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean

/**
 * 发布页 上传图片的回调
 * 多图上传
 *  @param lock 线程锁
 */
class BatchUploadCallback (
        private val lock:String,
        private val listener: ListUploadListener?,
        private val heightRef: Int,
        private val widthRef: Int,
        private val tag:Int,
        private val total:Int):UploadCallback{
    override fun onProgress(progress: Long, max: Long) {}
    override fun onUploadResult(code: Int, result: String?) {
        synchronized(lock) {
            if (code != 0) {//这次上传失败 直接告知停止无需继续
                if (!stopped) {
                    stopped = true
                    listener?.onUploadFailed()
                }

            } else {
                if (!stopped) {
                    val bean = ReleaseSubmitTopicBean()
                    bean.imageUrl = result
                    bean.height = heightRef.toString()
                    bean.width = widthRef.toString()
                    bean.tag = tag.toString()
                    topicBeans.add(bean)
                    listener?.onProgress(topicBeans.size)
                    // Uploads finish in any order. With total 3 and tags finishing 2, 0, 1, the
                    // list is sorted back to 0, 1, 2 before it is returned.
                    if (total== topicBeans.size ){//所有图片发送完毕 排序图片并返回
                        topicBeans.sortWith( ReleaseTagSortComparator)
                        listener?.onUploadSuccess(topicBeans)
                    }
                }
            }
        }
    }
}
