package com.brasanix.zimeihui.service

import org.android.agoo.mezu.MeizuPushReceiver

/**
 * Meizu push
 */
class MeizuTestReceiver : MeizuPushReceiver()
