/*
 * Stateless click handler that does nothing; StopLiveDialog uses it to make its OK button ignore
 * clicks.
 */
package com.fensato.www.dialog

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
