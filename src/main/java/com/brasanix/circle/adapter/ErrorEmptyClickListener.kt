/*
 * Runs the adapter's retry listener, if one is set, when the tapped view is the one with id image;
 * any other tap does nothing.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper

class ErrorEmptyClickListener(private val adapter: ErrorEmptyAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // id 由父类在 onClick 中记录
        if (id == R.id.image) adapter.retryListener?.onClick()
    }
}
