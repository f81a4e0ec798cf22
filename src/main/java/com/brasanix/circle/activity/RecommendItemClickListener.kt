/*
 * Reacts to a tapped recommendation by writing its text into the search box, moving the cursor to
 * the end and running the search. Attention taps do nothing.
 */
package com.brasanix.circle.activity

import android.widget.EditText
import com.brasanix.circle.R
import com.brasanix.circle.adapter.SearchCircleRecommendAdapter

class RecommendItemClickListener(private val activity: SearchCircleActivity) : SearchCircleRecommendAdapter.ItemActionListener {
    override fun onAttentionClick(text: String) {

    }

    override fun onItemClick(text: String) {
        activity.findViewById<EditText>(R.id.edit).setText(text)
        activity.findViewById<EditText>(R.id.edit).setSelection(activity.findViewById<EditText>(R.id.edit).text.toString().length)
        activity.search(text)
    }
}
