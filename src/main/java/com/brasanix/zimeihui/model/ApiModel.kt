/*
 * Fixes hostType at 6 for every model that extends it, such as UserModel.
 */
package com.brasanix.zimeihui.model

import com.miteria.common.baseUI.BaseModel

abstract class ApiModel<T> : BaseModel<T>() {

    override val hostType: Int get() {
        return 6
    }
}
