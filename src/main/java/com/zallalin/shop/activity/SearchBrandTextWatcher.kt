/*
 * Keeps the clear button in step with the brand search field: it is hidden while the field is
 * empty and shown otherwise.
 */
package com.zallalin.shop.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.zallalin.shop.R

/**
 * 品牌搜索编辑框文字内容监听器
 * 实现 TextWatcher
 */
class SearchBrandTextWatcher constructor(private val activity: SearchBrandActivity) : TextWatcher{

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    /**
     * Only this callback acts, and the other two are left empty.
     */
    override fun afterTextChanged(editable: Editable) {
        val view = activity.findViewById<ImageView>(R.id.clearText)
        val text = activity.findViewById<EditText>(R.id.edit)
        // The check uses the untrimmed text, so a field holding only spaces still shows the
        // button.
        view.visibility = if (TextUtils.isEmpty(text?.text.toString())) View.GONE else View.VISIBLE
    }

}
