package com.brasanix.personal.mvp.view

import com.miteria.common.baseUI.BaseView

/**
 * View contract of the page that edits one profile field.
 */
interface ModifyInfoView : BaseView
