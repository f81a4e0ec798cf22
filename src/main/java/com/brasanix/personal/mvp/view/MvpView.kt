package com.brasanix.personal.mvp.view

import com.miteria.common.baseUI.BaseView

/**
 * View contract of the course pages, which need no presenter.
 */
interface MvpView : BaseView
