package com.brasanix.zimeihui.contract

import com.fensato.www.bean.HomePopWindowClickBean
import com.fensato.www.bean.MessageBean
import com.miteria.common.baseUI.BaseView
import com.brasanix.personal.entry.VersionUpdateData

interface HomeMessageView : BaseView {

    fun showMessage(messageBean: MessageBean)

    fun showVersionUpdate(versionUpdateData: VersionUpdateData)

    fun showPopWindowClick(popWindowClickBean: HomePopWindowClickBean)

    /**
     * Only delegates, so error display stays BaseView's default unless an implementer overrides it
     * again.
     */
    override fun showError(error: String) {
        super.showError(error)
    }
}
