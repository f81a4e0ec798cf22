package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView

/** 商城H5页 */
interface H5CommonView : BaseView {
}
