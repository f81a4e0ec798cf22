package com.brasanix.personal.mvp.view

import com.miteria.common.baseUI.BaseView

/**
 * View contract of the user level page.
 */
interface UserLevelView : BaseView
