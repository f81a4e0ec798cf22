/*
 * Handles the reply to saving a post for PostReleasePresenter. On success it records the returned
 * note ID on the SavePostBean it was given, posts a SavePostEvent on the default EventBus and then
 * notifies the view. On failure it tries to read the error message as a SensitiveBean.
 */
package com.brasanix.circle.presenter

import com.alibaba.fastjson.JSON
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.SavePostBean
import com.brasanix.circle.bean.SavePostEvent
import com.brasanix.circle.bean.SensitiveBean
import org.greenrobot.eventbus.EventBus

class SavePostSubscriber(private val outer:PostReleasePresenter,private val savePost: SavePostBean):ErrorHandlingObserver<IntegralBean>(){
    override fun onError(t: Throwable?) {
        super.onError(t)
        LogUtils.verboseWithTag("dev",t?.message+"  "+t?.localizedMessage)
        try {
            // A message that fastjson cannot parse lands in the catch, which reports null instead.
            val sensitiveBean = JSON.parseObject(t?.message, SensitiveBean::class.java)
            outer.mView?.onSensitiveError(sensitiveBean)
        } catch (e: Throwable) {
            outer.mView?.onSensitiveError(null)
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        if (t?.result != null){
            val integralResult = t?.result
            savePost.id = integralResult?.noteId
            EventBus.getDefault().post(SavePostEvent(true, savePost))
        }
        outer.mView?.onPostSuccess(t)
    }
}
