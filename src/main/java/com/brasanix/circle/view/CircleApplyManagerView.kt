/*
 * Declares screen callbacks for a list of CircleApplyBean.ResultBean entries and their save
 * outcome, all with empty defaults. onApplyListLoaded takes a non-null list, so a caller with no
 * entries must pass an empty list, not null.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CircleApplyBean
import com.brasanix.circle.bean.CircleApplySaveBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleApplyManagerView : BaseView {
    fun onApplyResult(position: Int, bean: CircleApplyBean.ResultBean, saveBean: CircleApplySaveBean) {}

    fun onNoData() {}

    fun onApplyListLoaded(bean: List<CircleApplyBean.ResultBean>) {}

    fun onListLoadFailed() {}

    fun onSaveError() {}
}
