/*
 * Keeps the custom label screen's controls in step with the input: after each edit, the clear icon
 * shows and the add button is clickable only while the field has text.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.brasanix.circle.R

class CustomLableTextWatcher(val activity: CustomLableActivity): TextWatcher {
    override fun onTextChanged(chars: CharSequence?, start: Int, p2: Int, p3: Int) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(chars: Editable?) {
        // It reads the EditText by id rather than the Editable it was given, so it checks the
        // field's current content. An empty field hides emptyInput, makes addCustomLable
        // unclickable and gives it the cornors_e5e5e5_solid22 background; any text reverses all
        // three.
        if(TextUtils.isEmpty(activity.findViewById<EditText>(R.id.inputCustomLable).text.toString())) {
            activity.findViewById<ImageView>(R.id.emptyInput).visibility = View.GONE
            activity.findViewById<TextView>(R.id.addCustomLable).isClickable = false
            activity.findViewById<TextView>(R.id.addCustomLable).setBackgroundResource(R.drawable.cornors_e5e5e5_solid22)
        } else {
            activity.findViewById<ImageView>(R.id.emptyInput).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.addCustomLable).isClickable = true
            activity.findViewById<TextView>(R.id.addCustomLable).setBackgroundResource(R.drawable.cornors_main_stroke22)
        }
    }
}
