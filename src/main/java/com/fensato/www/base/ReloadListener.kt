/*
 * Reload callback for a LoadSir page that reruns the activity's reLoad, ignoring the view.
 */
package com.fensato.www.base

import android.view.View
import com.kingja.loadsir.callback.Callback

internal class ReloadListener(private val activity: ZmtMvpActivity<*, *, *>) : Callback.OnReloadListener {
    override fun onReload(v: View?) {
        activity.reLoad()
    }
}
