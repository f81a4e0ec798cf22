/*
 * View contract for the home screen, showing messages, version update data and pop-up click
 * results; showError has an empty default, so implementers may ignore errors.
 */
package com.brasanix.zimeihui.contract

import com.fensato.www.bean.HomePopWindowClickBean
import com.fensato.www.bean.MessageBean
import com.miteria.common.baseUI.BaseView
import com.brasanix.personal.entry.VersionUpdateData

interface HomeMessageView : BaseView {

    fun showMessage(messageBean: MessageBean)

    fun showVersionUpdate(versionUpdateData: VersionUpdateData)

    fun showPopWindowClick(popWindowClickBean: HomePopWindowClickBean?)

    /**
     * Does nothing unless an implementer overrides it.
     */
    fun showError(error: String) {
    }
}
