/*
 * Callbacks for choosing a circle: either an empty state or the loaded CircleListBean.
 */
package com.brasanix.circle.view

import com.miteria.common.baseUI.BaseView
import com.brasanix.circle.bean.CircleListBean

interface SelectCircleView : BaseView {

   fun showCircleListEmpty()
   fun showCircleList(list: CircleListBean)
}
