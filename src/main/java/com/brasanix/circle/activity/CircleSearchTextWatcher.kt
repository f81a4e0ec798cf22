/*
 * After every change to the search field, shows the clearText icon only while the field has text,
 * and hides it once the field is empty. The before and on callbacks stay empty.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brasanix.circle.R

class CircleSearchTextWatcher(var activity: CircleInsideSearchActivity): TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        var iv1:ImageView = activity!!.findViewById(R.id.clearText)

        var v1:EditText? = activity!!.findViewById(R.id.edit)
        // The field is read again from the activity rather than from the Editable passed in.
        iv1.visibility = if (TextUtils.isEmpty(v1?.text.toString())) View.GONE else View.VISIBLE
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
