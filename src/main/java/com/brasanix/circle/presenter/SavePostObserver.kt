/*
 * Handles the save-post response. On success it copies the returned noteId into the SavePostBean
 * and posts a SavePostEvent on the default EventBus, but only when the result is present.
 * releaseSuccess is called in every case, even with null. On failure it reads the error message as
 * sensitive-word JSON.
 */
package com.brasanix.circle.presenter

import com.alibaba.fastjson.JSON
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.SavePostBean
import com.brasanix.circle.bean.SavePostEvent
import com.brasanix.circle.bean.SensitiveBean
import org.greenrobot.eventbus.EventBus

class SavePostObserver(private val owner: SavePostPresenter, private val saveBean: SavePostBean) : ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)

        // If parsing throws, the view receives null instead of a SensitiveBean.
        try {
            val sensitive = JSON.parseObject(t?.message, SensitiveBean::class.java)
            owner.mView?.showSensitiveWords(sensitive)
        } catch (th: Throwable) {
            owner.mView?.showSensitiveWords(null)
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        t?.let {
            it.result?.let {
                val id = it.noteId
                saveBean.id = id
                // 发送事件
                EventBus.getDefault().post(SavePostEvent(true, saveBean))
            }
        }
        owner.mView?.releaseSuccess(t)
    }
}
