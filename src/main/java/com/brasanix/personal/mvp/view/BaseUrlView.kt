package com.brasanix.personal.mvp.view

import com.miteria.common.baseUI.BaseView

/**
 * View contract of the page that shows an H5 page.
 */
interface BaseUrlView : BaseView
