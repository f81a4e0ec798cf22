package com.brasanix.personal.mvp.view

import com.miteria.common.baseUI.BaseView

/**
 * View contract of the payment settings page.
 */
interface PaySettingView : BaseView
