package com.brasanix.zimeihui.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.zimeihui.entity.center.ReturnTrueData

/**
 * 功能: 上传Token
 */
class ReturnTrueSubscriber : BaseSubscriber<ReturnTrueData>()
