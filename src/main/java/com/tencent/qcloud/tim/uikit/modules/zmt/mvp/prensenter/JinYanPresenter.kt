/*
 * Joins JInYanModel to the mute page view and adds no requests of its own.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter

import com.miteria.common.baseUI.BasePresenter
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.JInYanModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.JinYanViewI

class JinYanPresenter : BasePresenter<JInYanModel, JinYanViewI>()
