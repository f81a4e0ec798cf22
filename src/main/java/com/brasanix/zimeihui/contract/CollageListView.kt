/*
 * View contract for a collage list screen, with three display methods that each take a loaded
 * result that may be null.
 */
package com.brasanix.zimeihui.contract

import com.alibaba.fastjson.JSONObject
import com.miteria.common.baseUI.BaseView
import com.brasanix.zimeihui.entity.collage.CollageListData
import com.brasanix.zimeihui.entity.collage.ZeroListData

interface CollageListView : BaseView {
    fun showCollageList(collageListData: CollageListData?)

    fun showZeroList(collageListData: ZeroListData?)

    fun showJsonData(collageListData: JSONObject?)
}
