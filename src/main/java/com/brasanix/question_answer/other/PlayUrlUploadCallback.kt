/*
 * Handles one upload whose result URL is stored as playUrl on a shared bean. A shared counter
 * counts successes, and the call that brings it to 2 replaces topicBeans with that bean and
 * reports it.
 */
package com.brasanix.question_answer.other

import com.fensato.www.callback.UploadCallback
import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean
import kotlin.jvm.internal.Ref

class PlayUrlUploadCallback(private val listener: ListUploadListener?,
                            private val counter: Ref.IntRef,
                            private val bean: Ref.ObjectRef<ReleaseSubmitTopicBean>):UploadCallback {
    override fun onProgress(progress: Long, max: Long) {}

    override fun onUploadResult(code: Int, result: String?) {
        // A failure is reported at once and leaves the counter unchanged.
        if (code != 0) {
            listener?.onUploadFailed()
        } else {
            counter.element++//成功计数加1
            bean.element.playUrl = result//上传成功后对数据进行赋值
            listener?.onProgress(counter.element)
            if (counter.element == 2) {//两个文件都上传成功后再进行回调
                topicBeans.clear()
                topicBeans.add(bean.element)
                listener?.onUploadSuccess(topicBeans)
            }
        }
    }
}
