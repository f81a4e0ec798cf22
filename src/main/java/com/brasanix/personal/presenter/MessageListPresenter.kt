/*
 * Fetches the message list once per call and forwards it to the view.
 */
package com.brasanix.personal.presenter

import com.fensato.www.bean.MessageBean
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.model.MessageRepository
import com.brasanix.personal.mvp.view.MessageView

class MessageListPresenter : BasePresenter<MessageRepository, MessageView>() {
    fun loadMessages() {
        toSubscribe(mModel?.loadMessage(), object : BaseSubscriber<MessageBean>() {
            override fun onNext(t: MessageBean?) {
                super.onNext(t)
                // Null payloads are skipped rather than reported.
                if (t != null) {
                    val messageBean = t
                    mView?.showMessage(messageBean)
                }
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // A failure whose message is null gets only the base subscriber's handling, and
                // the view hears nothing.
                if (t?.message != null) {
                    mView?.onError(t.message!!)
                }
            }
        })
    }
}
