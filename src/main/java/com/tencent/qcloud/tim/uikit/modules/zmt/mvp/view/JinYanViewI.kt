package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view

import com.miteria.common.baseUI.BaseView

/** The mute page mutes through the IM SDK itself and asks its presenter for nothing. */
interface JinYanViewI : BaseView
