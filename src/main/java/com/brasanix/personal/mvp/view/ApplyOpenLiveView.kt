package com.brasanix.personal.mvp.view

import com.miteria.common.baseUI.BaseView

/**
 * View contract of the page that applies to open a live room.
 */
interface ApplyOpenLiveView : BaseView
