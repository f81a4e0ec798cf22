package com.brasanix.personal.mvp.view

import com.miteria.common.baseUI.BaseView

/**
 * View contract of the page shown after the live room application.
 */
interface ApplySuccessView : BaseView
