package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brasanix.circle.R

/**
 * Restyles the title field as text is entered. Non-empty text shows the close icon and turns on
 * fake bold at 20sp, while empty text hides the icon and goes back to regular 12sp. Each time, it
 * updates the activity's isContent flag and lets the activity recolor its button.
 */
class SettingTitleWatcher(private val mActivity: CircleSettingEditActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The field's paint is changed in place, so the bold flag applies to the text already in
        // the field.
        val tp = mActivity.findViewById<EditText>(R.id.etTitle).paint
        if (s.toString().isNotEmpty()) {
            mActivity.findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
            tp.isFakeBoldText = true //设置中文粗体
            // isContent is updated in both branches, and initBtnColor runs in both.
            mActivity.isContent = true
            // isContent is set first, so initBtnColor sees the new value.
            mActivity.initBtnColor()
            mActivity.findViewById<EditText>(R.id.etTitle).textSize = 20f
        } else {
            mActivity.findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
            tp.isFakeBoldText = false //设置中文粗体
            // The flag is cleared before initBtnColor runs, so the button reflects the empty
            // state.
            mActivity.isContent = false
            mActivity.findViewById<EditText>(R.id.etTitle).textSize = 12f
            mActivity.initBtnColor()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
