package com.brasanix.circle.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brasanix.circle.R

internal class ClearClickListener(private val activity: CircleSettingEditActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.findViewById<EditText>(R.id.etTitle).setText("")
        activity.findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
        // Restores the empty-field look: 12sp and not bold.
        activity.findViewById<EditText>(R.id.etTitle).textSize = 12f
        activity.findViewById<EditText>(R.id.etTitle).paint.isFakeBoldText = false
        // The content flag is cleared before initBtnColor, so the button is redrawn for the
        // empty state.
        activity.isContent = false
        activity.initBtnColor()
    }

}
