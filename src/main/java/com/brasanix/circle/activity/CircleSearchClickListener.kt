package com.brasanix.circle.activity

import android.view.View
import android.widget.EditText
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class CircleSearchClickListener(val activity: CircleSearchActivity) : SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        // the id of the accepted click is recorded by the base listener
        when(id){
            // Back and right both close the screen; clearText only empties the edit field.
            R.id.back, R.id.right -> activity.finish()
            R.id.clearText-> activity.findViewById<EditText>(R.id.edit)?.setText("")
        }
    }
}
