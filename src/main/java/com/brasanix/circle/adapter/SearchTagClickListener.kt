/*
 * Sends a tapped search tag's trimmed text to the adapter's actionListener, choosing the handler
 * by whether the text is wrapped in "#".
 */
package com.brasanix.circle.adapter

import android.view.View
import android.widget.TextView
import com.brasanix.tools.ClickHelper.SafeClickListener

class SearchTagClickListener(private val adapter: SearchCircleRecommendAdapter) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        if (adapter.actionListener != null) {
            // The clicked view must be a TextView, or this cast throws.
            val text = (v as TextView).text.toString().trim()
            // "#topic#" goes to onAttentionClick. A lone "#" also matches both checks.
            if (text.startsWith("#") && text.endsWith("#")) {
                adapter.actionListener?.onAttentionClick(text)
            } else {
                adapter.actionListener?.onItemClick(text)
            }
        }

    }
}
