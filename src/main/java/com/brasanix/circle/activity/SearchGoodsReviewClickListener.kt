/*
 * Handles the search screen's cancel and clear buttons: cancel finishes the activity, and clear
 * empties the etKeyword field.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.EditText
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper

internal class SearchGoodsReviewClickListener (private val activity: SearchGoodsReviewActivity):
        ClickHelper.SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        when(id){
            R.id.tvCancel ->{
                activity.finish()
            }
            R.id.clearText ->{
                // The safe call skips clearing when etKeyword is not found in the layout.
                activity.findViewById<EditText>(R.id.etKeyword)?.run {
                    this.setText("")
                }
            }
        }
    }
}
