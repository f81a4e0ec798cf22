package com.brasanix.personal.mvp.view

import com.miteria.common.baseUI.BaseView

/**
 * View contract of the points exchange page.
 */
interface ChangePointsView : BaseView
