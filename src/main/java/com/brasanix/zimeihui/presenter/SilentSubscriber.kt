/*
 * Discards every item and leaves error and completion handling to BaseSubscriber.
 */
package com.brasanix.zimeihui.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber

class SilentSubscriber : BaseSubscriber<JsonObject>() {
    override fun onNext(t: JsonObject?) {

    }
}
