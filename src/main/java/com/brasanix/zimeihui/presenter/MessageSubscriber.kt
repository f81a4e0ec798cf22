/*
 * Forwards each message result to the home view. The null assertion runs only when a view is
 * attached.
 */
package com.brasanix.zimeihui.presenter

import com.fensato.www.bean.MessageBean
import com.miteria.common.rx.BaseSubscriber

/**
 * 功能: 消息数据获取
 */
class MessageSubscriber(private val presenter: HomePresenter) : BaseSubscriber<MessageBean>() {
    override fun onNext(t: MessageBean?) {
        presenter.view()?.showMessage(t!!)
    }
}
