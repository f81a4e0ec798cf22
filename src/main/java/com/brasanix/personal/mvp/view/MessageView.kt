/*
 * View contract whose implementer displays a single MessageBean.
 */
package com.brasanix.personal.mvp.view

import com.fensato.www.bean.MessageBean
import com.miteria.common.baseUI.BaseView

interface MessageView : BaseView {
    fun showMessage(bean: MessageBean)
}
