/*
 * Request start, error and completion callbacks, each a no-op by default.
 */
package com.miteria.common.baseUI

interface BaseView {


    fun onStartNet() {}

    fun onError(error: String) {

    }

    fun onComplete() {

    }
}
