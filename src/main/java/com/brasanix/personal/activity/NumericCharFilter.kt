/*
 * Input filter that drops a whole inserted chunk when any character fails the numeric check;
 * returning null keeps the edit as typed.
 */
package com.brasanix.personal.activity

import android.text.InputFilter
import android.text.Spanned
import com.brasanix.tools.util.ImageUrlUtils

object NumericCharFilter: InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): String? {
        for(i in start until end){
            if(!ImageUrlUtils.isNumeric(source!![i])){
                return ""
            }
        }
        return null
    }
}
