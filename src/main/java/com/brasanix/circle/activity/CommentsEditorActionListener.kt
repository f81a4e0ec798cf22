/*
 * Consumes only the IME send action and does nothing else with it, so other actions keep their
 * default handling.
 */
package com.brasanix.circle.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class CommentsEditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean =
            actionId == EditorInfo.IME_ACTION_SEND
}
