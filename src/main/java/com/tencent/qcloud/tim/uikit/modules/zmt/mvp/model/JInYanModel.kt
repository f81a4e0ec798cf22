/*
 * Model of JinYanPresenter, typed on BaseApiService and giving host type 5.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model

import com.miteria.common.baseUI.BaseModel
import com.tencent.qcloud.tim.uikit.http.BaseApiService

class JInYanModel : BaseModel<BaseApiService>() {
    override val hostType: Int get() {
        return 5
    }
}
